/*
 * Builds an EditableSystemLogger from one boolean, the ANSI colour flag, held in a fluent. Unlike
 * the other builders, the constructors without an instance still go through an instance-copying
 * constructor. They use a newly constructed SystemLogger as the source of the flag. build() reads
 * the flag from the fluent, and equals and hashCode add the fluent and the validation flag to the
 * inherited comparison.
 */
package dev.lanvomex.buildpack;

import dev.lanvomex.buildpack.builder.VisitableBuilder;

import java.util.Objects;

public class SystemLoggerBuilder extends SystemLoggerFluentImpl<SystemLoggerBuilder> implements VisitableBuilder<SystemLogger, SystemLoggerBuilder> {
    SystemLoggerFluent<?> fluent;
    Boolean validationEnabled;

    public SystemLoggerBuilder() {
        this(false);
    }

    public SystemLoggerBuilder(Boolean validationEnabled) {
        // Delegates to the instance constructor, so fluent becomes this and the flag starts with a
        // fresh SystemLogger's value.
        this(new SystemLogger(), validationEnabled);
    }

    public SystemLoggerBuilder(SystemLoggerFluent<?> fluent) {
        this(fluent, false);
    }

    public SystemLoggerBuilder(SystemLoggerFluent<?> fluent, Boolean validationEnabled) {
        // Overwrites whatever flag the given fluent held with a fresh SystemLogger's value.
        this(fluent, new SystemLogger(), validationEnabled);
    }

    public SystemLoggerBuilder(SystemLoggerFluent<?> fluent, SystemLogger instance) {
        this(fluent, instance, false);
    }

    /**
     * Writes into the given fluent, not this builder's own field. A null instance throws
     * NullPointerException.
     */
    public SystemLoggerBuilder(SystemLoggerFluent<?> fluent, SystemLogger instance, Boolean validationEnabled) {
        this.fluent = fluent;
        fluent.withAnsiColorEnabled(instance.isAnsiColorEnabled());
        this.validationEnabled = validationEnabled;
    }

    public SystemLoggerBuilder(SystemLogger instance) {
        this(instance, false);
    }

    public SystemLoggerBuilder(SystemLogger instance, Boolean validationEnabled) {
        this.fluent = this;
        this.withAnsiColorEnabled(instance.isAnsiColorEnabled());
        this.validationEnabled = validationEnabled;
    }

    @Override
    public EditableSystemLogger build() {
        // Reads through fluent, so when an outside fluent is used, its flag decides the result.
        return new EditableSystemLogger(fluent.isAnsiColorEnabled());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            if (!super.equals(o)) {
                return false;
            } else {
                SystemLoggerBuilder that = (SystemLoggerBuilder)o;
                if (this.fluent != null) {
                    // Skipped when the fluent is this builder, because super.equals already
                    // compared the flag and the call would recurse.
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
        // A self-reference is hashed as null to avoid calling this hashCode again without end.
        return Objects.hash(new Object[]{this.fluent != this ? this.fluent : null, this.validationEnabled, super.hashCode()});
    }
}
