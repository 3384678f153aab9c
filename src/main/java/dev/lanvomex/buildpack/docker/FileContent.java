package dev.lanvomex.buildpack.docker;

import java.io.File;

/**
 * Content taken from a file, placed under an optional prefix (null for none).
 */
public class FileContent implements Content {
    private final String prefix;
    private final File file;

    public FileContent(String prefix, File file) {
        this.prefix = prefix;
        this.file = file;
    }

    public FileContent(File file) {
        this(null, file);
    }

    public String getPrefix() {
        return this.prefix;
    }

    public File getFile() {
        return this.file;
    }
}
