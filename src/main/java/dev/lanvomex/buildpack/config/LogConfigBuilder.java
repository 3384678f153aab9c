package dev.lanvomex.buildpack.config;

import dev.lanvomex.buildpack.builder.VisitableBuilder;

import java.util.Objects;

/**
 * Builds a LogConfig. Values come from fluent, which is either this builder itself or a separate
 * fluent it reads from.
 */
public class LogConfigBuilder extends LogConfigFluentImpl<LogConfigBuilder> implements VisitableBuilder<LogConfig, LogConfigBuilder> {
    LogConfigFluent<?> fluent;

    public LogConfigBuilder() {
        this.fluent = this;
    }

    public LogConfigBuilder(LogConfigFluent<?> fluent) {
        this.fluent = fluent;
    }

    /**
     * The instance's values are copied onto the given fluent, not onto this builder's own fields.
     */
    public LogConfigBuilder(LogConfigFluent<?> fluent, LogConfig instance) {
        this.fluent = fluent;
        fluent.withLogLevel(instance.getLogLevel());
        fluent.withUseTimestamps(instance.getUseTimestamps());
        fluent.withLogger(instance.getLogger());
    }

    public LogConfigBuilder(LogConfig instance) {
        this.fluent = this;
        this.withLogLevel(instance.getLogLevel());
        this.withUseTimestamps(instance.getUseTimestamps());
        this.withLogger(instance.getLogger());
    }

    public LogConfig build() {
        // The logger is built anew from the fluent's logger builder on each call.
        return new LogConfig(this.fluent.getLogLevel(), this.fluent.getUseTimestamps(), this.fluent.getLogger());
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            if (!super.equals(o)) {
                return false;
            } else {
                LogConfigBuilder that = (LogConfigBuilder)o;
                // A self-referencing fluent is not compared here, because super.equals has already
                // compared this builder's own fields.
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
