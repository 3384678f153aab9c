/*
 * Declares the chainable accessors of a platform configuration: for each property a getter, a with
 * method that returns the self type A so calls can be chained, and a has check, plus add and
 * remove operations on the environment map by single entry or by whole map.
 */
package dev.lanvomex.buildpack.config;

import dev.lanvomex.buildpack.builder.Fluent;

import java.util.Map;

public interface PlatformConfigFluent<A extends PlatformConfigFluent<A>> extends Fluent<A> {
    String getPlatformLevel();

    A withPlatformLevel(String platformLevel);

    Boolean hasPlatformLevel();

    A addToEnvironment(String key, String value);

    A addToEnvironment(Map<String, String> map);

    A removeFromEnvironment(String key);

    A removeFromEnvironment(Map<String, String> map);

    Map<String, String> getEnvironment();

    A withEnvironment(Map<String, String> environment);

    Boolean hasEnvironment();

    ImageReference getLifecycleImage();

    A withLifecycleImage(ImageReference lifecycleImage);

    Boolean hasLifecycleImage();

    A withNewLifecycleImage(String reference);

    Boolean getTrustBuilder();

    A withTrustBuilder(Boolean trustBuilder);

    Boolean hasTrustBuilder();

    String getPhaseDebugScript();

    A withPhaseDebugScript(String phaseDebugScript);

    Boolean hasPhaseDebugScript();
}
