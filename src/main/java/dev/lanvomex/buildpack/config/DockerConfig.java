package dev.lanvomex.buildpack.config;

import java.util.List;

/**
 * Docker settings: the credentials of the registries that docker pulls from and pushes to.
 */
public class DockerConfig {
    private final List<RegistryAuthConfig> authConfigs;

    public DockerConfig(List<RegistryAuthConfig> authConfigs) {
        this.authConfigs = authConfigs;
    }

    public List<RegistryAuthConfig> getAuthConfigs() {
        return this.authConfigs;
    }
}
