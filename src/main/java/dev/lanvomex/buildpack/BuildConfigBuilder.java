/*
 * Builds a BuildConfig from ten values held in a BuildConfigFluent. Some constructors make the
 * builder its own fluent, and others write into an outside fluent passed in. The constructors that
 * take an instance first copy every value of an existing BuildConfig into that fluent. build()
 * reads all ten values back from the fluent and hands them to a new EditableBuildConfig. equals
 * and hashCode add the fluent and the validation flag to the inherited field comparison.
 */
package dev.lanvomex.buildpack;

import dev.lanvomex.buildpack.builder.VisitableBuilder;

import java.util.Objects;

public class BuildConfigBuilder extends BuildConfigFluentImpl<BuildConfigBuilder> implements VisitableBuilder<BuildConfig, BuildConfigBuilder> {
    /**
     * The object build() reads from. It is this builder itself unless an outside fluent is given,
     * and in that case build() ignores the builder's own inherited fields.
     */
    BuildConfigFluent<?> fluent;
    /**
     * Stored by every constructor and taken into equals and hashCode.
     */
    Boolean validationEnabled;

    public BuildConfigBuilder() {
        this(false);
    }

    public BuildConfigBuilder(Boolean validationEnabled) {
        this.fluent = this;
        this.validationEnabled = validationEnabled;
    }

    public BuildConfigBuilder(BuildConfigFluent<?> fluent) {
        this(fluent, false);
    }

    public BuildConfigBuilder(BuildConfigFluent<?> fluent, Boolean validationEnabled) {
        this.fluent = fluent;
        this.validationEnabled = validationEnabled;
    }

    public BuildConfigBuilder(BuildConfigFluent<?> fluent, BuildConfig instance) {
        this(fluent, instance, false);
    }

    /**
     * Copies each of the instance's ten values into the given fluent, not into this builder. A
     * null instance throws NullPointerException at the first getter call.
     */
    public BuildConfigBuilder(BuildConfigFluent<?> fluent, BuildConfig instance, Boolean validationEnabled) {
        this.fluent = fluent;
        fluent.withDockerConfig(instance.getDockerConfig());
        fluent.withBuildCacheConfig(instance.getBuildCacheConfig());
        fluent.withLaunchCacheConfig(instance.getLaunchCacheConfig());
        fluent.withKanikoCacheConfig(instance.getKanikoCacheConfig());
        fluent.withPlatformConfig(instance.getPlatformConfig());
        fluent.withLogConfig(instance.getLogConfig());
        fluent.withBuilderImage(instance.getBuilderImage());
        fluent.withRunImage(instance.getRunImage());
        fluent.withOutputImage(instance.getOutputImage());
        fluent.withApplication(instance.getApplication());
        this.validationEnabled = validationEnabled;
    }

    public BuildConfigBuilder(BuildConfig instance) {
        this(instance, false);
    }

    /**
     * Same copy, but into this builder's own inherited fields, which build() later reads because
     * fluent is this.
     */
    public BuildConfigBuilder(BuildConfig instance, Boolean validationEnabled) {
        this.fluent = this;
        this.withDockerConfig(instance.getDockerConfig());
        this.withBuildCacheConfig(instance.getBuildCacheConfig());
        this.withLaunchCacheConfig(instance.getLaunchCacheConfig());
        this.withKanikoCacheConfig(instance.getKanikoCacheConfig());
        this.withPlatformConfig(instance.getPlatformConfig());
        this.withLogConfig(instance.getLogConfig());
        this.withBuilderImage(instance.getBuilderImage());
        this.withRunImage(instance.getRunImage());
        this.withOutputImage(instance.getOutputImage());
        this.withApplication(instance.getApplication());
        this.validationEnabled = validationEnabled;
    }

    @Override
    public EditableBuildConfig build() {
        // Every value comes from fluent, so a builder that wraps an outside fluent builds from
        // that fluent's current state.
        return new EditableBuildConfig(fluent.getDockerConfig(), fluent.getBuildCacheConfig(), fluent.getLaunchCacheConfig(), fluent.getKanikoCacheConfig(), fluent.getPlatformConfig(), fluent.getLogConfig(), fluent.getBuilderImage(), fluent.getRunImage(), fluent.getOutputImage(), fluent.getApplication());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            if (!super.equals(o)) {
                return false;
            } else {
                BuildConfigBuilder that = (BuildConfigBuilder)o;
                if (this.fluent != null) {
                    // The comparison is skipped when the fluent is the builder itself.
                    // super.equals has already compared those fields, and calling equals on it
                    // would recurse without end.
                    if (this.fluent != this) {
                        if (!this.fluent.equals(that.fluent)) {
                            return false;
                        }
                    }
                } else if (that.fluent != null && this.fluent != this) {
                    return false;
                }

                if (this.validationEnabled != null) {
                    if (!this.validationEnabled.equals(that.validationEnabled)) {
                        return false;
                    }
                } else if (that.validationEnabled != null) {
                    return false;
                }

                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The fluent is hashed as null when it is this builder, because hashing it would call this
        // hashCode again without end.
        return Objects.hash(new Object[]{this.fluent != this ? this.fluent : null, this.validationEnabled, super.hashCode()});
    }
}
