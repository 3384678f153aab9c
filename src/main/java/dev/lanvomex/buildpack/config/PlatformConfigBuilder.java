/*
 * Turns the values collected by the platform configuration fluent into an EditablePlatformConfig.
 * The builder either uses itself as the source of values or reads from another fluent passed to
 * its constructor. build() always reads through the fluent field, so when an external fluent is
 * given, values set directly on this builder are not used. Constructors that take an existing
 * PlatformConfig first copy its five properties into that fluent.
 */
package dev.lanvomex.buildpack.config;

import dev.lanvomex.buildpack.builder.VisitableBuilder;

import java.util.Objects;

public class PlatformConfigBuilder extends PlatformConfigFluentImpl<PlatformConfigBuilder> implements VisitableBuilder<PlatformConfig, PlatformConfigBuilder> {
    /**
     * Source that build() reads from; set to this unless another fluent is supplied.
     */
    PlatformConfigFluent<?> fluent;
    /**
     * Stored as given; false when a constructor without it is used.
     */
    Boolean validationEnabled;

    public PlatformConfigBuilder() {
        this(false);
    }

    public PlatformConfigBuilder(Boolean validationEnabled) {
        this.fluent = this;
        this.validationEnabled = validationEnabled;
    }

    public PlatformConfigBuilder(PlatformConfigFluent<?> fluent) {
        this(fluent, false);
    }

    public PlatformConfigBuilder(PlatformConfigFluent<?> fluent, Boolean validationEnabled) {
        this.fluent = fluent;
        this.validationEnabled = validationEnabled;
    }

    public PlatformConfigBuilder(PlatformConfigFluent<?> fluent, PlatformConfig instance) {
        this(fluent, instance, false);
    }

    /**
     * Writes the instance's values into the supplied fluent rather than into this builder's own
     * fields.
     */
    public PlatformConfigBuilder(PlatformConfigFluent<?> fluent, PlatformConfig instance, Boolean validationEnabled) {
        this.fluent = fluent;
        fluent.withPlatformLevel(instance.getPlatformLevel());
        fluent.withLifecycleImage(instance.getLifecycleImage());
        fluent.withEnvironment(instance.getEnvironment());
        fluent.withTrustBuilder(instance.getTrustBuilder());
        fluent.withPhaseDebugScript(instance.getPhaseDebugScript());
        this.validationEnabled = validationEnabled;
    }

    public PlatformConfigBuilder(PlatformConfig instance) {
        this(instance, false);
    }

    public PlatformConfigBuilder(PlatformConfig instance, Boolean validationEnabled) {
        this.fluent = this;
        this.withPlatformLevel(instance.getPlatformLevel());
        this.withLifecycleImage(instance.getLifecycleImage());
        this.withEnvironment(instance.getEnvironment());
        this.withTrustBuilder(instance.getTrustBuilder());
        this.withPhaseDebugScript(instance.getPhaseDebugScript());
        this.validationEnabled = validationEnabled;
    }

    public EditablePlatformConfig build() {
        // Arguments must follow the constructor's parameter order; platformLevel and
        // phaseDebugScript are both Strings, so swapping them would still compile.
        return new EditablePlatformConfig(this.fluent.getPlatformLevel(), this.fluent.getLifecycleImage(), this.fluent.getEnvironment(), this.fluent.getTrustBuilder(), this.fluent.getPhaseDebugScript());
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            if (!super.equals(o)) {
                return false;
            } else {
                PlatformConfigBuilder that = (PlatformConfigBuilder)o;
                // A fluent that is this builder itself is left out, since comparing it would call
                // back into this equals; in that case the other builder's fluent is not checked at
                // all.
                if (this.fluent != null && this.fluent != this) {
                    if (!this.fluent.equals(that.fluent)) {
                        return false;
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

    public int hashCode() {
        // The self-reference is hashed as null for the same reason equals skips it.
        return Objects.hash(new Object[]{this.fluent != this ? this.fluent : null, this.validationEnabled, super.hashCode()});
    }
}
