/*
 * Keeps a cache volume name and a delete flag for cache builders. Each with method overwrites one
 * value and returns the object as A for chaining, and the has methods test for non-null. equals
 * and hashCode use exactly these two values, so builders holding the same pair compare equal.
 */
package dev.lanvomex.buildpack.config;

import dev.lanvomex.buildpack.builder.BaseFluent;

import java.util.Objects;

/**
 * Fluent state for one cache. Each value is stored as given, and null means unset.
 */
public class CacheConfigFluentImpl<A extends CacheConfigFluent<A>> extends BaseFluent<A> implements CacheConfigFluent<A> {
    private String cacheVolumeName;
    /**
     * Boxed so that null can stand for unset, apart from an explicit false;
     * hasDeleteCacheAfterBuild returns false only in the null case.
     */
    private Boolean deleteCacheAfterBuild;

    public CacheConfigFluentImpl() {
    }

    public String getCacheVolumeName() {
        return this.cacheVolumeName;
    }

    public A withCacheVolumeName(String cacheVolumeName) {
        this.cacheVolumeName = cacheVolumeName;
        return (A)this;
    }

    public Boolean hasCacheVolumeName() {
        return this.cacheVolumeName != null;
    }

    public Boolean getDeleteCacheAfterBuild() {
        return this.deleteCacheAfterBuild;
    }

    public A withDeleteCacheAfterBuild(Boolean deleteCacheAfterBuild) {
        this.deleteCacheAfterBuild = deleteCacheAfterBuild;
        return (A)this;
    }

    public Boolean hasDeleteCacheAfterBuild() {
        return this.deleteCacheAfterBuild != null;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            CacheConfigFluentImpl that = (CacheConfigFluentImpl)o;
            // Null-safe comparison: two nulls match, while null against a value, in either order,
            // does not.
            if (this.cacheVolumeName != null) {
                if (!this.cacheVolumeName.equals(that.cacheVolumeName)) {
                    return false;
                }
            } else if (that.cacheVolumeName != null) {
                return false;
            }

            if (this.deleteCacheAfterBuild != null) {
                if (!this.deleteCacheAfterBuild.equals(that.deleteCacheAfterBuild)) {
                    return false;
                }
            } else if (that.deleteCacheAfterBuild != null) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    public int hashCode() {
        // super.hashCode() is always 0, so two objects with the same name and flag hash alike.
        return Objects.hash(new Object[]{this.cacheVolumeName, this.deleteCacheAfterBuild, super.hashCode()});
    }
}
