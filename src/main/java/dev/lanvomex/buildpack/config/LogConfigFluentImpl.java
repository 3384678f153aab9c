/*
 * Holds the settings of a log configuration (a level string, a timestamp flag and a logger) while
 * it is being assembled. The logger is kept not as a finished object but as a builder for either a
 * SystemLogger or an Slf4jLogger. Each logger setter swaps the builder held in the logger field
 * and, in the same step, the entry registered under the "logger" key of the inherited _visitables
 * map, so the two stay in step. Nested inner classes let a caller fill in a logger's properties in
 * place and then hand the built logger back through withLogger, returning to the outer chain.
 */
package dev.lanvomex.buildpack.config;

import dev.lanvomex.buildpack.Logger;
import dev.lanvomex.buildpack.Slf4jLogger;
import dev.lanvomex.buildpack.Slf4jLoggerBuilder;
import dev.lanvomex.buildpack.Slf4jLoggerFluentImpl;
import dev.lanvomex.buildpack.SystemLogger;
import dev.lanvomex.buildpack.SystemLoggerBuilder;
import dev.lanvomex.buildpack.SystemLoggerFluentImpl;
import dev.lanvomex.buildpack.builder.BaseFluent;
import dev.lanvomex.buildpack.builder.Nested;
import dev.lanvomex.buildpack.builder.VisitableBuilder;

import java.util.Objects;

public class LogConfigFluentImpl<A extends LogConfigFluent<A>> extends BaseFluent<A> implements LogConfigFluent<A> {
    private String logLevel;
    private Boolean useTimestamps;
    /**
     * Builder of the current logger, not the logger itself; null until a SystemLogger or
     * Slf4jLogger is set.
     */
    private VisitableBuilder<? extends Logger, ?> logger;

    public LogConfigFluentImpl() {
    }

    /**
     * Copies each property through its with method, so the logger becomes a fresh builder; a
     * logger of any type other than the two known ones is not carried over.
     */
    public LogConfigFluentImpl(LogConfig instance) {
        this.withLogLevel(instance.getLogLevel());

        this.withUseTimestamps(instance.getUseTimestamps());

        this.withLogger(instance.getLogger());
    }

    public String getLogLevel() {
        return this.logLevel;
    }

    public A withLogLevel(String logLevel) {
        this.logLevel = logLevel;
        return (A)this;
    }

    public Boolean hasLogLevel() {
        return this.logLevel != null;
    }

    public Boolean getUseTimestamps() {
        return this.useTimestamps;
    }

    public A withUseTimestamps(Boolean useTimestamps) {
        this.useTimestamps = useTimestamps;
        return (A)this;
    }

    public Boolean hasUseTimestamps() {
        return this.useTimestamps != null;
    }

    /**
     * Kept alongside buildLogger, which does the same; both call build() on every invocation
     * rather than returning a stored Logger.
     */
    @Deprecated
    public Logger getLogger() {
        return this.logger != null ? this.logger.build() : null;
    }

    public Logger buildLogger() {
        return this.logger != null ? this.logger.build() : null;
    }

    /**
     * Picks the builder by the argument's runtime type: a SystemLogger or an Slf4jLogger replaces
     * the current builder, while null or any other Logger type matches neither check and leaves
     * the current logger unchanged. The old builder is removed from the "logger" visitables before
     * the new one is added, so only the current one stays registered.
     */
    public A withLogger(Logger logger) {
        if (logger instanceof SystemLogger) {
            this._visitables.get("logger").remove(this.logger);
            this.logger = new SystemLoggerBuilder((SystemLogger)logger);
            this._visitables.get("logger").add(this.logger);
        }

        if (logger instanceof Slf4jLogger) {
            this._visitables.get("logger").remove(this.logger);
            this.logger = new Slf4jLoggerBuilder((Slf4jLogger)logger);
            this._visitables.get("logger").add(this.logger);
        }

        return (A)this;
    }

    public Boolean hasLogger() {
        return this.logger != null;
    }

    /**
     * Unlike withLogger, a null argument here clears the logger; the old builder is always
     * deregistered first.
     */
    public A withSystemLogger(SystemLogger systemLogger) {
        this._visitables.get("logger").remove(this.logger);
        if (systemLogger != null) {
            this.logger = new SystemLoggerBuilder(systemLogger);
            this._visitables.get("logger").add(this.logger);
        } else {
            this.logger = null;
        }

        return (A)this;
    }

    public SystemLoggerNested<A> withNewSystemLogger() {
        return new SystemLoggerNestedImpl();
    }

    /**
     * Starts a nested editor prefilled from item; this configuration changes only when the nested
     * editor's and() is called.
     */
    public SystemLoggerNested<A> withNewSystemLoggerLike(SystemLogger item) {
        return new SystemLoggerNestedImpl(item);
    }

    public A withNewSystemLogger(boolean ansiColorEnabled) {
        return this.withSystemLogger(new SystemLogger(ansiColorEnabled));
    }

    /**
     * Same steps as withSystemLogger for Slf4jLogger: null clears, otherwise the new builder is
     * registered.
     */
    public A withSlf4jLogger(Slf4jLogger slf4jLogger) {
        this._visitables.get("logger").remove(this.logger);
        if (slf4jLogger != null) {
            this.logger = new Slf4jLoggerBuilder(slf4jLogger);
            this._visitables.get("logger").add(this.logger);
        } else {
            this.logger = null;
        }

        return (A)this;
    }

    public Slf4jLoggerNested<A> withNewSlf4jLogger() {
        return new Slf4jLoggerNestedImpl();
    }

    public Slf4jLoggerNested<A> withNewSlf4jLoggerLike(Slf4jLogger item) {
        return new Slf4jLoggerNestedImpl(item);
    }

    public A withNewSlf4jLogger(String name) {
        return this.withSlf4jLogger(new Slf4jLogger(name));
    }

    public A withNewSlf4jLogger(Class c) {
        return this.withSlf4jLogger(new Slf4jLogger(c));
    }

    /**
     * Requires the exact same class, then compares only the three own fields; the logger builders
     * are compared with their own equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            LogConfigFluentImpl that = (LogConfigFluentImpl)o;
            if (this.logLevel != null) {
                if (!this.logLevel.equals(that.logLevel)) {
                    return false;
                }
            } else if (that.logLevel != null) {
                return false;
            }

            if (this.useTimestamps != null) {
                if (!this.useTimestamps.equals(that.useTimestamps)) {
                    return false;
                }
            } else if (that.useTimestamps != null) {
                return false;
            }

            if (this.logger != null) {
                if (!this.logger.equals(that.logger)) {
                    return false;
                }
            } else if (that.logger != null) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Objects.hash(new Object[]{this.logLevel, this.useTimestamps, this.logger, super.hashCode()});
    }

    /**
     * Inner class bound to the enclosing instance, with its builder created over this nested
     * fluent; and() builds the SystemLogger, installs it on the enclosing object through
     * withLogger and returns that object cast to N.
     */
    public class SystemLoggerNestedImpl<N> extends SystemLoggerFluentImpl<SystemLoggerNested<N>> implements SystemLoggerNested<N>, Nested<N> {
        SystemLoggerBuilder builder;

        SystemLoggerNestedImpl(SystemLogger item) {
            this.builder = new SystemLoggerBuilder(this, item);
        }

        SystemLoggerNestedImpl() {
            this.builder = new SystemLoggerBuilder(this);
        }

        public N and() {
            return (N) LogConfigFluentImpl.this.withLogger(this.builder.build());
        }

        public N endSystemLogger() {
            return this.and();
        }
    }

    /**
     * Same pattern for Slf4jLogger: the builder is created with this object as its fluent, and
     * endSlf4jLogger or and() builds the logger and puts it into the enclosing configuration.
     */
    public class Slf4jLoggerNestedImpl<N> extends Slf4jLoggerFluentImpl<Slf4jLoggerNested<N>> implements Slf4jLoggerNested<N>, Nested<N> {
        Slf4jLoggerBuilder builder;

        Slf4jLoggerNestedImpl(Slf4jLogger item) {
            this.builder = new Slf4jLoggerBuilder(this, item);
        }

        Slf4jLoggerNestedImpl() {
            this.builder = new Slf4jLoggerBuilder(this);
        }

        public N and() {
            return (N) LogConfigFluentImpl.this.withLogger(this.builder.build());
        }

        public N endSlf4jLogger() {
            return this.and();
        }
    }
}
