/*
 * Holds the mutable state of a build configuration as a chainable fluent: six sub-configurations,
 * three image references and an ordered list of application content entries. Sub-configurations
 * and content entries are stored as builders rather than built values. Every with/add/remove/set
 * method keeps the matching list in the inherited _visitables map in step with the field, under a
 * key string equal to the field name. The inner *NestedImpl classes let a caller edit one
 * sub-configuration or content entry through its own fluent and then commit it back with and().
 * The BuildConfig constructor copies an existing configuration through the same with* methods, so
 * copied values are wrapped and registered exactly like ones set by hand.
 */
package dev.lanvomex.buildpack;

import dev.lanvomex.buildpack.builder.BaseFluent;
import dev.lanvomex.buildpack.builder.Nested;
import dev.lanvomex.buildpack.builder.VisitableBuilder;
import dev.lanvomex.buildpack.config.CacheConfig;
import dev.lanvomex.buildpack.config.CacheConfigBuilder;
import dev.lanvomex.buildpack.config.CacheConfigFluentImpl;
import dev.lanvomex.buildpack.config.DockerConfig;
import dev.lanvomex.buildpack.config.DockerConfigBuilder;
import dev.lanvomex.buildpack.config.DockerConfigFluentImpl;
import dev.lanvomex.buildpack.config.ImageReference;
import dev.lanvomex.buildpack.config.LogConfig;
import dev.lanvomex.buildpack.config.LogConfigBuilder;
import dev.lanvomex.buildpack.config.LogConfigFluentImpl;
import dev.lanvomex.buildpack.config.PlatformConfig;
import dev.lanvomex.buildpack.config.PlatformConfigBuilder;
import dev.lanvomex.buildpack.config.PlatformConfigFluentImpl;
import dev.lanvomex.buildpack.docker.Content;
import dev.lanvomex.buildpack.docker.FileContent;
import dev.lanvomex.buildpack.docker.FileContentBuilder;
import dev.lanvomex.buildpack.docker.FileContentFluentImpl;
import dev.lanvomex.buildpack.docker.StreamContent;
import dev.lanvomex.buildpack.docker.StreamContentBuilder;
import dev.lanvomex.buildpack.docker.StreamContentFluentImpl;
import dev.lanvomex.buildpack.docker.StringContent;
import dev.lanvomex.buildpack.docker.StringContentBuilder;
import dev.lanvomex.buildpack.docker.StringContentFluentImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * A is the caller's concrete fluent type; every mutator ends with an unchecked cast of this to A
 * so chained calls keep that subtype instead of falling back to this class.
 */
public class BuildConfigFluentImpl<A extends BuildConfigFluent<A>> extends BaseFluent<A> implements BuildConfigFluent<A> {
  /**
   * Sub-configurations live as builders: getters and build* methods call build() on them, and
   * with* methods wrap each incoming value in a fresh builder that is also registered in
   * _visitables.
   */
  private DockerConfigBuilder dockerConfig;
  private CacheConfigBuilder buildCacheConfig;
  private CacheConfigBuilder launchCacheConfig;
  private CacheConfigBuilder kanikoCacheConfig;
  private PlatformConfigBuilder platformConfig;
  private LogConfigBuilder logConfig;
  /**
   * Image references are stored exactly as passed, with no builder around them and no entry in any
   * _visitables list.
   */
  private ImageReference builderImage;
  private ImageReference runImage;
  private ImageReference outputImage;
  /**
   * Ordered content builders; the "application" list in _visitables is kept position for position
   * in step with this one, which the index-based add and set methods rely on. It stays null until
   * something allocates it, and hasApplication treats null and empty alike.
   */
  private ArrayList<VisitableBuilder<? extends Content,?>> application;

  /**
   * Leaves every field null; the application list is allocated lazily by the first add, set or
   * withApplication call.
   */
  public BuildConfigFluentImpl() {
  }

  /**
   * Routes each value through its with* method so sub-configurations get their own builders and
   * visitable registrations; instance must not be null, since every getter is called on it.
   */
  public BuildConfigFluentImpl(BuildConfig instance) {
    this.withDockerConfig(instance.getDockerConfig());
    this.withBuildCacheConfig(instance.getBuildCacheConfig());
    this.withLaunchCacheConfig(instance.getLaunchCacheConfig());
    this.withKanikoCacheConfig(instance.getKanikoCacheConfig());
    this.withPlatformConfig(instance.getPlatformConfig());
    this.withLogConfig(instance.getLogConfig());
    this.withBuilderImage(instance.getBuilderImage());
    this.withRunImage(instance.getRunImage());
    this.withOutputImage(instance.getOutputImage());
    // Goes through withApplication(List), which rebuilds the content list one item at a time; a
    // null list from the instance leaves the field null.
    this.withApplication(instance.getApplication());

  }

  /**
   * Deprecated twin of buildDockerConfig with identical behaviour: build() runs on the stored
   * builder on every call, and null comes back when no config is set.
   */
  @Override
  @Deprecated
  public DockerConfig getDockerConfig() {
    return this.dockerConfig != null ? this.dockerConfig.build() : null;
  }

  @Override
  public DockerConfig buildDockerConfig() {
    return this.dockerConfig != null ? this.dockerConfig.build() : null;
  }

  @Override
  public A withDockerConfig(DockerConfig dockerConfig) {
    // The current builder comes off the visitable list before the field is replaced or cleared, so
    // the list does not keep a stale builder alongside the new one.
    this._visitables.get("dockerConfig").remove(this.dockerConfig);
    // A non-null value is not kept as passed; a DockerConfigBuilder made from it becomes both the
    // field and the registered visitable.
    if (dockerConfig != null) {
      this.dockerConfig = new DockerConfigBuilder(dockerConfig);
      this._visitables.get("dockerConfig").add(this.dockerConfig);
    } else {
      this.dockerConfig = null;
    }

    return (A)this;
  }

  @Override
  public Boolean hasDockerConfig() {
    return this.dockerConfig != null;
  }

  /**
   * Opens an editor over an empty DockerConfig builder; the outer configuration changes only when
   * and() or endDockerConfig() is called on the result.
   */
  @Override
  public BuildConfigFluent.DockerConfigNested<A> withNewDockerConfig() {
    return new DockerConfigNestedImpl();
  }

  @Override
  public BuildConfigFluent.DockerConfigNested<A> withNewDockerConfigLike(DockerConfig item) {
    return new DockerConfigNestedImpl(item);
  }

  /**
   * Seeds the editor from the current config built out of the field; with no config set the seed
   * passed along is null, which editOrNewDockerConfig avoids by supplying a default.
   */
  @Override
  public BuildConfigFluent.DockerConfigNested<A> editDockerConfig() {
    return this.withNewDockerConfigLike(this.getDockerConfig());
  }

  /**
   * Falls back to whatever an empty DockerConfigBuilder builds; getDockerConfig is called twice
   * when a config is set, so the current value is built twice.
   */
  @Override
  public BuildConfigFluent.DockerConfigNested<A> editOrNewDockerConfig() {
    return this.withNewDockerConfigLike(this.getDockerConfig() != null ? this.getDockerConfig() : new DockerConfigBuilder().build());
  }

  /**
   * item is only a fallback seed: when a docker config is already set, the editor starts from that
   * instead and item is ignored.
   */
  @Override
  public BuildConfigFluent.DockerConfigNested<A> editOrNewDockerConfigLike(DockerConfig item) {
    return this.withNewDockerConfigLike(this.getDockerConfig() != null ? this.getDockerConfig() : item);
  }

  /**
   * Same build-on-every-call getter as getDockerConfig, applied to the build cache builder.
   */
  @Override
  @Deprecated
  public CacheConfig getBuildCacheConfig() {
    return this.buildCacheConfig != null ? this.buildCacheConfig.build() : null;
  }

  @Override
  public CacheConfig buildBuildCacheConfig() {
    return this.buildCacheConfig != null ? this.buildCacheConfig.build() : null;
  }

  /**
   * Unregisters the old builder before replacing or clearing it, using the "buildCacheConfig" key
   * that every method touching this list shares.
   */
  @Override
  public A withBuildCacheConfig(CacheConfig buildCacheConfig) {
    this._visitables.get("buildCacheConfig").remove(this.buildCacheConfig);
    if (buildCacheConfig != null) {
      this.buildCacheConfig = new CacheConfigBuilder(buildCacheConfig);
      this._visitables.get("buildCacheConfig").add(this.buildCacheConfig);
    } else {
      this.buildCacheConfig = null;
    }

    return (A)this;
  }

  @Override
  public Boolean hasBuildCacheConfig() {
    return this.buildCacheConfig != null;
  }

  /**
   * Constructs the CacheConfig from the two values and hands it to withBuildCacheConfig, so it is
   * wrapped and registered like any other value; the values are passed on unchecked.
   */
  @Override
  public A withNewBuildCacheConfig(String cacheVolumeName, Boolean deleteCacheAfterBuild) {
    return this.withBuildCacheConfig(new CacheConfig(cacheVolumeName, deleteCacheAfterBuild));
  }

  @Override
  public BuildConfigFluent.BuildCacheConfigNested<A> withNewBuildCacheConfig() {
    return new BuildCacheConfigNestedImpl();
  }

  @Override
  public BuildConfigFluent.BuildCacheConfigNested<A> withNewBuildCacheConfigLike(CacheConfig item) {
    return new BuildCacheConfigNestedImpl(item);
  }

  /**
   * As with the docker editor, a missing build cache config reaches the editor as a null seed;
   * editOrNewBuildCacheConfig supplies an empty default instead.
   */
  @Override
  public BuildConfigFluent.BuildCacheConfigNested<A> editBuildCacheConfig() {
    return this.withNewBuildCacheConfigLike(this.getBuildCacheConfig());
  }

  @Override
  public BuildConfigFluent.BuildCacheConfigNested<A> editOrNewBuildCacheConfig() {
    return this.withNewBuildCacheConfigLike(this.getBuildCacheConfig() != null ? this.getBuildCacheConfig() : new CacheConfigBuilder().build());
  }

  @Override
  public BuildConfigFluent.BuildCacheConfigNested<A> editOrNewBuildCacheConfigLike(CacheConfig item) {
    return this.withNewBuildCacheConfigLike(this.getBuildCacheConfig() != null ? this.getBuildCacheConfig() : item);
  }

  /**
   * Launch cache getters follow the build cache ones exactly, but read their own builder field.
   */
  @Override
  @Deprecated
  public CacheConfig getLaunchCacheConfig() {
    return this.launchCacheConfig != null ? this.launchCacheConfig.build() : null;
  }

  @Override
  public CacheConfig buildLaunchCacheConfig() {
    return this.launchCacheConfig != null ? this.launchCacheConfig.build() : null;
  }

  /**
   * Same unregister, wrap and register sequence as withBuildCacheConfig, kept under the separate
   * "launchCacheConfig" key so the three cache configs never share a visitable list.
   */
  @Override
  public A withLaunchCacheConfig(CacheConfig launchCacheConfig) {
    this._visitables.get("launchCacheConfig").remove(this.launchCacheConfig);
    if (launchCacheConfig != null) {
      this.launchCacheConfig = new CacheConfigBuilder(launchCacheConfig);
      this._visitables.get("launchCacheConfig").add(this.launchCacheConfig);
    } else {
      this.launchCacheConfig = null;
    }

    return (A)this;
  }

  @Override
  public Boolean hasLaunchCacheConfig() {
    return this.launchCacheConfig != null;
  }

  /**
   * Two-value shortcut that routes a new CacheConfig through withLaunchCacheConfig.
   */
  @Override
  public A withNewLaunchCacheConfig(String cacheVolumeName, Boolean deleteCacheAfterBuild) {
    return this.withLaunchCacheConfig(new CacheConfig(cacheVolumeName, deleteCacheAfterBuild));
  }

  @Override
  public BuildConfigFluent.LaunchCacheConfigNested<A> withNewLaunchCacheConfig() {
    return new LaunchCacheConfigNestedImpl();
  }

  @Override
  public BuildConfigFluent.LaunchCacheConfigNested<A> withNewLaunchCacheConfigLike(CacheConfig item) {
    return new LaunchCacheConfigNestedImpl(item);
  }

  @Override
  public BuildConfigFluent.LaunchCacheConfigNested<A> editLaunchCacheConfig() {
    return this.withNewLaunchCacheConfigLike(this.getLaunchCacheConfig());
  }

  /**
   * Empty CacheConfigBuilder output is the default seed when no launch cache config exists.
   */
  @Override
  public BuildConfigFluent.LaunchCacheConfigNested<A> editOrNewLaunchCacheConfig() {
    return this.withNewLaunchCacheConfigLike(this.getLaunchCacheConfig() != null ? this.getLaunchCacheConfig() : new CacheConfigBuilder().build());
  }

  @Override
  public BuildConfigFluent.LaunchCacheConfigNested<A> editOrNewLaunchCacheConfigLike(CacheConfig item) {
    return this.withNewLaunchCacheConfigLike(this.getLaunchCacheConfig() != null ? this.getLaunchCacheConfig() : item);
  }

  @Override
  @Deprecated
  public CacheConfig getKanikoCacheConfig() {
    return this.kanikoCacheConfig != null ? this.kanikoCacheConfig.build() : null;
  }

  @Override
  public CacheConfig buildKanikoCacheConfig() {
    return this.kanikoCacheConfig != null ? this.kanikoCacheConfig.build() : null;
  }

  /**
   * Kaniko cache variant of the same replace-and-reregister step, under the "kanikoCacheConfig"
   * key.
   */
  @Override
  public A withKanikoCacheConfig(CacheConfig kanikoCacheConfig) {
    this._visitables.get("kanikoCacheConfig").remove(this.kanikoCacheConfig);
    if (kanikoCacheConfig != null) {
      this.kanikoCacheConfig = new CacheConfigBuilder(kanikoCacheConfig);
      this._visitables.get("kanikoCacheConfig").add(this.kanikoCacheConfig);
    } else {
      this.kanikoCacheConfig = null;
    }

    return (A)this;
  }

  @Override
  public Boolean hasKanikoCacheConfig() {
    return this.kanikoCacheConfig != null;
  }

  /**
   * Two-value shortcut for the kaniko cache, going through withKanikoCacheConfig like the other
   * cache shortcuts.
   */
  @Override
  public A withNewKanikoCacheConfig(String cacheVolumeName, Boolean deleteCacheAfterBuild) {
    return this.withKanikoCacheConfig(new CacheConfig(cacheVolumeName, deleteCacheAfterBuild));
  }

  @Override
  public BuildConfigFluent.KanikoCacheConfigNested<A> withNewKanikoCacheConfig() {
    return new KanikoCacheConfigNestedImpl();
  }

  @Override
  public BuildConfigFluent.KanikoCacheConfigNested<A> withNewKanikoCacheConfigLike(CacheConfig item) {
    return new KanikoCacheConfigNestedImpl(item);
  }

  @Override
  public BuildConfigFluent.KanikoCacheConfigNested<A> editKanikoCacheConfig() {
    return this.withNewKanikoCacheConfigLike(this.getKanikoCacheConfig());
  }

  /**
   * Seeds from the current kaniko cache config or, failing that, from what an empty
   * CacheConfigBuilder builds.
   */
  @Override
  public BuildConfigFluent.KanikoCacheConfigNested<A> editOrNewKanikoCacheConfig() {
    return this.withNewKanikoCacheConfigLike(this.getKanikoCacheConfig() != null ? this.getKanikoCacheConfig() : new CacheConfigBuilder().build());
  }

  @Override
  public BuildConfigFluent.KanikoCacheConfigNested<A> editOrNewKanikoCacheConfigLike(CacheConfig item) {
    return this.withNewKanikoCacheConfigLike(this.getKanikoCacheConfig() != null ? this.getKanikoCacheConfig() : item);
  }

  @Override
  @Deprecated
  public PlatformConfig getPlatformConfig() {
    return this.platformConfig != null ? this.platformConfig.build() : null;
  }

  @Override
  public PlatformConfig buildPlatformConfig() {
    return this.platformConfig != null ? this.platformConfig.build() : null;
  }

  /**
   * Platform config is wrapped in a PlatformConfigBuilder and registered under "platformConfig",
   * after the previous builder is dropped from that list.
   */
  @Override
  public A withPlatformConfig(PlatformConfig platformConfig) {
    this._visitables.get("platformConfig").remove(this.platformConfig);
    if (platformConfig != null) {
      this.platformConfig = new PlatformConfigBuilder(platformConfig);
      this._visitables.get("platformConfig").add(this.platformConfig);
    } else {
      this.platformConfig = null;
    }

    return (A)this;
  }

  @Override
  public Boolean hasPlatformConfig() {
    return this.platformConfig != null;
  }

  @Override
  public BuildConfigFluent.PlatformConfigNested<A> withNewPlatformConfig() {
    return new PlatformConfigNestedImpl();
  }

  @Override
  public BuildConfigFluent.PlatformConfigNested<A> withNewPlatformConfigLike(PlatformConfig item) {
    return new PlatformConfigNestedImpl(item);
  }

  @Override
  public BuildConfigFluent.PlatformConfigNested<A> editPlatformConfig() {
    return this.withNewPlatformConfigLike(this.getPlatformConfig());
  }

  /**
   * Falls back to an empty PlatformConfigBuilder's output so the editor never starts without a
   * seed.
   */
  @Override
  public BuildConfigFluent.PlatformConfigNested<A> editOrNewPlatformConfig() {
    return this.withNewPlatformConfigLike(this.getPlatformConfig() != null ? this.getPlatformConfig() : new PlatformConfigBuilder().build());
  }

  @Override
  public BuildConfigFluent.PlatformConfigNested<A> editOrNewPlatformConfigLike(PlatformConfig item) {
    return this.withNewPlatformConfigLike(this.getPlatformConfig() != null ? this.getPlatformConfig() : item);
  }

  @Override
  @Deprecated
  public LogConfig getLogConfig() {
    return this.logConfig != null ? this.logConfig.build() : null;
  }

  @Override
  public LogConfig buildLogConfig() {
    return this.logConfig != null ? this.logConfig.build() : null;
  }

  /**
   * Log config follows the same rule: old builder unregistered first, new LogConfigBuilder
   * registered under "logConfig", null clears the field.
   */
  @Override
  public A withLogConfig(LogConfig logConfig) {
    this._visitables.get("logConfig").remove(this.logConfig);
    if (logConfig != null) {
      this.logConfig = new LogConfigBuilder(logConfig);
      this._visitables.get("logConfig").add(this.logConfig);
    } else {
      this.logConfig = null;
    }

    return (A)this;
  }

  @Override
  public Boolean hasLogConfig() {
    return this.logConfig != null;
  }

  @Override
  public BuildConfigFluent.LogConfigNested<A> withNewLogConfig() {
    return new LogConfigNestedImpl();
  }

  @Override
  public BuildConfigFluent.LogConfigNested<A> withNewLogConfigLike(LogConfig item) {
    return new LogConfigNestedImpl(item);
  }

  @Override
  public BuildConfigFluent.LogConfigNested<A> editLogConfig() {
    return this.withNewLogConfigLike(this.getLogConfig());
  }

  /**
   * Builds the current log config, or an empty default, as the editor's starting point.
   */
  @Override
  public BuildConfigFluent.LogConfigNested<A> editOrNewLogConfig() {
    return this.withNewLogConfigLike(this.getLogConfig() != null ? this.getLogConfig() : new LogConfigBuilder().build());
  }

  @Override
  public BuildConfigFluent.LogConfigNested<A> editOrNewLogConfigLike(LogConfig item) {
    return this.withNewLogConfigLike(this.getLogConfig() != null ? this.getLogConfig() : item);
  }

  @Override
  public ImageReference getBuilderImage() {
    return this.builderImage;
  }

  /**
   * Plain assignment; unlike the sub-configurations, nothing is wrapped or registered, and null
   * simply clears the reference.
   */
  @Override
  public A withBuilderImage(ImageReference builderImage) {
    this.builderImage = builderImage;
    return (A)this;
  }

  @Override
  public Boolean hasBuilderImage() {
    return this.builderImage != null;
  }

  /**
   * Wraps the string in an ImageReference and stores it through withBuilderImage; the string is
   * not checked here.
   */
  @Override
  public A withNewBuilderImage(String image) {
    return this.withBuilderImage(new ImageReference(image));
  }

  @Override
  public ImageReference getRunImage() {
    return this.runImage;
  }

  @Override
  public A withRunImage(ImageReference runImage) {
    this.runImage = runImage;
    return (A)this;
  }

  @Override
  public Boolean hasRunImage() {
    return this.runImage != null;
  }

  /**
   * Same string-to-ImageReference shortcut, for the run image.
   */
  @Override
  public A withNewRunImage(String image) {
    return this.withRunImage(new ImageReference(image));
  }

  @Override
  public ImageReference getOutputImage() {
    return this.outputImage;
  }

  @Override
  public A withOutputImage(ImageReference outputImage) {
    this.outputImage = outputImage;
    return (A)this;
  }

  @Override
  public Boolean hasOutputImage() {
    return this.outputImage != null;
  }

  /**
   * Same string-to-ImageReference shortcut, for the output image.
   */
  @Override
  public A withNewOutputImage(String image) {
    return this.withOutputImage(new ImageReference(image));
  }

  /**
   * Appends the given builder itself, unwrapped, to both lists, so that object becomes both the
   * content entry and the visitable.
   */
  @Override
  public A addToApplication(VisitableBuilder<? extends Content,?> builder) {
    if (this.application == null) {
      this.application = new ArrayList<>();
    }

    this._visitables.get("application").add(builder);
    this.application.add(builder);
    return (A)this;
  }

  /**
   * ArrayList.add(int, E) throws IndexOutOfBoundsException for a negative index or one above the
   * size; the typed add methods below instead read a negative index as append.
   */
  @Override
  public A addToApplication(Integer index, VisitableBuilder<? extends Content,?> builder) {
    if (this.application == null) {
      this.application = new ArrayList<>();
    }

    this._visitables.get("application").add(index, builder);
    this.application.add(index, builder);
    return (A)this;
  }

  /**
   * Dispatches on the runtime subtype to the typed add method that wraps the item in its matching
   * builder; a null item or any other Content subtype matches no branch and nothing is added.
   */
  @Override
  public A addToApplication(Integer index, Content item) {
    if (item instanceof FileContent) {
      this.addToFileContentApplication(index, (FileContent)item);
    } else if (item instanceof StreamContent) {
      this.addToStreamContentApplication(index, (StreamContent)item);
    } else if (item instanceof StringContent) {
      this.addToStringContentApplication(index, (StringContent)item);
    }

    return (A)this;
  }

  /**
   * Same dispatch for replacement; the typed set methods replace an in-range index and append
   * otherwise, and a null or unrecognised item stores nothing.
   */
  @Override
  public A setToApplication(Integer index, Content item) {
    if (item instanceof FileContent) {
      this.setToFileContentApplication(index, (FileContent)item);
    } else if (item instanceof StreamContent) {
      this.setToStreamContentApplication(index, (StreamContent)item);
    } else if (item instanceof StringContent) {
      this.setToStringContentApplication(index, (StringContent)item);
    }

    return (A)this;
  }

  /**
   * The list is allocated only when at least one item is given, so an empty call leaves an unset
   * field null.
   */
  @Override
  public A addToApplication(Content... items) {
    if (this.application == null && items != null && items.length > 0) {
      this.application = new ArrayList<>();
    }

    for (Content item : items) {
      if (item instanceof FileContent) {
        this.addToFileContentApplication((FileContent)item);
      } else if (item instanceof StreamContent) {
        this.addToStreamContentApplication((StreamContent)item);
      } else if (item instanceof StringContent) {
        this.addToStringContentApplication((StringContent)item);
      } else {
        // Other subtypes get their builder from the inherited builderOf, which is appended to both
        // lists in the same order.
        VisitableBuilder<? extends Content, ?> builder = this.builderOf(item);
        this._visitables.get("application").add(builder);
        this.application.add(builder);
      }
    }

    return (A)this;
  }

  /**
   * Same per-item dispatch as the varargs overload, in the collection's iteration order.
   */
  @Override
  public A addAllToApplication(Collection<Content> items) {
    if (this.application == null && items != null && items.size() > 0) {
      this.application = new ArrayList<>();
    }

    for (Content item : items) {
      if (item instanceof FileContent) {
        this.addToFileContentApplication((FileContent)item);
      } else if (item instanceof StreamContent) {
        this.addToStreamContentApplication((StreamContent)item);
      } else if (item instanceof StringContent) {
        this.addToStringContentApplication((StringContent)item);
      } else {
        VisitableBuilder<? extends Content, ?> builder = this.builderOf(item);
        this._visitables.get("application").add(builder);
        this.application.add(builder);
      }
    }

    return (A)this;
  }

  /**
   * Allocating an empty list first turns removal from an unset list into a no-op instead of a null
   * dereference; List.remove(Object) drops only the first equal builder.
   */
  @Override
  public A removeFromApplication(VisitableBuilder<? extends Content,?> builder) {
    if (this.application == null) {
      this.application = new ArrayList<>();
    }

    this._visitables.get("application").remove(builder);
    this.application.remove(builder);
    return (A)this;
  }

  /**
   * Each item goes to its typed remove method, which removes by equality a builder freshly made
   * from the item, so a match depends on that builder type's equals.
   */
  @Override
  public A removeFromApplication(Content... items) {
    for (Content item : items) {
      if (item instanceof FileContent) {
        this.removeFromFileContentApplication((FileContent)item);
      } else if (item instanceof StreamContent) {
        this.removeFromStreamContentApplication((StreamContent)item);
      } else if (item instanceof StringContent) {
        this.removeFromStringContentApplication((StringContent)item);
      } else {
        VisitableBuilder<? extends Content, ?> builder = this.builderOf(item);
        this._visitables.get("application").remove(builder);
        this.application.remove(builder);
      }
    }

    return (A)this;
  }

  /**
   * Collection form of the varargs removal, with the same per-item dispatch.
   */
  @Override
  public A removeAllFromApplication(Collection<Content> items) {
    for (Content item : items) {
      if (item instanceof FileContent) {
        this.removeFromFileContentApplication((FileContent)item);
      } else if (item instanceof StreamContent) {
        this.removeFromStreamContentApplication((StreamContent)item);
      } else if (item instanceof StringContent) {
        this.removeFromStringContentApplication((StringContent)item);
      } else {
        VisitableBuilder<? extends Content, ?> builder = this.builderOf(item);
        this._visitables.get("application").remove(builder);
        this.application.remove(builder);
      }
    }

    return (A)this;
  }

  /**
   * Deprecated twin of buildApplication; both pass the current builder list to the inherited build
   * helper.
   */
  @Override
  @Deprecated
  public List<Content> getApplication() {
    return build(this.application);
  }

  @Override
  public List<Content> buildApplication() {
    return build(this.application);
  }

  /**
   * Builds only the entry at index; outside 0..size-1 ArrayList.get throws, and an unallocated
   * list gives a NullPointerException.
   */
  @Override
  public Content buildApplication(Integer index) {
    return this.application.get(index).build();
  }

  @Override
  public Content buildFirstApplication() {
    return this.application.get(0).build();
  }

  /**
   * With three entries this builds index 2; on an empty list the index becomes -1 and get throws.
   */
  @Override
  public Content buildLastApplication() {
    return this.application.get(this.application.size() - 1).build();
  }

  /**
   * Scans in list order and builds only the first builder the predicate accepts, returning null
   * when none does; the predicate sees builders, not built content.
   */
  @Override
  public Content buildMatchingApplication(Predicate<VisitableBuilder<? extends Content,?>> predicate) {
    for (VisitableBuilder<? extends Content, ?> item : this.application) {
      if (predicate.test(item)) {
        return item.build();
      }
    }

    return null;
  }

  /**
   * Same scan as buildMatchingApplication without building anything, stopping at the first match.
   */
  @Override
  public Boolean hasMatchingApplication(Predicate<VisitableBuilder<? extends Content,?>> predicate) {
    for (VisitableBuilder<? extends Content, ?> item : this.application) {
      if (predicate.test(item)) {
        return true;
      }
    }

    return false;
  }

  /**
   * Clears the visitable list, then replaces the field with a new list and re-adds each item so it
   * is wrapped and registered again; a null argument leaves the field null and the visitable list
   * empty.
   */
  @Override
  public A withApplication(List<Content> application) {
    this._visitables.get("application").clear();
    if (application != null) {
      this.application = new ArrayList<>();

      for (Content item : application) {
        // A single Content argument resolves to the varargs addToApplication, so each item is
        // dispatched by its subtype.
        this.addToApplication(item);
      }
    } else {
      this.application = null;
    }

    return (A)this;
  }

  /**
   * Unlike the List overload, the existing list object is kept and emptied; a null array leaves it
   * empty, or null if it was never allocated.
   */
  @Override
  public A withApplication(Content... application) {
    this._visitables.get("application").clear();
    if (this.application != null) {
      this.application.clear();
    }

    if (application != null) {
      for (Content item : application) {
        this.addToApplication(item);
      }
    }

    return (A)this;
  }

  /**
   * False both for a never-allocated list and for an allocated but empty one.
   */
  @Override
  public Boolean hasApplication() {
    return this.application != null && !this.application.isEmpty();
  }

  /**
   * A negative index means append: with three entries, index -1 inserts at position 3, while index
   * 1 inserts before the current second entry and shifts the rest. Each list computes the position
   * from its own size.
   */
  @Override
  public A addToFileContentApplication(Integer index, FileContent item) {
    if (this.application == null) {
      this.application = new ArrayList<>();
    }

    FileContentBuilder builder = new FileContentBuilder(item);
    this._visitables.get("application").add(index >= 0 ? index : this._visitables.get("application").size(), builder);
    this.application.add(index >= 0 ? index : this.application.size(), builder);
    return (A)this;
  }

  /**
   * Replaces in range and appends otherwise: with two entries, index 1 replaces the second entry,
   * while index 5 or -1 appends at position 2. The two lists are checked separately against their
   * own sizes.
   */
  @Override
  public A setToFileContentApplication(Integer index, FileContent item) {
    if (this.application == null) {
      this.application = new ArrayList<>();
    }

    FileContentBuilder builder = new FileContentBuilder(item);
    if (index >= 0 && index < this._visitables.get("application").size()) {
      this._visitables.get("application").set(index, builder);
    } else {
      this._visitables.get("application").add(builder);
    }

    if (index >= 0 && index < this.application.size()) {
      this.application.set(index, builder);
    } else {
      this.application.add(builder);
    }

    return (A)this;
  }

  /**
   * Each item gets its own FileContentBuilder, appended to both lists in argument order.
   */
  @Override
  public A addToFileContentApplication(FileContent... items) {
    if (this.application == null) {
      this.application = new ArrayList<>();
    }

    for (FileContent item : items) {
      FileContentBuilder builder = new FileContentBuilder(item);
      this._visitables.get("application").add(builder);
      this.application.add(builder);
    }

    return (A)this;
  }

  /**
   * Collection form of the varargs append, one new builder per item.
   */
  @Override
  public A addAllToFileContentApplication(Collection<FileContent> items) {
    if (this.application == null) {
      this.application = new ArrayList<>();
    }

    for (FileContent item : items) {
      FileContentBuilder builder = new FileContentBuilder(item);
      this._visitables.get("application").add(builder);
      this.application.add(builder);
    }

    return (A)this;
  }

  /**
   * The null check lets removal run before anything was added; the visitable list is touched
   * either way.
   */
  @Override
  public A removeFromFileContentApplication(FileContent... items) {
    for (FileContent item : items) {
      FileContentBuilder builder = new FileContentBuilder(item);
      this._visitables.get("application").remove(builder);
      if (this.application != null) {
        this.application.remove(builder);
      }
    }

    return (A)this;
  }

  @Override
  public A removeAllFromFileContentApplication(Collection<FileContent> items) {
    for (FileContent item : items) {
      FileContentBuilder builder = new FileContentBuilder(item);
      this._visitables.get("application").remove(builder);
      if (this.application != null) {
        this.application.remove(builder);
      }
    }

    return (A)this;
  }

  /**
   * Iterates with an explicit Iterator so matches can be dropped mid-loop without
   * ConcurrentModificationException; each match leaves the visitable list by equality and the
   * content list through the iterator. The predicate is tested on every entry, whatever its
   * content subtype.
   */
  @Override
  public A removeMatchingFromFileContentApplication(Predicate<VisitableBuilder<? extends Content,?>> predicate) {
    if (this.application == null) {
      return (A)this;
    } else {
      Iterator<VisitableBuilder<? extends Content, ?>> each = this.application.iterator();
      List visitables = this._visitables.get("application");

      while(each.hasNext()) {
        VisitableBuilder<? extends Content, ?> builder = each.next();
        if (predicate.test(builder)) {
          visitables.remove(builder);
          each.remove();
        }
      }

      return (A)this;
    }
  }

  /**
   * Editor over an empty FileContent builder with index -1, so committing it appends the result.
   */
  @Override
  public BuildConfigFluent.FileContentApplicationNested<A> addNewFileContentApplication() {
    return new FileContentApplicationNestedImpl();
  }

  /**
   * Seeds the editor from item with index -1, so the edited result is appended and existing
   * entries stay as they are.
   */
  @Override
  public BuildConfigFluent.FileContentApplicationNested<A> addNewFileContentApplicationLike(FileContent item) {
    return new FileContentApplicationNestedImpl(-1, item);
  }

  /**
   * Wraps the file in a FileContent and appends it through the varargs add method.
   */
  @Override
  public A addNewFileContentApplication(File file) {
    return this.addToFileContentApplication(new FileContent(file));
  }

  /**
   * Same as the single-file shortcut, but the FileContent is built from prefix and file.
   */
  @Override
  public A addNewFileContentApplication(String prefix, File file) {
    return this.addToFileContentApplication(new FileContent(prefix, file));
  }

  /**
   * The index is kept until and(): in range the entry there is replaced, otherwise the result is
   * appended.
   */
  @Override
  public BuildConfigFluent.FileContentApplicationNested<A> setNewFileContentApplicationLike(Integer index, FileContent item) {
    return new FileContentApplicationNestedImpl(index, item);
  }

  /**
   * Stream content follows the file content rule: a negative index appends, any other index is
   * handed to ArrayList.add and must be between 0 and size.
   */
  @Override
  public A addToStreamContentApplication(Integer index, StreamContent item) {
    if (this.application == null) {
      this.application = new ArrayList<>();
    }

    StreamContentBuilder builder = new StreamContentBuilder(item);
    this._visitables.get("application").add(index >= 0 ? index : this._visitables.get("application").size(), builder);
    this.application.add(index >= 0 ? index : this.application.size(), builder);
    return (A)this;
  }

  /**
   * In-range index replaces and anything else appends, each list judged by its own size, exactly
   * as for file content.
   */
  @Override
  public A setToStreamContentApplication(Integer index, StreamContent item) {
    if (this.application == null) {
      this.application = new ArrayList<>();
    }

    StreamContentBuilder builder = new StreamContentBuilder(item);
    if (index >= 0 && index < this._visitables.get("application").size()) {
      this._visitables.get("application").set(index, builder);
    } else {
      this._visitables.get("application").add(builder);
    }

    if (index >= 0 && index < this.application.size()) {
      this.application.set(index, builder);
    } else {
      this.application.add(builder);
    }

    return (A)this;
  }

  /**
   * One StreamContentBuilder per item, appended to both lists in argument order.
   */
  @Override
  public A addToStreamContentApplication(StreamContent... items) {
    if (this.application == null) {
      this.application = new ArrayList<>();
    }

    for (StreamContent item : items) {
      StreamContentBuilder builder = new StreamContentBuilder(item);
      this._visitables.get("application").add(builder);
      this.application.add(builder);
    }

    return (A)this;
  }

  @Override
  public A addAllToStreamContentApplication(Collection<StreamContent> items) {
    if (this.application == null) {
      this.application = new ArrayList<>();
    }

    for (StreamContent item : items) {
      StreamContentBuilder builder = new StreamContentBuilder(item);
      this._visitables.get("application").add(builder);
      this.application.add(builder);
    }

    return (A)this;
  }

  /**
   * Removal by equality of a newly made StreamContentBuilder, with the same null guard on the
   * content list.
   */
  @Override
  public A removeFromStreamContentApplication(StreamContent... items) {
    for (StreamContent item : items) {
      StreamContentBuilder builder = new StreamContentBuilder(item);
      this._visitables.get("application").remove(builder);
      if (this.application != null) {
        this.application.remove(builder);
      }
    }

    return (A)this;
  }

  @Override
  public A removeAllFromStreamContentApplication(Collection<StreamContent> items) {
    for (StreamContent item : items) {
      StreamContentBuilder builder = new StreamContentBuilder(item);
      this._visitables.get("application").remove(builder);
      if (this.application != null) {
        this.application.remove(builder);
      }
    }

    return (A)this;
  }

  /**
   * Same iterator-based filter as the file content variant; it too tests every entry, not only
   * stream content ones.
   */
  @Override
  public A removeMatchingFromStreamContentApplication(Predicate<VisitableBuilder<? extends Content,?>> predicate) {
    if (this.application == null) {
      return (A)this;
    } else {
      Iterator<VisitableBuilder<? extends Content, ?>> each = this.application.iterator();
      List visitables = this._visitables.get("application");

      while(each.hasNext()) {
        VisitableBuilder<? extends Content, ?> builder = each.next();
        if (predicate.test(builder)) {
          visitables.remove(builder);
          each.remove();
        }
      }

      return (A)this;
    }
  }

  /**
   * Empty stream content editor with index -1, so its result is appended.
   */
  @Override
  public BuildConfigFluent.StreamContentApplicationNested<A> addNewStreamContentApplication() {
    return new StreamContentApplicationNestedImpl();
  }

  @Override
  public BuildConfigFluent.StreamContentApplicationNested<A> addNewStreamContentApplicationLike(StreamContent item) {
    return new StreamContentApplicationNestedImpl(-1, item);
  }

  /**
   * Replace-or-append editor for stream content, seeded from item and holding index until and().
   */
  @Override
  public BuildConfigFluent.StreamContentApplicationNested<A> setNewStreamContentApplicationLike(Integer index, StreamContent item) {
    return new StreamContentApplicationNestedImpl(index, item);
  }

  /**
   * Negative index appends; other values are inserted at that position in both lists.
   */
  @Override
  public A addToStringContentApplication(Integer index, StringContent item) {
    if (this.application == null) {
      this.application = new ArrayList<>();
    }

    StringContentBuilder builder = new StringContentBuilder(item);
    this._visitables.get("application").add(index >= 0 ? index : this._visitables.get("application").size(), builder);
    this.application.add(index >= 0 ? index : this.application.size(), builder);
    return (A)this;
  }

  /**
   * With an empty list, index 0 fails the range check and the builder is appended as the first
   * entry.
   */
  @Override
  public A setToStringContentApplication(Integer index, StringContent item) {
    if (this.application == null) {
      this.application = new ArrayList<>();
    }

    StringContentBuilder builder = new StringContentBuilder(item);
    if (index >= 0 && index < this._visitables.get("application").size()) {
      this._visitables.get("application").set(index, builder);
    } else {
      this._visitables.get("application").add(builder);
    }

    if (index >= 0 && index < this.application.size()) {
      this.application.set(index, builder);
    } else {
      this.application.add(builder);
    }

    return (A)this;
  }

  /**
   * One StringContentBuilder per item, appended to both lists in argument order.
   */
  @Override
  public A addToStringContentApplication(StringContent... items) {
    if (this.application == null) {
      this.application = new ArrayList<>();
    }

    for (StringContent item : items) {
      StringContentBuilder builder = new StringContentBuilder(item);
      this._visitables.get("application").add(builder);
      this.application.add(builder);
    }

    return (A)this;
  }

  @Override
  public A addAllToStringContentApplication(Collection<StringContent> items) {
    if (this.application == null) {
      this.application = new ArrayList<>();
    }

    for (StringContent item : items) {
      StringContentBuilder builder = new StringContentBuilder(item);
      this._visitables.get("application").add(builder);
      this.application.add(builder);
    }

    return (A)this;
  }

  /**
   * A fresh StringContentBuilder per item is removed by equality from both lists when present.
   */
  @Override
  public A removeFromStringContentApplication(StringContent... items) {
    for (StringContent item : items) {
      StringContentBuilder builder = new StringContentBuilder(item);
      this._visitables.get("application").remove(builder);
      if (this.application != null) {
        this.application.remove(builder);
      }
    }

    return (A)this;
  }

  @Override
  public A removeAllFromStringContentApplication(Collection<StringContent> items) {
    for (StringContent item : items) {
      StringContentBuilder builder = new StringContentBuilder(item);
      this._visitables.get("application").remove(builder);
      if (this.application != null) {
        this.application.remove(builder);
      }
    }

    return (A)this;
  }

  /**
   * Same filter as the other two variants: the predicate sees every content entry, and matches
   * leave both lists.
   */
  @Override
  public A removeMatchingFromStringContentApplication(Predicate<VisitableBuilder<? extends Content,?>> predicate) {
    if (this.application == null) {
      return (A)this;
    } else {
      Iterator<VisitableBuilder<? extends Content, ?>> each = this.application.iterator();
      List visitables = this._visitables.get("application");

      while(each.hasNext()) {
        VisitableBuilder<? extends Content, ?> builder = each.next();
        if (predicate.test(builder)) {
          visitables.remove(builder);
          each.remove();
        }
      }

      return (A)this;
    }
  }

  /**
   * Empty string content editor with index -1, so its result is appended.
   */
  @Override
  public BuildConfigFluent.StringContentApplicationNested<A> addNewStringContentApplication() {
    return new StringContentApplicationNestedImpl();
  }

  @Override
  public BuildConfigFluent.StringContentApplicationNested<A> addNewStringContentApplicationLike(StringContent item) {
    return new StringContentApplicationNestedImpl(-1, item);
  }

  /**
   * Builds a StringContent from path, mode and content and appends it; none of the three is
   * checked here.
   */
  @Override
  public A addNewStringContentApplication(String path, Integer mode, String content) {
    return this.addToStringContentApplication(new StringContent(path, mode, content));
  }

  /**
   * Seeds a string content editor from item; and() replaces the entry at index when in range,
   * otherwise appends.
   */
  @Override
  public BuildConfigFluent.StringContentApplicationNested<A> setNewStringContentApplicationLike(Integer index, StringContent item) {
    return new StringContentApplicationNestedImpl(index, item);
  }

  /**
   * Requires the exact same runtime class, then compares only the fields declared here, each pair
   * null-safely; sub-configurations and content entries compare through their builders' equals.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o != null && this.getClass() == o.getClass()) {
      BuildConfigFluentImpl that = (BuildConfigFluentImpl)o;
      if (this.dockerConfig != null) {
        if (!this.dockerConfig.equals(that.dockerConfig)) {
          return false;
        }
      } else if (that.dockerConfig != null) {
        return false;
      }

      if (this.buildCacheConfig != null) {
        if (!this.buildCacheConfig.equals(that.buildCacheConfig)) {
          return false;
        }
      } else if (that.buildCacheConfig != null) {
        return false;
      }

      if (this.launchCacheConfig != null) {
        if (!this.launchCacheConfig.equals(that.launchCacheConfig)) {
          return false;
        }
      } else if (that.launchCacheConfig != null) {
        return false;
      }

      if (this.kanikoCacheConfig != null) {
        if (!this.kanikoCacheConfig.equals(that.kanikoCacheConfig)) {
          return false;
        }
      } else if (that.kanikoCacheConfig != null) {
        return false;
      }

      if (this.platformConfig != null) {
        if (!this.platformConfig.equals(that.platformConfig)) {
          return false;
        }
      } else if (that.platformConfig != null) {
        return false;
      }

      if (this.logConfig != null) {
        if (!this.logConfig.equals(that.logConfig)) {
          return false;
        }
      } else if (that.logConfig != null) {
        return false;
      }

      if (this.builderImage != null) {
        if (!this.builderImage.equals(that.builderImage)) {
          return false;
        }
      } else if (that.builderImage != null) {
        return false;
      }

      if (this.runImage != null) {
        if (!this.runImage.equals(that.runImage)) {
          return false;
        }
      } else if (that.runImage != null) {
        return false;
      }

      if (this.outputImage != null) {
        if (!this.outputImage.equals(that.outputImage)) {
          return false;
        }
      } else if (that.outputImage != null) {
        return false;
      }

      // ArrayList.equals goes element by element in order, so the same entries in a different
      // order make two fluents unequal.
      if (this.application != null) {
        if (!this.application.equals(that.application)) {
          return false;
        }
      } else if (that.application != null) {
        return false;
      }

      return true;
    } else {
      return false;
    }
  }

  /**
   * Hashes the same ten fields plus the base class hash; Objects.hash counts a null field as 0.
   */
  @Override
  public int hashCode() {
    return Objects.hash(new Object[]{this.dockerConfig, this.buildCacheConfig, this.launchCacheConfig, this.kanikoCacheConfig, this.platformConfig, this.logConfig, this.builderImage, this.runImage, this.outputImage, this.application, super.hashCode()});
  }

  /**
   * Non-static inner class so and() can reach the owning fluent through
   * BuildConfigFluentImpl.this; its edits stay in its own builder until and() commits them.
   */
  public class DockerConfigNestedImpl<N> extends DockerConfigFluentImpl<BuildConfigFluent.DockerConfigNested<N>> implements BuildConfigFluent.DockerConfigNested<N>, Nested<N> {
    DockerConfigBuilder builder;

    DockerConfigNestedImpl(DockerConfig item) {
      // The builder is created over this nested fluent and seeded from item.
      this.builder = new DockerConfigBuilder(this, item);
    }

    DockerConfigNestedImpl() {
      this.builder = new DockerConfigBuilder(this);
    }

    /**
     * Builds the edited config and passes it to withDockerConfig, which wraps and registers it in
     * place of the old builder; the owning fluent comes back cast to N so the chain continues
     * there.
     */
    @Override
    public N and() {
      return (N) BuildConfigFluentImpl.this.withDockerConfig(this.builder.build());
    }

    @Override
    public N endDockerConfig() {
      return this.and();
    }
  }

  /**
   * Build cache editor; its and() commits through withBuildCacheConfig, so calling it twice
   * commits twice, each time replacing the field.
   */
  public class BuildCacheConfigNestedImpl<N> extends CacheConfigFluentImpl<BuildConfigFluent.BuildCacheConfigNested<N>> implements BuildConfigFluent.BuildCacheConfigNested<N>, Nested<N> {
    CacheConfigBuilder builder;

    BuildCacheConfigNestedImpl(CacheConfig item) {
      this.builder = new CacheConfigBuilder(this, item);
    }

    BuildCacheConfigNestedImpl() {
      this.builder = new CacheConfigBuilder(this);
    }

    @Override
    public N and() {
      return (N) BuildConfigFluentImpl.this.withBuildCacheConfig(this.builder.build());
    }

    @Override
    public N endBuildCacheConfig() {
      return this.and();
    }
  }

  /**
   * Launch cache editor, committing through withLaunchCacheConfig in the same way.
   */
  public class LaunchCacheConfigNestedImpl<N> extends CacheConfigFluentImpl<BuildConfigFluent.LaunchCacheConfigNested<N>> implements BuildConfigFluent.LaunchCacheConfigNested<N>, Nested<N> {
    CacheConfigBuilder builder;

    LaunchCacheConfigNestedImpl(CacheConfig item) {
      this.builder = new CacheConfigBuilder(this, item);
    }

    LaunchCacheConfigNestedImpl() {
      this.builder = new CacheConfigBuilder(this);
    }

    @Override
    public N and() {
      return (N) BuildConfigFluentImpl.this.withLaunchCacheConfig(this.builder.build());
    }

    @Override
    public N endLaunchCacheConfig() {
      return this.and();
    }
  }

  /**
   * Kaniko cache editor; it shares CacheConfigFluentImpl with the other two cache editors but
   * commits only to kanikoCacheConfig.
   */
  public class KanikoCacheConfigNestedImpl<N> extends CacheConfigFluentImpl<BuildConfigFluent.KanikoCacheConfigNested<N>> implements BuildConfigFluent.KanikoCacheConfigNested<N>, Nested<N> {
    CacheConfigBuilder builder;

    KanikoCacheConfigNestedImpl(CacheConfig item) {
      this.builder = new CacheConfigBuilder(this, item);
    }

    KanikoCacheConfigNestedImpl() {
      this.builder = new CacheConfigBuilder(this);
    }

    @Override
    public N and() {
      return (N) BuildConfigFluentImpl.this.withKanikoCacheConfig(this.builder.build());
    }

    @Override
    public N endKanikoCacheConfig() {
      return this.and();
    }
  }

  /**
   * Platform config editor, committing through withPlatformConfig.
   */
  public class PlatformConfigNestedImpl<N> extends PlatformConfigFluentImpl<BuildConfigFluent.PlatformConfigNested<N>> implements BuildConfigFluent.PlatformConfigNested<N>, Nested<N> {
    PlatformConfigBuilder builder;

    PlatformConfigNestedImpl(PlatformConfig item) {
      this.builder = new PlatformConfigBuilder(this, item);
    }

    PlatformConfigNestedImpl() {
      this.builder = new PlatformConfigBuilder(this);
    }

    @Override
    public N and() {
      return (N) BuildConfigFluentImpl.this.withPlatformConfig(this.builder.build());
    }

    @Override
    public N endPlatformConfig() {
      return this.and();
    }
  }

  /**
   * Log config editor, committing through withLogConfig.
   */
  public class LogConfigNestedImpl<N> extends LogConfigFluentImpl<BuildConfigFluent.LogConfigNested<N>> implements BuildConfigFluent.LogConfigNested<N>, Nested<N> {
    LogConfigBuilder builder;

    LogConfigNestedImpl(LogConfig item) {
      this.builder = new LogConfigBuilder(this, item);
    }

    LogConfigNestedImpl() {
      this.builder = new LogConfigBuilder(this);
    }

    @Override
    public N and() {
      return (N) BuildConfigFluentImpl.this.withLogConfig(this.builder.build());
    }

    @Override
    public N endLogConfig() {
      return this.and();
    }
  }

  /**
   * Keeps a target index beside its builder; the no-argument constructor sets -1, which commits as
   * an append.
   */
  public class FileContentApplicationNestedImpl<N> extends FileContentFluentImpl<BuildConfigFluent.FileContentApplicationNested<N>> implements BuildConfigFluent.FileContentApplicationNested<N>, Nested<N> {
    FileContentBuilder builder;
    Integer index;

    FileContentApplicationNestedImpl(Integer index, FileContent item) {
      this.index = index;
      this.builder = new FileContentBuilder(this, item);
    }

    FileContentApplicationNestedImpl() {
      this.index = -1;
      this.builder = new FileContentBuilder(this);
    }

    /**
     * Commits through setToApplication rather than an add method, so the index decides between
     * replace and append: index 0 on a non-empty list overwrites the first entry.
     */
    @Override
    public N and() {
      return (N) BuildConfigFluentImpl.this.setToApplication(this.index, this.builder.build());
    }

    @Override
    public N endFileContentApplication() {
      return this.and();
    }
  }

  /**
   * Stream content counterpart of the file content editor, with the same index handling.
   */
  public class StreamContentApplicationNestedImpl<N> extends StreamContentFluentImpl<BuildConfigFluent.StreamContentApplicationNested<N>> implements BuildConfigFluent.StreamContentApplicationNested<N>, Nested<N> {
    StreamContentBuilder builder;
    Integer index;

    StreamContentApplicationNestedImpl(Integer index, StreamContent item) {
      this.index = index;
      this.builder = new StreamContentBuilder(this, item);
    }

    StreamContentApplicationNestedImpl() {
      this.index = -1;
      this.builder = new StreamContentBuilder(this);
    }

    /**
     * Builds the stream content and replaces the entry at index, or appends it when index is -1 or
     * past the end.
     */
    @Override
    public N and() {
      return (N) BuildConfigFluentImpl.this.setToApplication(this.index, this.builder.build());
    }

    @Override
    public N endStreamContentApplication() {
      return this.and();
    }
  }

  /**
   * String content counterpart of the file content editor, with the same index handling.
   */
  public class StringContentApplicationNestedImpl<N> extends StringContentFluentImpl<BuildConfigFluent.StringContentApplicationNested<N>> implements BuildConfigFluent.StringContentApplicationNested<N>, Nested<N> {
    StringContentBuilder builder;
    Integer index;

    StringContentApplicationNestedImpl(Integer index, StringContent item) {
      this.index = index;
      this.builder = new StringContentBuilder(this, item);
    }

    StringContentApplicationNestedImpl() {
      this.index = -1;
      this.builder = new StringContentBuilder(this);
    }

    /**
     * Builds the string content and commits it by index through setToApplication, which dispatches
     * it back to setToStringContentApplication.
     */
    @Override
    public N and() {
      return (N) BuildConfigFluentImpl.this.setToApplication(this.index, this.builder.build());
    }

    @Override
    public N endStringContentApplication() {
      return this.and();
    }
  }
}
