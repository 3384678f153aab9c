package dev.lanvomex.buildpack;

import dev.lanvomex.buildpack.config.CacheConfig;
import dev.lanvomex.buildpack.config.DockerConfig;
import dev.lanvomex.buildpack.config.ImageReference;
import dev.lanvomex.buildpack.config.LogConfig;
import dev.lanvomex.buildpack.config.PlatformConfig;
import dev.lanvomex.buildpack.docker.Content;

import java.util.List;

/**
 * The whole configuration of one image build: docker, caches, platform and log settings, the
 * builder, run and output images, and the application content.
 */
public class BuildConfig {
    private final DockerConfig dockerConfig;
    private final CacheConfig buildCacheConfig;
    private final CacheConfig launchCacheConfig;
    private final CacheConfig kanikoCacheConfig;
    private final PlatformConfig platformConfig;
    private final LogConfig logConfig;
    private final ImageReference builderImage;
    private final ImageReference runImage;
    private final ImageReference outputImage;
    private final List<Content> application;

    public BuildConfig(DockerConfig dockerConfig, CacheConfig buildCacheConfig, CacheConfig launchCacheConfig, CacheConfig kanikoCacheConfig, PlatformConfig platformConfig, LogConfig logConfig, ImageReference builderImage, ImageReference runImage, ImageReference outputImage, List<Content> application) {
        this.dockerConfig = dockerConfig;
        this.buildCacheConfig = buildCacheConfig;
        this.launchCacheConfig = launchCacheConfig;
        this.kanikoCacheConfig = kanikoCacheConfig;
        this.platformConfig = platformConfig;
        this.logConfig = logConfig;
        this.builderImage = builderImage;
        this.runImage = runImage;
        this.outputImage = outputImage;
        this.application = application;
    }

    public DockerConfig getDockerConfig() {
        return this.dockerConfig;
    }

    public CacheConfig getBuildCacheConfig() {
        return this.buildCacheConfig;
    }

    public CacheConfig getLaunchCacheConfig() {
        return this.launchCacheConfig;
    }

    public CacheConfig getKanikoCacheConfig() {
        return this.kanikoCacheConfig;
    }

    public PlatformConfig getPlatformConfig() {
        return this.platformConfig;
    }

    public LogConfig getLogConfig() {
        return this.logConfig;
    }

    public ImageReference getBuilderImage() {
        return this.builderImage;
    }

    public ImageReference getRunImage() {
        return this.runImage;
    }

    public ImageReference getOutputImage() {
        return this.outputImage;
    }

    public List<Content> getApplication() {
        return this.application;
    }
}
