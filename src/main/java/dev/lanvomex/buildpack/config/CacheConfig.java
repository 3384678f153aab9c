package dev.lanvomex.buildpack.config;

/**
 * One build cache: the volume that holds it and whether it is deleted once the build is done.
 */
public class CacheConfig {
    private final String cacheVolumeName;
    private final Boolean deleteCacheAfterBuild;

    public CacheConfig(String cacheVolumeName, Boolean deleteCacheAfterBuild) {
        this.cacheVolumeName = cacheVolumeName;
        this.deleteCacheAfterBuild = deleteCacheAfterBuild;
    }

    public String getCacheVolumeName() {
        return this.cacheVolumeName;
    }

    public Boolean getDeleteCacheAfterBuild() {
        return this.deleteCacheAfterBuild;
    }
}
