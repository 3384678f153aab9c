/*
 * Keeps seven registry authentication strings as plain fields and lets a caller set them one by
 * one in a chain; each with method stores the value as given and returns this cast to the self
 * type A. No value is checked or transformed: an empty string is stored and reported as present by
 * its has method, and null marks a value as absent. The builder subclass reads the values back
 * through the getters to create the finished configuration.
 */
package dev.lanvomex.buildpack.config;

import dev.lanvomex.buildpack.builder.BaseFluent;

import java.util.Objects;

public class RegistryAuthConfigFluentImpl<A extends RegistryAuthConfigFluent<A>> extends BaseFluent<A> implements RegistryAuthConfigFluent<A> {
    /**
     * All seven fields start null and stay null until their with method is called with a value.
     */
    private String registryAddress;
    private String registryToken;
    private String username;
    private String auth;
    private String email;
    private String identityToken;
    private String password;

    public RegistryAuthConfigFluentImpl() {
    }

    /**
     * Copies all seven properties in turn from the given instance; a null instance throws
     * NullPointerException on the first getter.
     */
    public RegistryAuthConfigFluentImpl(RegistryAuthConfig instance) {
        this.withRegistryAddress(instance.getRegistryAddress());

        this.withRegistryToken(instance.getRegistryToken());

        this.withUsername(instance.getUsername());

        this.withAuth(instance.getAuth());

        this.withEmail(instance.getEmail());

        this.withIdentityToken(instance.getIdentityToken());

        this.withPassword(instance.getPassword());

    }

    public String getRegistryAddress() {
        return this.registryAddress;
    }

    /**
     * Stored without validation; null clears the value and makes hasRegistryAddress() return
     * false, while "" counts as present.
     */
    public A withRegistryAddress(String registryAddress) {
        this.registryAddress = registryAddress;
        return (A)this;
    }

    public Boolean hasRegistryAddress() {
        return this.registryAddress != null;
    }

    public String getRegistryToken() {
        return this.registryToken;
    }

    public A withRegistryToken(String registryToken) {
        this.registryToken = registryToken;
        return (A)this;
    }

    public Boolean hasRegistryToken() {
        return this.registryToken != null;
    }

    public String getUsername() {
        return this.username;
    }

    public A withUsername(String username) {
        this.username = username;
        return (A)this;
    }

    public Boolean hasUsername() {
        return this.username != null;
    }

    public String getAuth() {
        return this.auth;
    }

    public A withAuth(String auth) {
        this.auth = auth;
        return (A)this;
    }

    public Boolean hasAuth() {
        return this.auth != null;
    }

    public String getEmail() {
        return this.email;
    }

    public A withEmail(String email) {
        this.email = email;
        return (A)this;
    }

    public Boolean hasEmail() {
        return this.email != null;
    }

    public String getIdentityToken() {
        return this.identityToken;
    }

    public A withIdentityToken(String identityToken) {
        this.identityToken = identityToken;
        return (A)this;
    }

    public Boolean hasIdentityToken() {
        return this.identityToken != null;
    }

    public String getPassword() {
        return this.password;
    }

    public A withPassword(String password) {
        this.password = password;
        return (A)this;
    }

    public Boolean hasPassword() {
        return this.password != null;
    }

    /**
     * Requires the exact same runtime class, so a RegistryAuthConfigBuilder never equals a plain
     * RegistryAuthConfigFluentImpl with the same values; the seven strings are then compared in
     * turn, with two nulls counted as equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            RegistryAuthConfigFluentImpl that = (RegistryAuthConfigFluentImpl)o;
            if (this.registryAddress != null) {
                if (!this.registryAddress.equals(that.registryAddress)) {
                    return false;
                }
            } else if (that.registryAddress != null) {
                return false;
            }

            if (this.registryToken != null) {
                if (!this.registryToken.equals(that.registryToken)) {
                    return false;
                }
            } else if (that.registryToken != null) {
                return false;
            }

            if (this.username != null) {
                if (!this.username.equals(that.username)) {
                    return false;
                }
            } else if (that.username != null) {
                return false;
            }

            if (this.auth != null) {
                if (!this.auth.equals(that.auth)) {
                    return false;
                }
            } else if (that.auth != null) {
                return false;
            }

            if (this.email != null) {
                if (!this.email.equals(that.email)) {
                    return false;
                }
            } else if (that.email != null) {
                return false;
            }

            if (this.identityToken != null) {
                if (!this.identityToken.equals(that.identityToken)) {
                    return false;
                }
            } else if (that.identityToken != null) {
                return false;
            }

            if (this.password != null) {
                if (!this.password.equals(that.password)) {
                    return false;
                }
            } else if (that.password != null) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Hashes the same seven fields compared in equals, plus the inherited hash code.
        return Objects.hash(new Object[]{this.registryAddress, this.registryToken, this.username, this.auth, this.email, this.identityToken, this.password, super.hashCode()});
    }
}
