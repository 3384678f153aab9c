/*
 * SystemLogger subclass whose edit() returns a SystemLoggerBuilder holding this logger's ANSI
 * colour flag, ready to change and build again.
 */
package dev.lanvomex.buildpack;

import dev.lanvomex.buildpack.builder.Editable;

public class EditableSystemLogger extends SystemLogger implements Editable<SystemLoggerBuilder> {
    public EditableSystemLogger() {
    }

    public EditableSystemLogger(boolean ansiColorEnabled) {
        super(ansiColorEnabled);
    }

    @Override
    public SystemLoggerBuilder edit() {
        return new SystemLoggerBuilder(this);
    }
}
