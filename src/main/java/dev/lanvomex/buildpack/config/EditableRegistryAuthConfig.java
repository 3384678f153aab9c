package dev.lanvomex.buildpack.config;

import dev.lanvomex.buildpack.builder.Editable;

/**
 * RegistryAuthConfig that can go back to a builder; edit() seeds it with the seven values.
 */
public class EditableRegistryAuthConfig extends RegistryAuthConfig implements Editable<RegistryAuthConfigBuilder> {
    public EditableRegistryAuthConfig(String registryAddress, String registryToken, String username, String auth, String email, String identityToken, String password) {
        super(registryAddress, registryToken, username, auth, email, identityToken, password);
    }

    public RegistryAuthConfigBuilder edit() {
        return new RegistryAuthConfigBuilder(this);
    }
}
