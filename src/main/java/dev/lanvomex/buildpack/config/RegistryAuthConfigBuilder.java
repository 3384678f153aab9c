/*
 * Produces an EditableRegistryAuthConfig from seven string properties: registry address, registry
 * token, username, auth, email, identity token and password. As in the platform builder, build()
 * reads through the fluent field, which is this builder unless another fluent was passed in. The
 * copying constructors write the source instance's values into that fluent before any build.
 */
package dev.lanvomex.buildpack.config;

import dev.lanvomex.buildpack.builder.VisitableBuilder;

import java.util.Objects;

public class RegistryAuthConfigBuilder extends RegistryAuthConfigFluentImpl<RegistryAuthConfigBuilder> implements VisitableBuilder<RegistryAuthConfig, RegistryAuthConfigBuilder> {
    /**
     * Target of the copying constructors and source for build(); this by default.
     */
    RegistryAuthConfigFluent<?> fluent;
    /**
     * Stored as given; false when a constructor without it is used.
     */
    Boolean validationEnabled;

    public RegistryAuthConfigBuilder() {
        this(false);
    }

    public RegistryAuthConfigBuilder(Boolean validationEnabled) {
        this.fluent = this;
        this.validationEnabled = validationEnabled;
    }

    public RegistryAuthConfigBuilder(RegistryAuthConfigFluent<?> fluent) {
        this(fluent, false);
    }

    public RegistryAuthConfigBuilder(RegistryAuthConfigFluent<?> fluent, Boolean validationEnabled) {
        this.fluent = fluent;
        this.validationEnabled = validationEnabled;
    }

    public RegistryAuthConfigBuilder(RegistryAuthConfigFluent<?> fluent, RegistryAuthConfig instance) {
        this(fluent, instance, false);
    }

    /**
     * Values go into the supplied fluent, not into this builder's own fields, so getters called on
     * this builder itself still return null.
     */
    public RegistryAuthConfigBuilder(RegistryAuthConfigFluent<?> fluent, RegistryAuthConfig instance, Boolean validationEnabled) {
        this.fluent = fluent;
        fluent.withRegistryAddress(instance.getRegistryAddress());
        fluent.withRegistryToken(instance.getRegistryToken());
        fluent.withUsername(instance.getUsername());
        fluent.withAuth(instance.getAuth());
        fluent.withEmail(instance.getEmail());
        fluent.withIdentityToken(instance.getIdentityToken());
        fluent.withPassword(instance.getPassword());
        this.validationEnabled = validationEnabled;
    }

    public RegistryAuthConfigBuilder(RegistryAuthConfig instance) {
        this(instance, false);
    }

    public RegistryAuthConfigBuilder(RegistryAuthConfig instance, Boolean validationEnabled) {
        this.fluent = this;
        this.withRegistryAddress(instance.getRegistryAddress());
        this.withRegistryToken(instance.getRegistryToken());
        this.withUsername(instance.getUsername());
        this.withAuth(instance.getAuth());
        this.withEmail(instance.getEmail());
        this.withIdentityToken(instance.getIdentityToken());
        this.withPassword(instance.getPassword());
        this.validationEnabled = validationEnabled;
    }

    public EditableRegistryAuthConfig build() {
        // All seven arguments are Strings, so the compiler cannot catch a reordering; the order
        // here must match the constructor's parameter order.
        return new EditableRegistryAuthConfig(this.fluent.getRegistryAddress(), this.fluent.getRegistryToken(), this.fluent.getUsername(), this.fluent.getAuth(), this.fluent.getEmail(), this.fluent.getIdentityToken(), this.fluent.getPassword());
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            if (!super.equals(o)) {
                return false;
            } else {
                RegistryAuthConfigBuilder that = (RegistryAuthConfigBuilder)o;
                // A fluent that is this builder is not compared, since that would call back into
                // this equals; the other side's fluent is then ignored too.
                if (this.fluent != null && this.fluent != this) {
                    if (!this.fluent.equals(that.fluent)) {
                        return false;
                    }
                } else if (that.fluent != null && this.fluent != this) {
                    return false;
                }

                if (this.validationEnabled != null) {
                    if (!this.validationEnabled.equals(that.validationEnabled)) {
                        return false;
                    }
                } else if (that.validationEnabled != null) {
                    return false;
                }

                return true;
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Hashes a self-referencing fluent as null, matching how equals skips it.
        return Objects.hash(new Object[]{this.fluent != this ? this.fluent : null, this.validationEnabled, super.hashCode()});
    }
}
