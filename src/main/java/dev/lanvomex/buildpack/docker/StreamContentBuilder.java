/*
 * Moves a StreamContent's path, mode and stream between the built value and a fluent. A
 * constructor either points at a fluent, copies an instance onto a fluent, or copies an instance
 * onto this builder itself. build() always reads through fluent, and equality checks the inherited
 * fields before it looks at fluent.
 */
package dev.lanvomex.buildpack.docker;

import dev.lanvomex.buildpack.builder.VisitableBuilder;

import java.util.Objects;

/**
 * Builds a StreamContent. Values come from fluent, which is either this builder itself or a
 * separate fluent it reads from.
 */
public class StreamContentBuilder extends StreamContentFluentImpl<StreamContentBuilder> implements VisitableBuilder<StreamContent, StreamContentBuilder> {
    /**
     * Set once per constructor; build(), equals and hashCode read it.
     */
    StreamContentFluent<?> fluent;

    public StreamContentBuilder(StreamContentFluent<?> fluent) {
        this.fluent = fluent;
    }

    /**
     * Path, mode and stream are written onto the given fluent, in that order. instance must be
     * non-null, since its getters are called.
     */
    public StreamContentBuilder(StreamContentFluent<?> fluent, StreamContent instance) {
        this.fluent = fluent;
        fluent.withPath(instance.getPath());
        fluent.withMode(instance.getMode());
        fluent.withStream(instance.getStream());
    }

    public StreamContentBuilder(StreamContent instance) {
        this.fluent = this;
        this.withPath(instance.getPath());
        this.withMode(instance.getMode());
        this.withStream(instance.getStream());
    }

    /**
     * Makes a new StreamContent from whatever fluent holds at call time; nothing here reads from
     * the stream.
     */
    public StreamContent build() {
        return new StreamContent(this.fluent.getPath(), this.fluent.getMode(), this.fluent.getStream());
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            if (!super.equals(o)) {
                return false;
            } else {
                StreamContentBuilder that = (StreamContentBuilder)o;
                // A separate fluent must equal that's fluent. When fluent is this builder, the
                // inherited fields alone decide.
                if (this.fluent != null && this.fluent != this) {
                    if (!this.fluent.equals(that.fluent)) {
                        return false;
                    }
                } else if (that.fluent != null && this.fluent != this) {
                    return false;
                }

                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Leaves fluent out when it is this builder, as equals does; hashing it would recurse.
     */
    public int hashCode() {
        return Objects.hash(new Object[]{this.fluent != this ? this.fluent : null, super.hashCode()});
    }
}
