/*
 * Builds an EditableSlf4jLogger from one name value held in a fluent. That fluent is either the
 * builder itself or an outside Slf4jLoggerFluent passed to a constructor. The constructors that
 * take an instance copy the existing logger's name into that fluent, and build() later reads it
 * back. equals and hashCode add the fluent and the validation flag to the inherited comparison.
 */
package dev.lanvomex.buildpack;

import dev.lanvomex.buildpack.builder.VisitableBuilder;

import java.util.Objects;

public class Slf4jLoggerBuilder extends Slf4jLoggerFluentImpl<Slf4jLoggerBuilder> implements VisitableBuilder<Slf4jLogger, Slf4jLoggerBuilder> {
    /**
     * The object build() reads the name from. It equals this builder unless an outside fluent is
     * supplied.
     */
    Slf4jLoggerFluent<?> fluent;
    Boolean validationEnabled;

    public Slf4jLoggerBuilder() {
        this(false);
    }

    public Slf4jLoggerBuilder(Boolean validationEnabled) {
        this.fluent = this;
        this.validationEnabled = validationEnabled;
    }

    public Slf4jLoggerBuilder(Slf4jLoggerFluent<?> fluent) {
        this(fluent, false);
    }

    public Slf4jLoggerBuilder(Slf4jLoggerFluent<?> fluent, Boolean validationEnabled) {
        this.fluent = fluent;
        this.validationEnabled = validationEnabled;
    }

    public Slf4jLoggerBuilder(Slf4jLoggerFluent<?> fluent, Slf4jLogger instance) {
        this(fluent, instance, false);
    }

    /**
     * Writes the instance's name into the given fluent, not into this builder. A null instance
     * throws NullPointerException.
     */
    public Slf4jLoggerBuilder(Slf4jLoggerFluent<?> fluent, Slf4jLogger instance, Boolean validationEnabled) {
        this.fluent = fluent;
        fluent.withName(instance.getName());
        this.validationEnabled = validationEnabled;
    }

    public Slf4jLoggerBuilder(Slf4jLogger instance) {
        this(instance, false);
    }

    /**
     * Same copy into this builder's own field, which build() reads because fluent is this.
     */
    public Slf4jLoggerBuilder(Slf4jLogger instance, Boolean validationEnabled) {
        this.fluent = this;
        this.withName(instance.getName());
        this.validationEnabled = validationEnabled;
    }

    @Override
    public EditableSlf4jLogger build() {
        // A builder that wraps an outside fluent builds from that fluent's name and ignores its
        // own.
        return new EditableSlf4jLogger(fluent.getName());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            if (!super.equals(o)) {
                return false;
            } else {
                Slf4jLoggerBuilder that = (Slf4jLoggerBuilder)o;
                if (this.fluent != null) {
                    // Skipped when the fluent is this builder. super.equals has already compared
                    // its fields, and the call would recurse.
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
        // A self-reference is hashed as null to avoid recursing into this hashCode.
        return Objects.hash(new Object[]{this.fluent != this ? this.fluent : null, this.validationEnabled, super.hashCode()});
    }
}
