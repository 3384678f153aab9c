/*
 * Declares the fluent contract for a build configuration with six nested config objects (Docker,
 * three caches, platform, log), three image references and an ordered application list of Content.
 * Each nested config has get, build, with and has methods, plus methods that return a Nested
 * interface. That interface carries the config's own fluent and leads back to A through and() or a
 * named end method. The application list can be edited as plain Content or through typed groups
 * for file, stream and string content. These are the same ten values that BuildConfigBuilder
 * copies and builds from.
 */
package dev.lanvomex.buildpack;

import dev.lanvomex.buildpack.builder.Fluent;
import dev.lanvomex.buildpack.builder.Nested;
import dev.lanvomex.buildpack.builder.VisitableBuilder;
import dev.lanvomex.buildpack.config.CacheConfig;
import dev.lanvomex.buildpack.config.CacheConfigFluent;
import dev.lanvomex.buildpack.config.DockerConfig;
import dev.lanvomex.buildpack.config.DockerConfigFluent;
import dev.lanvomex.buildpack.config.ImageReference;
import dev.lanvomex.buildpack.config.LogConfig;
import dev.lanvomex.buildpack.config.LogConfigFluent;
import dev.lanvomex.buildpack.config.PlatformConfig;
import dev.lanvomex.buildpack.config.PlatformConfigFluent;
import dev.lanvomex.buildpack.docker.Content;
import dev.lanvomex.buildpack.docker.FileContent;
import dev.lanvomex.buildpack.docker.FileContentFluent;
import dev.lanvomex.buildpack.docker.StreamContent;
import dev.lanvomex.buildpack.docker.StreamContentFluent;
import dev.lanvomex.buildpack.docker.StringContent;
import dev.lanvomex.buildpack.docker.StringContentFluent;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

/**
 * A is the implementing type itself, so every with, add and remove call returns that concrete type
 * and a chain keeps its extra methods.
 */
public interface BuildConfigFluent<A extends BuildConfigFluent<A>> extends Fluent<A> {
    /**
     * Marked deprecated. buildDockerConfig is the undeprecated read that returns the same type,
     * and the same pattern repeats for each nested config.
     */
    @Deprecated
    DockerConfig getDockerConfig();

    DockerConfig buildDockerConfig();

    A withDockerConfig(DockerConfig dockerConfig);

    Boolean hasDockerConfig();

    /**
     * The withNew, edit and editOrNew forms return DockerConfigNested, not A. The chain therefore
     * stays on Docker config setters until and() or endDockerConfig() returns A.
     */
    DockerConfigNested<A> withNewDockerConfig();

    /**
     * The Like variants take an existing DockerConfig as their starting input.
     */
    DockerConfigNested<A> withNewDockerConfigLike(DockerConfig item);

    DockerConfigNested<A> editDockerConfig();

    DockerConfigNested<A> editOrNewDockerConfig();

    DockerConfigNested<A> editOrNewDockerConfigLike(DockerConfig item);

    /**
     * The three cache properties share the CacheConfig type, but each has its own Nested
     * interface. Because of this, the build, launch and Kaniko end methods cannot be mixed up at
     * compile time.
     */
    @Deprecated
    CacheConfig getBuildCacheConfig();

    CacheConfig buildBuildCacheConfig();

    A withBuildCacheConfig(CacheConfig buildCacheConfig);

    Boolean hasBuildCacheConfig();

    /**
     * Unlike the no-argument withNew form, this overload takes the values as arguments and returns
     * A. The chain continues on this fluent without a nested step.
     */
    A withNewBuildCacheConfig(String volumeName, Boolean deleteVolumeAfterBuild);

    BuildCacheConfigNested<A> withNewBuildCacheConfig();

    BuildCacheConfigNested<A> withNewBuildCacheConfigLike(CacheConfig item);

    BuildCacheConfigNested<A> editBuildCacheConfig();

    BuildCacheConfigNested<A> editOrNewBuildCacheConfig();

    BuildCacheConfigNested<A> editOrNewBuildCacheConfigLike(CacheConfig item);

    @Deprecated
    CacheConfig getLaunchCacheConfig();

    CacheConfig buildLaunchCacheConfig();

    A withLaunchCacheConfig(CacheConfig launchCacheConfig);

    Boolean hasLaunchCacheConfig();

    A withNewLaunchCacheConfig(String volumeName, Boolean deleteVolumeAfterBuild);

    LaunchCacheConfigNested<A> withNewLaunchCacheConfig();

    LaunchCacheConfigNested<A> withNewLaunchCacheConfigLike(CacheConfig item);

    LaunchCacheConfigNested<A> editLaunchCacheConfig();

    LaunchCacheConfigNested<A> editOrNewLaunchCacheConfig();

    LaunchCacheConfigNested<A> editOrNewLaunchCacheConfigLike(CacheConfig item);

    @Deprecated
    CacheConfig getKanikoCacheConfig();

    CacheConfig buildKanikoCacheConfig();

    A withKanikoCacheConfig(CacheConfig kanikoCacheConfig);

    Boolean hasKanikoCacheConfig();

    A withNewKanikoCacheConfig(String volumeName, Boolean deleteVolumeAfterBuild);

    KanikoCacheConfigNested<A> withNewKanikoCacheConfig();

    KanikoCacheConfigNested<A> withNewKanikoCacheConfigLike(CacheConfig item);

    KanikoCacheConfigNested<A> editKanikoCacheConfig();

    KanikoCacheConfigNested<A> editOrNewKanikoCacheConfig();

    KanikoCacheConfigNested<A> editOrNewKanikoCacheConfigLike(CacheConfig item);

    @Deprecated
    PlatformConfig getPlatformConfig();

    PlatformConfig buildPlatformConfig();

    A withPlatformConfig(PlatformConfig platformConfig);

    Boolean hasPlatformConfig();

    PlatformConfigNested<A> withNewPlatformConfig();

    PlatformConfigNested<A> withNewPlatformConfigLike(PlatformConfig item);

    PlatformConfigNested<A> editPlatformConfig();

    PlatformConfigNested<A> editOrNewPlatformConfig();

    PlatformConfigNested<A> editOrNewPlatformConfigLike(PlatformConfig item);

    @Deprecated
    LogConfig getLogConfig();

    LogConfig buildLogConfig();

    A withLogConfig(LogConfig logConfig);

    Boolean hasLogConfig();

    LogConfigNested<A> withNewLogConfig();

    LogConfigNested<A> withNewLogConfigLike(LogConfig item);

    LogConfigNested<A> editLogConfig();

    LogConfigNested<A> editOrNewLogConfig();

    LogConfigNested<A> editOrNewLogConfigLike(LogConfig item);

    /**
     * Image references have no nested fluent. They are set whole with withX or from a String
     * through withNewX, and both return A.
     */
    ImageReference getBuilderImage();

    A withBuilderImage(ImageReference builderImage);

    Boolean hasBuilderImage();

    A withNewBuilderImage(String reference);

    ImageReference getRunImage();

    A withRunImage(ImageReference runImage);

    Boolean hasRunImage();

    A withNewRunImage(String reference);

    ImageReference getOutputImage();

    A withOutputImage(ImageReference outputImage);

    Boolean hasOutputImage();

    A withNewOutputImage(String reference);

    /**
     * The add and remove overloads accept either a finished Content or a VisitableBuilder of one.
     */
    A addToApplication(VisitableBuilder<? extends Content, ?> builder);

    /**
     * The index is an Integer position in the ordered application list.
     */
    A addToApplication(Integer index, VisitableBuilder<? extends Content, ?> builder);

    A addToApplication(Integer index, Content item);

    A setToApplication(Integer index, Content item);

    A addToApplication(Content... items);

    A addAllToApplication(Collection<Content> items);

    A removeFromApplication(VisitableBuilder<? extends Content, ?> builder);

    A removeFromApplication(Content... items);

    A removeAllFromApplication(Collection<Content> items);

    /**
     * Deprecated like the other plain getters. buildApplication returns the same List of Content.
     */
    @Deprecated
    List<Content> getApplication();

    List<Content> buildApplication();

    /**
     * Positional reads of one element: by index, first and last.
     */
    Content buildApplication(Integer index);

    Content buildFirstApplication();

    Content buildLastApplication();

    /**
     * Predicates here test VisitableBuilders of Content, not Content values. The same predicate
     * type is used by the typed removeMatching methods below.
     */
    Content buildMatchingApplication(Predicate<VisitableBuilder<? extends Content, ?>> predicate);

    Boolean hasMatchingApplication(Predicate<VisitableBuilder<? extends Content, ?>> predicate);

    /**
     * Two overloads, a List and varargs, both replace the whole list and return A.
     */
    A withApplication(List<Content> application);

    A withApplication(Content... application);

    Boolean hasApplication();

    /**
     * The FileContent, StreamContent and StringContent groups mirror the generic add, set and
     * remove methods, but each accepts only its own element type.
     */
    A addToFileContentApplication(Integer index, FileContent item);

    A setToFileContentApplication(Integer index, FileContent item);

    A addToFileContentApplication(FileContent... items);

    A addAllToFileContentApplication(Collection<FileContent> items);

    A removeFromFileContentApplication(FileContent... items);

    A removeAllFromFileContentApplication(Collection<FileContent> items);

    A removeMatchingFromFileContentApplication(Predicate<VisitableBuilder<? extends Content, ?>> predicate);

    /**
     * setNew…Like takes an index and an item, and returns the nested fluent instead of A.
     * endFileContentApplication() or and() then returns to A.
     */
    FileContentApplicationNested<A> setNewFileContentApplicationLike(Integer index, FileContent item);

    FileContentApplicationNested<A> addNewFileContentApplication();

    FileContentApplicationNested<A> addNewFileContentApplicationLike(FileContent item);

    /**
     * Shortcut overloads take a File, optionally with a String prefix, and return A, skipping the
     * nested step.
     */
    A addNewFileContentApplication(File file);

    A addNewFileContentApplication(String prefix, File file);

    A addToStreamContentApplication(Integer index, StreamContent item);

    A setToStreamContentApplication(Integer index, StreamContent item);

    A addToStreamContentApplication(StreamContent... items);

    A addAllToStreamContentApplication(Collection<StreamContent> items);

    A removeFromStreamContentApplication(StreamContent... items);

    A removeAllFromStreamContentApplication(Collection<StreamContent> items);

    A removeMatchingFromStreamContentApplication(Predicate<VisitableBuilder<? extends Content, ?>> predicate);

    StreamContentApplicationNested<A> setNewStreamContentApplicationLike(Integer index, StreamContent item);

    StreamContentApplicationNested<A> addNewStreamContentApplication();

    StreamContentApplicationNested<A> addNewStreamContentApplicationLike(StreamContent item);

    A addToStringContentApplication(Integer index, StringContent item);

    A setToStringContentApplication(Integer index, StringContent item);

    A addToStringContentApplication(StringContent... items);

    A addAllToStringContentApplication(Collection<StringContent> items);

    A removeFromStringContentApplication(StringContent... items);

    A removeAllFromStringContentApplication(Collection<StringContent> items);

    A removeMatchingFromStringContentApplication(Predicate<VisitableBuilder<? extends Content, ?>> predicate);

    StringContentApplicationNested<A> setNewStringContentApplicationLike(Integer index, StringContent item);

    StringContentApplicationNested<A> addNewStringContentApplication();

    StringContentApplicationNested<A> addNewStringContentApplicationLike(StringContent item);

    /**
     * The string shortcut takes a path, an Integer mode and the content text, and returns A
     * directly.
     */
    A addNewStringContentApplication(String path, Integer mode, String content);

    /**
     * Each Nested interface extends both Nested<N> and a content fluent typed to itself. Setters
     * therefore return the nested object, and only and() or the named end method yields N.
     */
    public interface StringContentApplicationNested<N> extends Nested<N>, StringContentFluent<StringContentApplicationNested<N>> {
        @Override
        N and();

        N endStringContentApplication();
    }

    public interface StreamContentApplicationNested<N> extends Nested<N>, StreamContentFluent<StreamContentApplicationNested<N>> {
        @Override
        N and();

        N endStreamContentApplication();
    }

    public interface FileContentApplicationNested<N> extends Nested<N>, FileContentFluent<FileContentApplicationNested<N>> {
        @Override
        N and();

        N endFileContentApplication();
    }

    public interface LogConfigNested<N> extends Nested<N>, LogConfigFluent<LogConfigNested<N>> {
        @Override
        N and();

        N endLogConfig();
    }

    public interface PlatformConfigNested<N> extends Nested<N>, PlatformConfigFluent<PlatformConfigNested<N>> {
        @Override
        N and();

        N endPlatformConfig();
    }

    /**
     * The Kaniko, launch and build cache nested types have the same shape and differ only in the
     * name of their end method.
     */
    public interface KanikoCacheConfigNested<N> extends Nested<N>, CacheConfigFluent<KanikoCacheConfigNested<N>> {
        @Override
        N and();

        N endKanikoCacheConfig();
    }

    public interface LaunchCacheConfigNested<N> extends Nested<N>, CacheConfigFluent<LaunchCacheConfigNested<N>> {
        @Override
        N and();

        N endLaunchCacheConfig();
    }

    public interface BuildCacheConfigNested<N> extends Nested<N>, CacheConfigFluent<BuildCacheConfigNested<N>> {
        @Override
        N and();

        N endBuildCacheConfig();
    }

    public interface DockerConfigNested<N> extends Nested<N>, DockerConfigFluent<DockerConfigNested<N>> {
        @Override
        N and();

        N endDockerConfig();
    }
}
