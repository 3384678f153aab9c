/*
 * Moves a StringContent's path, mode and text between the built value and a fluent. Constructors
 * either point at a fluent, copy an instance onto a fluent, or copy an instance onto this builder.
 * build() reads the three values through fluent each time, and equality compares the inherited
 * fields before it considers fluent.
 */
package dev.lanvomex.buildpack.docker;

import dev.lanvomex.buildpack.builder.VisitableBuilder;

import java.util.Objects;

/**
 * Builds a StringContent. Values come from fluent, which is either this builder itself or a
 * separate fluent it reads from.
 */
public class StringContentBuilder extends StringContentFluentImpl<StringContentBuilder> implements VisitableBuilder<StringContent, StringContentBuilder> {
    /**
     * Set once per constructor; build(), equals and hashCode read it.
     */
    StringContentFluent<?> fluent;

    public StringContentBuilder(StringContentFluent<?> fluent) {
        this.fluent = fluent;
    }

    /**
     * Copies path, mode and content onto the given fluent, which build() reads; instance must be
     * non-null.
     */
    public StringContentBuilder(StringContentFluent<?> fluent, StringContent instance) {
        this.fluent = fluent;
        fluent.withPath(instance.getPath());
        fluent.withMode(instance.getMode());
        fluent.withContent(instance.getContent());
    }

    /**
     * Here the builder is its own fluent, so the with... calls fill the fields that build() reads
     * back.
     */
    public StringContentBuilder(StringContent instance) {
        this.fluent = this;
        this.withPath(instance.getPath());
        this.withMode(instance.getMode());
        this.withContent(instance.getContent());
    }

    public StringContent build() {
        return new StringContent(this.fluent.getPath(), this.fluent.getMode(), this.fluent.getContent());
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            if (!super.equals(o)) {
                return false;
            } else {
                StringContentBuilder that = (StringContentBuilder)o;
                // When fluent is this builder, only the inherited fields decide, and that.fluent
                // is ignored.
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
