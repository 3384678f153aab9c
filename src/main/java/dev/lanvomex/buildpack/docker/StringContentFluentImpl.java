/*
 * Holds the mutable path, mode and text that StringContentBuilder, which extends this class, reads
 * back when it builds a StringContent. Each with method stores its argument and returns this cast
 * to A, so calls chain and keep the caller's own type. equals compares the three values field by
 * field, and hashCode mixes them with BaseFluent's hash.
 */
package dev.lanvomex.buildpack.docker;

import dev.lanvomex.buildpack.builder.BaseFluent;

import java.util.Objects;

/**
 * Fluent state for one StringContent. Each value is stored as given, and null means unset.
 */
public class StringContentFluentImpl<A extends StringContentFluent<A>> extends BaseFluent<A> implements StringContentFluent<A> {
    private String path;
    private Integer mode;
    /**
     * An empty string counts as set, since hasContent tests only for null.
     */
    private String content;

    public StringContentFluentImpl() {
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

    public String getContent() {
        return this.content;
    }

    public A withContent(String content) {
        this.content = content;
        return (A)this;
    }

    public Boolean hasContent() {
        return this.content != null;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            // Only the exact same runtime class reaches here, so a builder never equals a plain
            // fluent with the same values; each field matches when both sides are null or equals
            // holds.
            StringContentFluentImpl that = (StringContentFluentImpl)o;
            if (this.path != null) {
                if (!this.path.equals(that.path)) {
                    return false;
                }
            } else if (that.path != null) {
                return false;
            }

            if (this.mode != null) {
                if (!this.mode.equals(that.mode)) {
                    return false;
                }
            } else if (that.mode != null) {
                return false;
            }

            // String.equals compares characters, so equal text held in different objects still
            // matches.
            if (this.content != null) {
                if (!this.content.equals(that.content)) {
                    return false;
                }
            } else if (that.content != null) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Objects.hash(new Object[]{this.path, this.mode, this.content, super.hashCode()});
    }
}
