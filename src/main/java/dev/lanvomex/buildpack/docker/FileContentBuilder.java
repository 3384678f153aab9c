/*
 * Moves a FileContent's prefix and file between the built value and a fluent. Each constructor
 * takes a fluent, an instance or both, and build() reads the two values back through fluent each
 * time it is called. Equality checks the inherited fields first and adds fluent only when it is a
 * separate object.
 */
package dev.lanvomex.buildpack.docker;

import dev.lanvomex.buildpack.builder.VisitableBuilder;

import java.util.Objects;

/**
 * Builds a FileContent. Values come from fluent, which is either this builder itself or a separate
 * fluent it reads from.
 */
public class FileContentBuilder extends FileContentFluentImpl<FileContentBuilder> implements VisitableBuilder<FileContent, FileContentBuilder> {
    FileContentFluent<?> fluent;

    /**
     * build() then reads only the given fluent, and a null fluent makes build() throw
     * NullPointerException.
     */
    public FileContentBuilder(FileContentFluent<?> fluent) {
        this.fluent = fluent;
    }

    /**
     * Prefix and file are written onto the given fluent, which is where build() reads them;
     * instance must be non-null.
     */
    public FileContentBuilder(FileContentFluent<?> fluent, FileContent instance) {
        this.fluent = fluent;
        fluent.withPrefix(instance.getPrefix());
        fluent.withFile(instance.getFile());
    }

    public FileContentBuilder(FileContent instance) {
        this.fluent = this;
        this.withPrefix(instance.getPrefix());
        this.withFile(instance.getFile());
    }

    public FileContent build() {
        return new FileContent(this.fluent.getPrefix(), this.fluent.getFile());
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            if (!super.equals(o)) {
                return false;
            } else {
                FileContentBuilder that = (FileContentBuilder)o;
                // When fluent is this builder, only the inherited fields decide, whatever
                // that.fluent holds.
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
