package dev.lanvomex.buildpack.config;

import dev.lanvomex.buildpack.Logger;
import dev.lanvomex.buildpack.Slf4jLogger;
import dev.lanvomex.buildpack.Slf4jLoggerFluent;
import dev.lanvomex.buildpack.SystemLogger;
import dev.lanvomex.buildpack.SystemLoggerFluent;
import dev.lanvomex.buildpack.builder.Fluent;
import dev.lanvomex.buildpack.builder.Nested;

/**
 * Fluent contract for the log settings. The logger is one slot that holds either a SystemLogger or
 * an Slf4jLogger.
 */
public interface LogConfigFluent<A extends LogConfigFluent<A>> extends Fluent<A> {
    String getLogLevel();

    A withLogLevel(String logLevel);

    Boolean hasLogLevel();

    Boolean getUseTimestamps();

    A withUseTimestamps(Boolean useTimestamps);

    Boolean hasUseTimestamps();

    /**
     * Deprecated next to buildLogger, yet LogConfigBuilder.build() still reads through this getter.
     */
    @Deprecated
    Logger getLogger();

    Logger buildLogger();

    /**
     * Null, or a Logger of any other kind than the two known ones, leaves the logger as it was.
     */
    A withLogger(Logger logger);

    Boolean hasLogger();

    A withSystemLogger(SystemLogger systemLogger);

    SystemLoggerNested<A> withNewSystemLogger();

    SystemLoggerNested<A> withNewSystemLoggerLike(SystemLogger item);

    A withNewSystemLogger(boolean ansiColorEnabled);

    A withSlf4jLogger(Slf4jLogger slf4jLogger);

    Slf4jLoggerNested<A> withNewSlf4jLogger();

    Slf4jLoggerNested<A> withNewSlf4jLoggerLike(Slf4jLogger item);

    A withNewSlf4jLogger(String name);

    A withNewSlf4jLogger(Class c);

    /**
     * Nested builders for the logger; and() or the matching end... method returns the parent
     * fluent of type N.
     */
    public interface SystemLoggerNested<N> extends Nested<N>, SystemLoggerFluent<SystemLoggerNested<N>> {
        N and();

        N endSystemLogger();
    }

    public interface Slf4jLoggerNested<N> extends Nested<N>, Slf4jLoggerFluent<Slf4jLoggerNested<N>> {
        N and();

        N endSlf4jLogger();
    }
}
