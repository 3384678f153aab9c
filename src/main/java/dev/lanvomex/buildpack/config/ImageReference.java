/*
 * Wraps one image reference string, possibly null, and gives it value equality, so references
 * compare and work as map keys by content.
 */
package dev.lanvomex.buildpack.config;

import java.util.Objects;

/**
 * A reference to a container image, such as a name with a tag. Equal when the references are.
 */
public class ImageReference {
    private final String reference;

    public ImageReference(String reference) {
        this.reference = reference;
    }

    public String getReference() {
        return this.reference;
    }

    public boolean equals(Object o) {
        if (this == o) {
            // Only the exact same class matches, so a subclass holding the same string is not
            // equal.
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            ImageReference that = (ImageReference)o;
            if (this.reference != null) {
                if (!this.reference.equals(that.reference)) {
                    return false;
                }
            } else if (that.reference != null) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Hashes a one-element array: null gives 31, and any other reference gives 31 plus its
        // String hash.
        return Objects.hash(new Object[]{this.reference});
    }
}
