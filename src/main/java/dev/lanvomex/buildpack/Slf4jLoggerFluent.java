package dev.lanvomex.buildpack;

import dev.lanvomex.buildpack.builder.Fluent;

/**
 * Fluent contract for the name that Slf4jLoggerBuilder passes to the logger.
 */
public interface Slf4jLoggerFluent<A extends Slf4jLoggerFluent<A>> extends Fluent<A> {
    String getName();

    A withName(String name);

    Boolean hasName();
}
