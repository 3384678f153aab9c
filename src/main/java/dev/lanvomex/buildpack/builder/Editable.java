package dev.lanvomex.buildpack.builder;

/**
 * A built value that can go back to a builder seeded with its own values.
 */
public interface Editable<T> {
    T edit();
}
