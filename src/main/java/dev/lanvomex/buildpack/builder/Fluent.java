package dev.lanvomex.buildpack.builder;

/**
 * Marker for the fluent contracts. F is the concrete self type that their setters return.
 */
public interface Fluent<F extends Fluent<F>> {
}
