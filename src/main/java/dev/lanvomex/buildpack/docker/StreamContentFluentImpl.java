/*
 * Holds the mutable path, mode and stream that StreamContentBuilder, which extends this class,
 * reads back when it builds a StreamContent. Each with method stores its argument and returns this
 * cast to A, so calls chain. equals compares the three values field by field, and hashCode mixes
 * them with BaseFluent's hash.
 */
package dev.lanvomex.buildpack.docker;

import dev.lanvomex.buildpack.builder.BaseFluent;

import java.io.InputStream;
import java.util.Objects;

/**
 * Fluent state for one StreamContent. Each value is stored as given, and null means unset. Streams
 * are compared by identity.
 */
public class StreamContentFluentImpl<A extends StreamContentFluent<A>> extends BaseFluent<A> implements StreamContentFluent<A> {
    private String path;
    /**
     * Boxed, so null can stand for an unset mode; callers pass octal literals such as 0600, which
     * is 384.
     */
    private Integer mode;
    private InputStream stream;

    public StreamContentFluentImpl() {
    }

    public String getPath() {
        return this.path;
    }

    public A withPath(String path) {
        this.path = path;
        return (A)this;
    }

    public Boolean hasPath() {
        return this.path != null;
    }

    public Integer getMode() {
        return this.mode;
    }

    public A withMode(Integer mode) {
        this.mode = mode;
        return (A)this;
    }

    public Boolean hasMode() {
        return this.mode != null;
    }

    public InputStream getStream() {
        return this.stream;
    }

    public A withStream(InputStream stream) {
        this.stream = stream;
        return (A)this;
    }

    public Boolean hasStream() {
        return this.stream != null;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            // Only the exact same runtime class reaches here; each field matches when both sides
            // are null or equals holds.
            StreamContentFluentImpl that = (StreamContentFluentImpl)o;
            if (this.path != null) {
                if (!this.path.equals(that.path)) {
                    return false;
                }
            } else if (that.path != null) {
                return false;
            }

            // Integer.equals compares values, so two separately boxed modes of 384 match even when
            // they are different objects.
            if (this.mode != null) {
                if (!this.mode.equals(that.mode)) {
                    return false;
                }
            } else if (that.mode != null) {
                return false;
            }

            // Two fluents over different streams holding the same bytes are therefore unequal.
            if (this.stream != null) {
                if (!this.stream.equals(that.stream)) {
                    return false;
                }
            } else if (that.stream != null) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Objects.hash(new Object[]{this.path, this.mode, this.stream, super.hashCode()});
    }
}
