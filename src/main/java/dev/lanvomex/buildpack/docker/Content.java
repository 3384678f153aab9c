package dev.lanvomex.buildpack.docker;

/**
 * One entry of a build's application content. FileContent, StreamContent and StringContent are
 * the known kinds.
 */
public interface Content {
}
