/*
 * Holds the mutable prefix and file that FileContentBuilder, which extends this class, reads back
 * when it builds a FileContent. Each with method stores its argument and returns this cast to A,
 * so calls chain and keep the caller's own type. equals and hashCode both take the two values into
 * account.
 */
package dev.lanvomex.buildpack.docker;

import dev.lanvomex.buildpack.builder.BaseFluent;

import java.io.File;
import java.util.Objects;

/**
 * Fluent state for one FileContent. Each value is stored as given, and null means unset.
 */
public class FileContentFluentImpl<A extends FileContentFluent<A>> extends BaseFluent<A> implements FileContentFluent<A> {
    private String prefix;
    private File file;

    public FileContentFluentImpl() {
    }

    public String getPrefix() {
        return this.prefix;
    }

    public A withPrefix(String prefix) {
        this.prefix = prefix;
        // The unchecked cast holds only while A is the runtime class itself, as in
        // FileContentBuilder extends FileContentFluentImpl<FileContentBuilder>.
        return (A)this;
    }

    public Boolean hasPrefix() {
        return this.prefix != null;
    }

    public File getFile() {
        return this.file;
    }

    public A withFile(File file) {
        this.file = file;
        return (A)this;
    }

    public Boolean hasFile() {
        return this.file != null;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            // Only the exact same runtime class reaches here, so a builder never equals a plain
            // fluent holding the same values; each field below matches when both sides are null or
            // equals holds.
            FileContentFluentImpl that = (FileContentFluentImpl)o;
            if (this.prefix != null) {
                if (!this.prefix.equals(that.prefix)) {
                    return false;
                }
            } else if (that.prefix != null) {
                return false;
            }

            if (this.file != null) {
                if (!this.file.equals(that.file)) {
                    return false;
                }
            } else if (that.file != null) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Objects.hash(new Object[]{this.prefix, this.file, super.hashCode()});
    }
}
