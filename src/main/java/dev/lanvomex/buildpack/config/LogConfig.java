package dev.lanvomex.buildpack.config;

import dev.lanvomex.buildpack.Logger;

/**
 * Log settings of a build: the level, whether lines carry timestamps, and the logger they go to.
 */
public class LogConfig {
    private final String logLevel;
    private final Boolean useTimestamps;
    private final Logger logger;

    public LogConfig(String logLevel, Boolean useTimestamps, Logger logger) {
        this.logLevel = logLevel;
        this.useTimestamps = useTimestamps;
        this.logger = logger;
    }

    public String getLogLevel() {
        return this.logLevel;
    }

    public Boolean getUseTimestamps() {
        return this.useTimestamps;
    }

    public Logger getLogger() {
        return this.logger;
    }
}
