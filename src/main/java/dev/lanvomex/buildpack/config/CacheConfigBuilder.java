/*
 * Moves a cache's volume name and delete flag between a CacheConfig and a fluent. The constructors
 * either start empty, point at another fluent, or copy an existing CacheConfig in, and build()
 * reads both values back through fluent each time it is called. Equality checks the inherited
 * field state first and adds fluent only when it is a separate object.
 */
package dev.lanvomex.buildpack.config;

import dev.lanvomex.buildpack.builder.VisitableBuilder;

import java.util.Objects;

/**
 * Builds a CacheConfig. Values come from fluent, which is either this builder itself or a separate
 * fluent it reads from.
 */
public class CacheConfigBuilder extends CacheConfigFluentImpl<CacheConfigBuilder> implements VisitableBuilder<CacheConfig, CacheConfigBuilder> {
    /**
     * Set by each constructor; build(), equals and hashCode read it.
     */
    CacheConfigFluent<?> fluent;

    public CacheConfigBuilder() {
        this.fluent = this;
    }

    public CacheConfigBuilder(CacheConfigFluent<?> fluent) {
        this.fluent = fluent;
    }

    /**
     * The values go onto the given fluent, not onto this builder's own fields, so build() finds
     * them there. instance must be non-null, since its getters are called.
     */
    public CacheConfigBuilder(CacheConfigFluent<?> fluent, CacheConfig instance) {
        this.fluent = fluent;
        fluent.withCacheVolumeName(instance.getCacheVolumeName());
        fluent.withDeleteCacheAfterBuild(instance.getDeleteCacheAfterBuild());
    }

    public CacheConfigBuilder(CacheConfig instance) {
        this.fluent = this;
        this.withCacheVolumeName(instance.getCacheVolumeName());
        this.withDeleteCacheAfterBuild(instance.getDeleteCacheAfterBuild());
    }

    /**
     * Reads fluent when called, so later with... calls show up in the next build; each call makes
     * a new CacheConfig.
     */
    public CacheConfig build() {
        return new CacheConfig(this.fluent.getCacheVolumeName(), this.fluent.getDeleteCacheAfterBuild());
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            if (!super.equals(o)) {
                return false;
            } else {
                CacheConfigBuilder that = (CacheConfigBuilder)o;
                // When fluent is this builder, only the inherited fields decide the result, and
                // that.fluent is not looked at.
                if (this.fluent != null && this.fluent != this) {
                    if (!this.fluent.equals(that.fluent)) {
                        return false;
                    }
                } else if (that.fluent != null && this.fluent != this) {
                    return false;
                }

                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Leaves fluent out when it is this builder, as equals does; hashing it would recurse.
     */
    public int hashCode() {
        return Objects.hash(new Object[]{this.fluent != this ? this.fluent : null, super.hashCode()});
    }
}
