/*
 * Holds the registry credentials of the docker settings as builders and turns them back into plain
 * values on each read. Every add wraps one item in a new builder and puts it in both authConfigs
 * and _visitables. withAuthConfigs clears both before refilling them, so the two lists stay in
 * step.
 */
package dev.lanvomex.buildpack.config;

import dev.lanvomex.buildpack.builder.BaseFluent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Fluent state for the docker settings. Each registry's credentials are held as a builder and
 * registered in _visitables under "authConfigs".
 */
public class DockerConfigFluentImpl<A extends DockerConfigFluent<A>> extends BaseFluent<A> implements DockerConfigFluent<A> {
    /**
     * Null until a list is set or added to. getAuthConfigs tells null apart from empty, but
     * hasAuthConfigs does not.
     */
    private ArrayList<RegistryAuthConfigBuilder> authConfigs;

    public DockerConfigFluentImpl() {
    }

    public List<RegistryAuthConfig> getAuthConfigs() {
        return build(this.authConfigs);
    }

    /**
     * A null argument sets the list back to null. Otherwise a fresh list is filled one item at a
     * time.
     */
    public A withAuthConfigs(List<RegistryAuthConfig> authConfigs) {
        // Cleared in both branches, so builders from the replaced list do not stay registered.
        this._visitables.get("authConfigs").clear();
        if (authConfigs != null) {
            this.authConfigs = new ArrayList<>();

            for (RegistryAuthConfig item : authConfigs) {
                this.addToAuthConfigs(item);
            }
        } else {
            this.authConfigs = null;
        }

        return (A)this;
    }

    public A addToAuthConfigs(RegistryAuthConfig... items) {
        // A call with no items on a null list still makes an empty list, and getAuthConfigs then
        // gives an empty list instead of null.
        if (this.authConfigs == null) {
            this.authConfigs = new ArrayList<>();
        }

        for (RegistryAuthConfig item : items) {
            RegistryAuthConfigBuilder builder = new RegistryAuthConfigBuilder(item);
            this._visitables.get("authConfigs").add(builder);
            this.authConfigs.add(builder);
        }

        return (A)this;
    }

    public Boolean hasAuthConfigs() {
        return this.authConfigs != null && !this.authConfigs.isEmpty();
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            DockerConfigFluentImpl that = (DockerConfigFluentImpl)o;
            if (this.authConfigs != null) {
                if (!this.authConfigs.equals(that.authConfigs)) {
                    return false;
                }
            } else if (that.authConfigs != null) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    public int hashCode() {
        // BaseFluent's part is always 0, so with no list set this gives Objects.hash(null, 0) = 31
        // * 31 = 961.
        return Objects.hash(new Object[]{this.authConfigs, super.hashCode()});
    }
}
