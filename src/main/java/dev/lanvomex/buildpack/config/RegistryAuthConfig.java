/*
 * Holds one registry's credentials as seven strings, set once by the constructor and read back by
 * plain getters. It has no checks, defaults or equals of its own.
 */
package dev.lanvomex.buildpack.config;

/**
 * The credentials of one registry, each value as given.
 */
public class RegistryAuthConfig {
    private final String registryAddress;
    private final String registryToken;
    private final String username;
    private final String auth;
    private final String email;
    private final String identityToken;
    private final String password;

    /**
     * All seven parameters are Strings, so arguments in the wrong order still compile;
     * EditableRegistryAuthConfig passes them in this same order. Null is stored as is.
     */
    public RegistryAuthConfig(String registryAddress, String registryToken, String username, String auth, String email, String identityToken, String password) {
        this.registryAddress = registryAddress;
        this.registryToken = registryToken;
        this.username = username;
        this.auth = auth;
        this.email = email;
        this.identityToken = identityToken;
        this.password = password;
    }

    public String getRegistryAddress() {
        return this.registryAddress;
    }

    public String getRegistryToken() {
        return this.registryToken;
    }

    public String getUsername() {
        return this.username;
    }

    public String getAuth() {
        return this.auth;
    }

    public String getEmail() {
        return this.email;
    }

    public String getIdentityToken() {
        return this.identityToken;
    }

    public String getPassword() {
        return this.password;
    }
}
