/*
 * Tests BuildConfigBuilder and the BuildConfigFluentImpl it extends. fullBuilder fills every
 * nested config and adds one application entry of each known Content kind, and each test starts
 * from a fresh builder. The tests check what build returns, that an edited copy builds the same
 * values without touching the original, that equality and hashing follow the values, and how
 * application entries are inserted, replaced, removed and queried. Two probe subclasses read the
 * protected _visitables map to count tracked entries, and OwnContent shows how a Content of an
 * unknown kind is accepted.
 */
package dev.lanvomex.buildpack;

import dev.lanvomex.buildpack.builder.Editable;
import dev.lanvomex.buildpack.builder.VisitableBuilder;
import dev.lanvomex.buildpack.config.CacheConfig;
import dev.lanvomex.buildpack.config.DockerConfigBuilder;
import dev.lanvomex.buildpack.config.ImageReference;
import dev.lanvomex.buildpack.config.PlatformConfig;
import dev.lanvomex.buildpack.config.RegistryAuthConfig;
import dev.lanvomex.buildpack.config.RegistryAuthConfigBuilder;
import dev.lanvomex.buildpack.docker.Content;
import dev.lanvomex.buildpack.docker.FileContent;
import dev.lanvomex.buildpack.docker.StreamContent;
import dev.lanvomex.buildpack.docker.StringContent;
import dev.lanvomex.buildpack.docker.StringContentBuilder;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class BuildConfigBuilderTest {
    /**
     * Shared objects, so assertSame can show that the built content holds the very object passed
     * in.
     */
    private static final File FILE = new File("app.jar");
    private static final InputStream STREAM = new ByteArrayInputStream(new byte[]{1});

    /**
     * Only the address varies, so the two configs in fullBuilder differ by that value alone.
     */
    private static RegistryAuthConfig auth(String address) {
        return new RegistryAuthConfigBuilder().withRegistryAddress(address).withUsername("user").build();
    }

    /**
     * A new builder on each call lets tests compare two builders built apart. Application order is
     * file, stream, string, which the index reads below rely on; 0600 is 384 and 0644 is 420 in
     * decimal.
     */
    private static BuildConfigBuilder fullBuilder() {
        return new BuildConfigBuilder()
            .withNewBuilderImage("builder:1").withNewRunImage("run:1").withNewOutputImage("out:1")
            .withNewBuildCacheConfig("build-cache", true)
            .withNewLaunchCacheConfig().withCacheVolumeName("launch-cache").withDeleteCacheAfterBuild(false).endLaunchCacheConfig()
            .withKanikoCacheConfig(new CacheConfig("kaniko-cache", null))
            .withNewDockerConfig().addToAuthConfigs(auth("r1"), auth("r2")).endDockerConfig()
            .withNewPlatformConfig().withPlatformLevel("0.12").withNewLifecycleImage("lifecycle").addToEnvironment("K", "V").endPlatformConfig()
            .withNewLogConfig().withLogLevel("debug").withNewSlf4jLogger().withName("build").endSlf4jLogger().endLogConfig()
            .addNewFileContentApplication("app", FILE)
            .addNewStreamContentApplication().withPath("s.bin").withMode(0600).withStream(STREAM).endStreamContentApplication()
            .addNewStringContentApplication("app/a.txt", 0644, "a");
    }

    /**
     * Content types have no equals of their own, so lists are compared through this view: the path
     * for string and stream entries, otherwise the file name. Any other kind fails the FileContent
     * cast.
     */
    private static List<String> paths(BuildConfig config) {
        List<String> paths = new ArrayList<>();
        for (Content c : config.getApplication()) {
            paths.add(c instanceof StringContent ? ((StringContent)c).getPath()
                : c instanceof StreamContent ? ((StreamContent)c).getPath() : ((FileContent)c).getFile().getName());
        }
        return paths;
    }

    @Test
    void buildsEveryPartOfAConfig() {
        BuildConfig config = fullBuilder().build();

        // Only the builder image is compared as a whole ImageReference, which needs value equality
        // there; the other images are checked through getReference.
        assertEquals(new ImageReference("builder:1"), config.getBuilderImage());
        assertEquals("run:1", config.getRunImage().getReference());
        assertEquals("out:1", config.getOutputImage().getReference());
        assertEquals("build-cache", config.getBuildCacheConfig().getCacheVolumeName());
        assertTrue(config.getBuildCacheConfig().getDeleteCacheAfterBuild());
        assertEquals("launch-cache", config.getLaunchCacheConfig().getCacheVolumeName());
        assertFalse(config.getLaunchCacheConfig().getDeleteCacheAfterBuild());
        assertEquals("kaniko-cache", config.getKanikoCacheConfig().getCacheVolumeName());
        List<RegistryAuthConfig> auths = config.getDockerConfig().getAuthConfigs();
        assertEquals(Arrays.asList("r1", "r2"), Arrays.asList(auths.get(0).getRegistryAddress(), auths.get(1).getRegistryAddress()));
        PlatformConfig platform = config.getPlatformConfig();
        assertEquals("0.12", platform.getPlatformLevel());
        assertEquals(new ImageReference("lifecycle"), platform.getLifecycleImage());
        assertEquals(Collections.singletonMap("K", "V"), platform.getEnvironment());
        assertEquals("debug", config.getLogConfig().getLogLevel());
        assertEquals("build", ((Slf4jLogger)config.getLogConfig().getLogger()).getName());

        List<Content> app = config.getApplication();
        FileContent file = (FileContent)app.get(0);
        assertEquals("app", file.getPrefix());
        assertSame(FILE, file.getFile());
        StreamContent stream = (StreamContent)app.get(1);
        assertEquals(Integer.valueOf(0600), stream.getMode());
        assertSame(STREAM, stream.getStream());
        StringContent string = (StringContent)app.get(2);
        assertEquals("app/a.txt", string.getPath());
        assertEquals(Integer.valueOf(0644), string.getMode());
        assertEquals("a", string.getContent());
    }

    @Test
    void editedConfigBuildsTheSameValuesAndLeavesTheOriginal() {
        BuildConfigBuilder builder = fullBuilder();
        EditableBuildConfig built = builder.build();
        BuildConfigBuilder edited = built.edit();

        // The builder from edit equals the one the config came from, and its build yields the same
        // entries in the same order.
        assertEquals(builder, edited);
        assertEquals(paths(built), paths(edited.build()));
        edited.withNewOutputImage("out:2").editPlatformConfig().addToEnvironment("X", "Y").endPlatformConfig()
            .addNewStringContentApplication("b", 1, "b");
        assertEquals("out:2", edited.build().getOutputImage().getReference());
        // The edits above must not reach the built config: its output image, environment map and
        // three entries stay as they were.
        assertEquals("out:1", built.getOutputImage().getReference());
        assertEquals(Collections.singletonMap("K", "V"), built.getPlatformConfig().getEnvironment());
        assertEquals(3, built.getApplication().size());
    }

    @Test
    void equalBuildersHashAlikeAndOneValueTellsThemApart() {
        assertEquals(fullBuilder(), fullBuilder());
        assertEquals(fullBuilder().hashCode(), fullBuilder().hashCode());
        assertEquals(new BuildConfigBuilder().hashCode(), new BuildConfigBuilder().hashCode());
        // Each call changes one value of an otherwise identical builder, and that alone makes them
        // unequal.
        assertNotEquals(fullBuilder(), fullBuilder().withNewBuildCacheConfig("build-cache", false));
        assertNotEquals(fullBuilder(), fullBuilder().editLogConfig().withNewSlf4jLogger("other").endLogConfig());
        assertNotEquals(fullBuilder(), fullBuilder().addNewStringContentApplication("c", 1, "c"));
    }

    @Test
    void insertsSetsAndRemovesApplicationEntries() {
        StringContent a = new StringContent("a", 1, "a");
        FileContent file = new FileContent(FILE);
        BuildConfigBuilder builder = new BuildConfigBuilder().withApplication(a, file);

        builder.addToApplication(0, new StringContent("first", 1, "x"));
        // An index of -1 appends, giving first, a, app.jar, appended.
        builder.addToApplication(-1, new StringContent("appended", 1, "x"));
        assertEquals(Arrays.asList("first", "a", "app.jar", "appended"), paths(builder.build()));

        builder.setToApplication(1, new StringContent("replaced", 1, "x"));
        // Index 9 lies past the end of four entries, and the entry is appended rather than
        // rejected.
        builder.setToApplication(9, new StringContent("past-end", 1, "x"));
        assertEquals(Arrays.asList("first", "replaced", "app.jar", "appended", "past-end"), paths(builder.build()));

        // Fresh instances with the same values remove the entries, so removal does not need the
        // original objects.
        builder.removeFromApplication(new StringContent("replaced", 1, "x"), new FileContent(FILE));
        assertEquals(Arrays.asList("first", "appended", "past-end"), paths(builder.build()));
        // At this point every entry is a StringContent, so the cast in the predicate holds; only
        // past-end starts with p.
        builder.removeMatchingFromFileContentApplication(b -> ((StringContentBuilder)b).getPath().startsWith("p"));
        assertEquals(Arrays.asList("first", "appended"), paths(builder.build()));

        // A list argument replaces all entries, leaving file then a.
        builder.withApplication(Arrays.<Content>asList(file, a));
        assertEquals(Arrays.asList("app.jar", "a"), paths(builder.build()));
        assertEquals(file.getFile(), ((FileContent)builder.buildFirstApplication()).getFile());
        assertEquals("a", ((StringContent)builder.buildLastApplication()).getPath());
        assertEquals("a", ((StringContent)builder.buildMatchingApplication(b -> b instanceof StringContentBuilder)).getPath());
        // With no match, buildMatchingApplication returns null instead of throwing.
        assertNull(builder.buildMatchingApplication(b -> false));
        assertTrue(builder.hasMatchingApplication(b -> b.build() instanceof FileContent));
        assertFalse(builder.hasMatchingApplication(b -> false));

        // The new entry copies a, so only its path changes and its content stays a, which the last
        // assertion checks.
        builder.addNewStringContentApplicationLike(a).withPath("like").endStringContentApplication();
        // Index 0 is replaced by a copy of file with prefix lib; the file name, and so the path
        // view, stays app.jar.
        builder.setNewFileContentApplicationLike(0, file).withPrefix("lib").endFileContentApplication();
        assertEquals(Arrays.asList("app.jar", "a", "like"), paths(builder.build()));
        assertEquals("lib", ((FileContent)builder.buildFirstApplication()).getPrefix());
        assertEquals("a", ((StringContent)builder.buildLastApplication()).getContent());
    }

    @Test
    void firstAndLastOfAnEmptyApplicationThrow() {
        // On an empty list, first and last throw IndexOutOfBoundsException, unlike the matching
        // query, which returns null.
        BuildConfigBuilder builder = new BuildConfigBuilder().withApplication(Collections.<Content>emptyList());
        assertThrows(IndexOutOfBoundsException.class, builder::buildFirstApplication);
        assertThrows(IndexOutOfBoundsException.class, builder::buildLastApplication);
    }

    @Test
    void nestedConfigsStartEmptyKeepValuesAndWriteBack() {
        BuildConfigBuilder builder = new BuildConfigBuilder();
        builder.editOrNewPlatformConfig().withPlatformLevel("0.12").withTrustBuilder(true).endPlatformConfig();
        // editPlatformConfig starts from the stored values, so trustBuilder set above survives,
        // and and() writes the change back just as endPlatformConfig does.
        builder.editPlatformConfig().withPlatformLevel("0.13").and();
        builder.editOrNewBuildCacheConfig().withCacheVolumeName("cache").and();

        PlatformConfig platform = builder.build().getPlatformConfig();
        assertEquals("0.13", platform.getPlatformLevel());
        assertTrue(platform.getTrustBuilder());
        // Values never set stay null rather than becoming an empty map or false.
        assertNull(platform.getEnvironment());
        assertEquals("cache", builder.build().getBuildCacheConfig().getCacheVolumeName());
        assertNull(builder.build().getBuildCacheConfig().getDeleteCacheAfterBuild());

        // Passing null clears a nested config, both for has checks and for build.
        builder.withDockerConfig(new DockerConfigBuilder().build()).withDockerConfig(null).withBuildCacheConfig(null);
        assertFalse(builder.hasDockerConfig());
        assertNull(builder.build().getBuildCacheConfig());
    }

    /**
     * Exposes the protected _visitables map so tests can count the entries tracked under
     * application.
     */
    static class ApplicationProbe extends BuildConfigFluentImpl<ApplicationProbe> {
        int visitableApplications() {
            return this._visitables.get("application").size();
        }
    }

    @Test
    void replacingTheApplicationDropsTheOldEntriesFromTheVisitables() {
        ApplicationProbe probe = new ApplicationProbe().withApplication(new StringContent("a", 1, "a"), new FileContent(FILE));
        // Replacing two entries with one leaves one tracked entry, so the old ones are dropped
        // rather than kept alongside.
        assertEquals(1, probe.withApplication(new FileContent(FILE)).visitableApplications());
        assertEquals(1, probe.withApplication(Arrays.<Content>asList(new FileContent(FILE))).visitableApplications());
        // A null list leaves zero tracked entries, and the map still returns a list for
        // application.
        assertEquals(0, probe.withApplication((List<Content>)null).visitableApplications());
    }

    /**
     * A Content kind the builder has no builder for; being Editable lets it supply its own.
     */
    static class OwnContent implements Content, Editable<OwnContentBuilder> {
        final String name;

        OwnContent(String name) {
            this.name = name;
        }

        @Override
        public OwnContentBuilder edit() {
            return new OwnContentBuilder(name);
        }
    }

    static class OwnContentBuilder implements VisitableBuilder<OwnContent, OwnContentBuilder> {
        final String name;

        OwnContentBuilder(String name) {
            this.name = name;
        }

        @Override
        public OwnContent build() {
            return new OwnContent(name);
        }
    }

    @Test
    void contentOfAnotherKindGoesInOnlyWhenEditable() {
        // Accepted because it is Editable, and both build and edit followed by build return an
        // OwnContent with the name kept.
        EditableBuildConfig config = new BuildConfigBuilder().addToApplication(new OwnContent("own")).build();
        assertEquals("own", ((OwnContent)config.getApplication().get(0)).name);
        assertEquals("own", ((OwnContent)config.edit().buildFirstApplication()).name);

        // A Content that is not Editable is rejected; its anonymous class name starts with this
        // test's class name, which the message must contain.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
            () -> new BuildConfigBuilder().addToApplication(new Content() {}));
        assertTrue(e.getMessage().contains(BuildConfigBuilderTest.class.getName()));
    }
}
