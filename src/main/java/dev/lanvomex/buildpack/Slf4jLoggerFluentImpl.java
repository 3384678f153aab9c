/*
 * Stores a nullable logger name for builders of Slf4jLogger. withName sets it and returns the same
 * object typed as A, so chained calls keep the concrete builder type. equals and hashCode both
 * look only at the name.
 */
package dev.lanvomex.buildpack;

import dev.lanvomex.buildpack.builder.BaseFluent;

import java.util.Objects;

/**
 * Holds the one logger name for Slf4jLogger builders. A is the self type returned by withName.
 */
public class Slf4jLoggerFluentImpl<A extends Slf4jLoggerFluent<A>> extends BaseFluent<A> implements Slf4jLoggerFluent<A> {
    private String name;

    public Slf4jLoggerFluentImpl() {
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public A withName(String name) {
        this.name = name;
        return (A) this;
    }

    @Override
    public Boolean hasName() {
        return this.name != null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            // The getClass test above means a subclass instance never equals a plain
            // Slf4jLoggerFluentImpl, even with the same name.
            Slf4jLoggerFluentImpl that = (Slf4jLoggerFluentImpl)o;
            if (this.name != null) {
                if (!this.name.equals(that.name)) {
                    return false;
                }
            } else if (that.name != null) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // BaseFluent's hashCode is always 0, so the hash varies only with name, which matches
        // equals.
        return Objects.hash(new Object[]{this.name, super.hashCode()});
    }
}
