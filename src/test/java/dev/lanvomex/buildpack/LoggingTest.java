/*
 * Tests how LogConfigBuilder holds its one logger and how the editable logger types copy values. A
 * log config takes a SystemLogger or Slf4jLogger, while a null or unknown logger leaves the
 * current one in place. The probe subclass reads the protected _visitables map to count tracked
 * loggers, and edited copies must build equal values without changing the original.
 */
package dev.lanvomex.buildpack;

import dev.lanvomex.buildpack.config.LogConfig;
import dev.lanvomex.buildpack.config.LogConfigBuilder;
import dev.lanvomex.buildpack.config.LogConfigFluentImpl;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LoggingTest {
    @Test
    void logConfigTakesEitherKnownLoggerAndKeepsItOtherwise() {
        // The false argument sets ANSI color off, as the cast and check below show.
        LogConfigBuilder builder = new LogConfigBuilder().withLogLevel("info").withUseTimestamps(true).withNewSystemLogger(false);
        LogConfig config = builder.build();
        assertEquals("info", config.getLogLevel());
        assertTrue(config.getUseTimestamps());
        assertFalse(((SystemLogger)config.getLogger()).isAnsiColorEnabled());

        // Built from a class, the logger takes that class's full name.
        builder.withNewSlf4jLogger(LoggingTest.class);
        assertEquals(LoggingTest.class.getName(), ((Slf4jLogger)builder.build().getLogger()).getName());
        // Neither null nor a Logger of an unknown kind replaces the stored Slf4j logger, and
        // neither throws.
        builder.withLogger(null).withLogger(new Logger() {});
        assertEquals(LoggingTest.class.getName(), ((Slf4jLogger)builder.build().getLogger()).getName());

        // A null system logger clears the logger, unlike the null passed to withLogger above.
        builder.withSystemLogger(null);
        assertFalse(builder.hasLogger());
        LoggerProbe probe = new LoggerProbe().withNewSystemLogger(true).withLogger(new Slf4jLogger("build"));
        // Setting a second logger leaves one tracked entry, not two.
        assertEquals(1, probe.visitableLoggers());

        // ANSI color is on when left unset, whether built directly or nested.
        assertTrue(new SystemLoggerBuilder().build().isAnsiColorEnabled());
        assertTrue(((SystemLogger)new LogConfigBuilder().withNewSystemLogger().endSystemLogger().build().getLogger()).isAnsiColorEnabled());
    }

    static class LoggerProbe extends LogConfigFluentImpl<LoggerProbe> {
        int visitableLoggers() {
            return this._visitables.get("logger").size();
        }
    }

    @Test
    void editedLoggersBuildTheSameValuesAndLeaveTheOriginal() {
        EditableSystemLogger system = new SystemLoggerBuilder().withAnsiColorEnabled(false).build();
        assertFalse(system.edit().build().isAnsiColorEnabled());
        // The change goes into a new builder that is dropped, so the original stays false.
        system.edit().withAnsiColorEnabled(true).build();
        assertFalse(system.isAnsiColorEnabled());

        EditableSlf4jLogger slf4j = new Slf4jLoggerBuilder().withName("build").build();
        assertEquals("build", slf4j.edit().build().getName());
        assertEquals(new Slf4jLoggerBuilder().withName("build"), slf4j.edit());
        assertEquals(new Slf4jLoggerBuilder().withName("build").hashCode(), slf4j.edit().hashCode());
        assertEquals(system.edit().hashCode(), system.edit().hashCode());
        // Setting ANSI color to false explicitly is not equal to leaving it unset.
        assertNotEquals(new SystemLoggerBuilder(false).withAnsiColorEnabled(false), new SystemLoggerBuilder(false));
    }
}
