package dev.lanvomex.buildpack.builder;

/**
 * A nested builder; and() writes its value back and returns the enclosing fluent N.
 */
public interface Nested<N> {
    N and();
}
