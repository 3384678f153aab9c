/*
 * Declares chainable access to seven registry authentication strings: for each one a getter, a
 * with method that returns the self type A for chaining, and a has check.
 */
package dev.lanvomex.buildpack.config;

import dev.lanvomex.buildpack.builder.Fluent;

public interface RegistryAuthConfigFluent<A extends RegistryAuthConfigFluent<A>> extends Fluent<A> {
    String getRegistryAddress();

    A withRegistryAddress(String registryAddress);

    Boolean hasRegistryAddress();

    String getRegistryToken();

    A withRegistryToken(String registryToken);

    Boolean hasRegistryToken();

    String getUsername();

    A withUsername(String username);

    Boolean hasUsername();

    String getAuth();

    A withAuth(String auth);

    Boolean hasAuth();

    String getEmail();

    A withEmail(String email);

    Boolean hasEmail();

    String getIdentityToken();

    A withIdentityToken(String identityToken);

    Boolean hasIdentityToken();

    String getPassword();

    A withPassword(String password);

    Boolean hasPassword();
}
