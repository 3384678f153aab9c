package dev.lanvomex.buildpack;

/**
 * Logs under a logger name; the class form takes the class's name.
 */
public class Slf4jLogger implements Logger {
    private final String name;

    public Slf4jLogger(String name) {
        this.name = name;
    }

    public Slf4jLogger(Class c) {
        this(c.getName());
    }

    public String getName() {
        return this.name;
    }
}
