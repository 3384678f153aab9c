package dev.lanvomex.buildpack.config;

import dev.lanvomex.buildpack.builder.Fluent;

import java.util.List;

/**
 * Fluent contract for the docker settings: the list of registry credentials.
 */
public interface DockerConfigFluent<A extends DockerConfigFluent<A>> extends Fluent<A> {
    /**
     * Builds a new list on every call; null when no list was set.
     */
    List<RegistryAuthConfig> getAuthConfigs();

    A withAuthConfigs(List<RegistryAuthConfig> authConfigs);

    A addToAuthConfigs(RegistryAuthConfig... items);

    Boolean hasAuthConfigs();
}
