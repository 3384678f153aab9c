/*
 * These tests check the config builders in three ways: how PlatformConfigBuilder adds, removes and
 * copies environment entries; whether values survive a round trip through edit() on built platform
 * and registry auth configs; and whether builders with equal values are equal and hash alike. Each
 * test makes its own builders, so the tests share no state.
 */
package dev.lanvomex.buildpack.config;

import org.junit.jupiter.api.Test;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ConfigBuildersTest {
    @Test
    void platformEnvironmentAddsRemovesAndCopies() {
        Map<String, String> more = new LinkedHashMap<>();
        more.put("B", "2");
        more.put("C", "3");
        // A null key or a null value is expected to be skipped, so after these two calls the
        // environment must still count as empty.
        PlatformConfigBuilder builder = new PlatformConfigBuilder()
            .addToEnvironment(null, "x").addToEnvironment("x", null);
        assertFalse(builder.hasEnvironment());

        builder.addToEnvironment("A", "1").addToEnvironment(more);
        // The string form fixes the order as A, then B and C in the LinkedHashMap's insertion
        // order, so the built environment must keep the order in which entries were added.
        assertEquals("{A=1, B=2, C=3}", builder.build().getEnvironment().toString());
        // Removing with a map must drop B by key alone, even though "other" differs from the
        // stored "2".
        builder.removeFromEnvironment("A").removeFromEnvironment(Collections.singletonMap("B", "other"));
        assertEquals(Collections.singletonMap("C", "3"), builder.build().getEnvironment());

        // The environment is {C=3} at this point, so the expected {B=2, C=3} shows that
        // withEnvironment replaces the contents rather than merging into them.
        builder.withEnvironment(more);
        // D=4 must not appear in the next build, so withEnvironment has to keep its own copy
        // instead of the caller's map.
        more.put("D", "4");
        assertEquals("{B=2, C=3}", builder.build().getEnvironment().toString());
    }

    @Test
    void editedPlatformConfigBuildsTheSameValuesAndLeavesTheOriginal() {
        EditablePlatformConfig built = new PlatformConfigBuilder().withPlatformLevel("0.12").withNewLifecycleImage("lc")
            .addToEnvironment("K", "V").withTrustBuilder(false).withPhaseDebugScript("debug.sh").build();
        // edit() is expected to give a builder that starts from every value of the built config.
        PlatformConfigBuilder edited = built.edit();

        PlatformConfig again = edited.build();
        assertEquals("0.12", again.getPlatformLevel());
        assertEquals(new ImageReference("lc"), again.getLifecycleImage());
        assertEquals(Collections.singletonMap("K", "V"), again.getEnvironment());
        assertFalse(again.getTrustBuilder());
        assertEquals("debug.sh", again.getPhaseDebugScript());
        // Changing the edited builder must leave the earlier built config untouched, as the next
        // two assertions check.
        edited.addToEnvironment("X", "Y").withPlatformLevel("0.13");
        assertEquals(Collections.singletonMap("K", "V"), built.getEnvironment());
        assertEquals("0.12", built.getPlatformLevel());
    }

    @Test
    void credentialsComeBackFromTheirOwnGettersAndEdit() {
        EditableRegistryAuthConfig built = new RegistryAuthConfigBuilder().withRegistryAddress("address")
            .withRegistryToken("token").withUsername("user").withAuth("auth").withEmail("email")
            .withIdentityToken("identity").withPassword("password").build();

        // The same checks run on the original and on a copy rebuilt through edit(), so each getter
        // must return its own field for both.
        for (RegistryAuthConfig auth : new RegistryAuthConfig[]{built, built.edit().build()}) {
            assertEquals("address", auth.getRegistryAddress());
            assertEquals("token", auth.getRegistryToken());
            assertEquals("user", auth.getUsername());
            assertEquals("auth", auth.getAuth());
            assertEquals("email", auth.getEmail());
            assertEquals("identity", auth.getIdentityToken());
            assertEquals("password", auth.getPassword());
        }
        // Changing the password on a new edit must not alter the password of the config it came
        // from.
        built.edit().withPassword("changed").build();
        assertEquals("password", built.getPassword());
    }

    @Test
    void buildersFromEqualValuesAreEqualAndHashAlike() {
        PlatformConfigBuilder one = new PlatformConfigBuilder().withPlatformLevel("0.12").addToEnvironment("K", "V");
        PlatformConfigBuilder two = new PlatformConfigBuilder().withPlatformLevel("0.12").addToEnvironment("K", "V");
        assertEquals(one, two);
        assertEquals(one.hashCode(), two.hashCode());
        assertNotEquals(one, new PlatformConfigBuilder().withPlatformLevel("0.13").addToEnvironment("K", "V"));

        // The copy constructor starts from another builder's values, so copies of equal builders
        // must also be equal.
        PlatformConfigBuilder wrapsOne = new PlatformConfigBuilder(one);
        PlatformConfigBuilder wrapsTwo = new PlatformConfigBuilder(two);
        assertEquals(wrapsOne, wrapsTwo);
        assertEquals(wrapsOne.hashCode(), wrapsTwo.hashCode());
        assertEquals("0.12", wrapsOne.build().getPlatformLevel());

        RegistryAuthConfigBuilder auth = new RegistryAuthConfigBuilder().withUsername("user");
        assertEquals(auth.hashCode(), new RegistryAuthConfigBuilder().withUsername("user").hashCode());
        assertNotEquals(auth, new RegistryAuthConfigBuilder().withUsername("other"));
        // The lookup uses a separately built key, so it finds "found" only if
        // DockerConfigBuilder's equals and hashCode compare the auth config values.
        Map<DockerConfigBuilder, String> byBuilder = new HashMap<>();
        byBuilder.put(new DockerConfigBuilder().addToAuthConfigs(auth.build()), "found");
        assertEquals("found", byBuilder.get(new DockerConfigBuilder().addToAuthConfigs(auth.build())));
        assertTrue(new DockerConfigBuilder().addToAuthConfigs(auth.build()).hasAuthConfigs());
    }
}
