package dev.lanvomex.buildpack.docker;

import dev.lanvomex.buildpack.builder.Fluent;

/**
 * Fluent contract for a StringContent's path, mode and content. Each has method reports only
 * whether its value is non-null.
 */
public interface StringContentFluent<A extends StringContentFluent<A>> extends Fluent<A> {
    String getPath();

    A withPath(String path);

    Boolean hasPath();

    Integer getMode();

    A withMode(Integer mode);

    Boolean hasMode();

    String getContent();

    A withContent(String content);

    Boolean hasContent();
}
