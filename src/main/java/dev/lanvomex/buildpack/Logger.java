package dev.lanvomex.buildpack;

/**
 * Where a build's log goes. SystemLogger and Slf4jLogger are the two kinds that LogConfig takes.
 */
public interface Logger {
}
