package dev.lanvomex.buildpack.docker;

import dev.lanvomex.buildpack.builder.Fluent;

import java.io.File;

/**
 * Fluent contract for a FileContent's prefix and file. Each has method reports only whether its
 * value is non-null.
 */
public interface FileContentFluent<A extends FileContentFluent<A>> extends Fluent<A> {
    String getPrefix();

    A withPrefix(String prefix);

    Boolean hasPrefix();

    File getFile();

    A withFile(File file);

    Boolean hasFile();
}
