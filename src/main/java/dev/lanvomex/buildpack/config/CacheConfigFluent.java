package dev.lanvomex.buildpack.config;

import dev.lanvomex.buildpack.builder.Fluent;

/**
 * Fluent contract for one cache's volume name and delete flag. Each has method reports only whether
 * its value is non-null.
 */
public interface CacheConfigFluent<A extends CacheConfigFluent<A>> extends Fluent<A> {
    String getCacheVolumeName();

    A withCacheVolumeName(String cacheVolumeName);

    Boolean hasCacheVolumeName();

    Boolean getDeleteCacheAfterBuild();

    A withDeleteCacheAfterBuild(Boolean deleteCacheAfterBuild);

    Boolean hasDeleteCacheAfterBuild();
}
