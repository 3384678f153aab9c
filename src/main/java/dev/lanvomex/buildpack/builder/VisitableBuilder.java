package dev.lanvomex.buildpack.builder;

/**
 * A builder of T. V is the concrete builder type.
 */
public interface VisitableBuilder<T, V extends VisitableBuilder<T, V>> {
    T build();
}
