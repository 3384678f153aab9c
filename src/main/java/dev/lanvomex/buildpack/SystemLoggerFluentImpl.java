/*
 * Holds the ANSI colour flag for builders that extend it. The setter returns the subtype A for
 * chaining, and equality compares the flag only between instances of the exact same class.
 */
package dev.lanvomex.buildpack;

import dev.lanvomex.buildpack.builder.BaseFluent;

import java.util.Objects;

public class SystemLoggerFluentImpl<A extends SystemLoggerFluent<A>> extends BaseFluent<A> implements SystemLoggerFluent<A> {
    /**
     * A primitive, so it defaults to false and can never be absent.
     */
    private boolean ansiColorEnabled;

    public SystemLoggerFluentImpl() {
    }

    /**
     * Copies the instance's flag. A null instance throws NullPointerException.
     */
    public SystemLoggerFluentImpl(SystemLogger instance) {
        this.withAnsiColorEnabled(instance.isAnsiColorEnabled());
    }

    @Override
    public boolean isAnsiColorEnabled() {
        return this.ansiColorEnabled;
    }

    @Override
    public A withAnsiColorEnabled(boolean ansiColorEnabled) {
        this.ansiColorEnabled = ansiColorEnabled;
        // Cast to A so that chains keep the subclass type. This relies on subclasses declaring
        // themselves as A, as SystemLoggerBuilder does.
        return (A) this;
    }

    @Override
    public Boolean hasAnsiColorEnabled() {
        // Always true, because a primitive boolean has no unset state.
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            SystemLoggerFluentImpl that = (SystemLoggerFluentImpl)o;
            if (this.ansiColorEnabled != that.ansiColorEnabled) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{this.ansiColorEnabled, super.hashCode()});
    }
}
