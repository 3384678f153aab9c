package dev.lanvomex.buildpack.docker;

import dev.lanvomex.buildpack.builder.Fluent;

import java.io.InputStream;

/**
 * Fluent contract for a StreamContent's path, mode and stream. Each has method reports only whether
 * its value is non-null.
 */
public interface StreamContentFluent<A extends StreamContentFluent<A>> extends Fluent<A> {
    String getPath();

    A withPath(String path);

    Boolean hasPath();

    Integer getMode();

    A withMode(Integer mode);

    Boolean hasMode();

    InputStream getStream();

    A withStream(InputStream stream);

    Boolean hasStream();
}
