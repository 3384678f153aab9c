/*
 * Adds a way back to a builder on top of BuildConfig. The constructor passes the same ten values
 * through unchanged, and edit() hands this object to a new BuildConfigBuilder, so each call starts
 * a fresh builder.
 */
package dev.lanvomex.buildpack;

import dev.lanvomex.buildpack.builder.Editable;
import dev.lanvomex.buildpack.config.CacheConfig;
import dev.lanvomex.buildpack.config.DockerConfig;
import dev.lanvomex.buildpack.config.ImageReference;
import dev.lanvomex.buildpack.config.LogConfig;
import dev.lanvomex.buildpack.config.PlatformConfig;
import dev.lanvomex.buildpack.docker.Content;

import java.util.List;

/**
 * BuildConfig that can go back to a builder; edit() seeds it with all ten values.
 */
public class EditableBuildConfig extends BuildConfig implements Editable<BuildConfigBuilder> {
    public EditableBuildConfig(DockerConfig dockerConfig, CacheConfig buildCacheConfig, CacheConfig launchCacheConfig, CacheConfig kanikoCacheConfig, PlatformConfig platformConfig, LogConfig logConfig, ImageReference builderImage, ImageReference runImage, ImageReference outputImage, List<Content> application) {
        // Argument order must match BuildConfig's constructor exactly; several parameters share a
        // type, so a swap would still compile.
        super(dockerConfig, buildCacheConfig, launchCacheConfig, kanikoCacheConfig, platformConfig, logConfig, builderImage, runImage, outputImage, application);
    }

    @Override
    public BuildConfigBuilder edit() {
        return new BuildConfigBuilder(this);
    }
}
