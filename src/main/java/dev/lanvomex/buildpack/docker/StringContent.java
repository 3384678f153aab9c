package dev.lanvomex.buildpack.docker;

/**
 * Content given as a string, to be written at path with the given file mode.
 */
public class StringContent implements Content {
    private final String path;
    private final Integer mode;
    private final String content;

    public StringContent(String path, Integer mode, String content) {
        this.path = path;
        this.mode = mode;
        this.content = content;
    }

    public String getPath() {
        return this.path;
    }

    public Integer getMode() {
        return this.mode;
    }

    public String getContent() {
        return this.content;
    }
}
