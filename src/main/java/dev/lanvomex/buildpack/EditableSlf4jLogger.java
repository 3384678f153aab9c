/*
 * Slf4jLogger subclass whose edit() returns a Slf4jLoggerBuilder holding this logger's name, ready
 * to change and build again.
 */
package dev.lanvomex.buildpack;

import dev.lanvomex.buildpack.builder.Editable;

public class EditableSlf4jLogger extends Slf4jLogger implements Editable<Slf4jLoggerBuilder> {
    public EditableSlf4jLogger(String name) {
        super(name);
    }

    public EditableSlf4jLogger(Class c) {
        super(c);
    }

    @Override
    public Slf4jLoggerBuilder edit() {
        return new Slf4jLoggerBuilder(this);
    }
}
