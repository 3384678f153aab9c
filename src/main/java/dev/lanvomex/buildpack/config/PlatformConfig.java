package dev.lanvomex.buildpack.config;

import java.util.Map;

/**
 * Platform settings of a build: the platform level, the lifecycle image, the environment, whether
 * the builder is trusted, and a script for debugging the phases.
 */
public class PlatformConfig {
    private final String platformLevel;
    private final ImageReference lifecycleImage;
    private final Map<String, String> environment;
    private final Boolean trustBuilder;
    private final String phaseDebugScript;

    public PlatformConfig(String platformLevel, ImageReference lifecycleImage, Map<String, String> environment, Boolean trustBuilder, String phaseDebugScript) {
        this.platformLevel = platformLevel;
        this.lifecycleImage = lifecycleImage;
        this.environment = environment;
        this.trustBuilder = trustBuilder;
        this.phaseDebugScript = phaseDebugScript;
    }

    public String getPlatformLevel() {
        return this.platformLevel;
    }

    public ImageReference getLifecycleImage() {
        return this.lifecycleImage;
    }

    public Map<String, String> getEnvironment() {
        return this.environment;
    }

    public Boolean getTrustBuilder() {
        return this.trustBuilder;
    }

    public String getPhaseDebugScript() {
        return this.phaseDebugScript;
    }
}
