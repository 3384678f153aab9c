package dev.lanvomex.buildpack.docker;

import java.io.InputStream;

/**
 * The twin of StringContent whose content is read from a stream, to be written at path with the
 * given file mode.
 */
public class StreamContent implements Content {
    private final String path;
    private final Integer mode;
    private final InputStream stream;

    public StreamContent(String path, Integer mode, InputStream stream) {
        this.path = path;
        this.mode = mode;
        this.stream = stream;
    }

    public String getPath() {
        return this.path;
    }

    public Integer getMode() {
        return this.mode;
    }

    public InputStream getStream() {
        return this.stream;
    }
}
