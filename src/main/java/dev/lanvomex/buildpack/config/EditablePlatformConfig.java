package dev.lanvomex.buildpack.config;

import dev.lanvomex.buildpack.builder.Editable;

import java.util.Map;

/**
 * PlatformConfig that can go back to a builder; edit() seeds it with the five values.
 */
public class EditablePlatformConfig extends PlatformConfig implements Editable<PlatformConfigBuilder> {
    public EditablePlatformConfig(String platformLevel, ImageReference lifecycleImage, Map<String, String> environment, Boolean trustBuilder, String phaseDebugScript) {
        super(platformLevel, lifecycleImage, environment, trustBuilder, phaseDebugScript);
    }

    public PlatformConfigBuilder edit() {
        return new PlatformConfigBuilder(this);
    }
}
