/*
 * Fluent contract for a system logger's single ANSI colour flag: read it, set it with chaining,
 * and report whether it is present.
 */
package dev.lanvomex.buildpack;

import dev.lanvomex.buildpack.builder.Fluent;

public interface SystemLoggerFluent<A extends SystemLoggerFluent<A>> extends Fluent<A> {
    boolean isAnsiColorEnabled();

    A withAnsiColorEnabled(boolean ansiColorEnabled);

    Boolean hasAnsiColorEnabled();
}
