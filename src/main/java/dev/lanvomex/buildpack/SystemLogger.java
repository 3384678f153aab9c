package dev.lanvomex.buildpack;

/**
 * Logs to the system console, in ANSI colour unless that is turned off.
 */
public class SystemLogger implements Logger {
    private final boolean ansiColorEnabled;

    public SystemLogger() {
        this(true);
    }

    public SystemLogger(boolean ansiColorEnabled) {
        this.ansiColorEnabled = ansiColorEnabled;
    }

    public boolean isAnsiColorEnabled() {
        return this.ansiColorEnabled;
    }
}
