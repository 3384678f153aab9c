/*
 * Stores the five platform configuration properties between calls and exposes them through
 * chainable setters, each returning this cast to the self type A. The environment is the only
 * property kept as a private copy. withEnvironment copies the given map into an insertion-ordered
 * LinkedHashMap, and the add and remove methods edit that map in place, creating it on first use.
 * Builders read the stored values back through the getters when they create the finished object.
 */
package dev.lanvomex.buildpack.config;

import dev.lanvomex.buildpack.builder.BaseFluent;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class PlatformConfigFluentImpl<A extends PlatformConfigFluent<A>> extends BaseFluent<A> implements PlatformConfigFluent<A> {
    private String platformLevel;
    private Map<String, String> environment;
    private ImageReference lifecycleImage;
    private Boolean trustBuilder;
    private String phaseDebugScript;

    public PlatformConfigFluentImpl() {
    }

    /**
     * A null instance throws NullPointerException on the first getter call; the environment is
     * copied rather than shared because it passes through withEnvironment.
     */
    public PlatformConfigFluentImpl(PlatformConfig instance) {
        this.withPlatformLevel(instance.getPlatformLevel());

        this.withLifecycleImage(instance.getLifecycleImage());

        this.withEnvironment(instance.getEnvironment());

        this.withTrustBuilder(instance.getTrustBuilder());

        this.withPhaseDebugScript(instance.getPhaseDebugScript());

    }

    public String getPlatformLevel() {
        return this.platformLevel;
    }

    public A withPlatformLevel(String platformLevel) {
        this.platformLevel = platformLevel;
        return (A)this;
    }

    public Boolean hasPlatformLevel() {
        return this.platformLevel != null;
    }

    /**
     * The map is created lazily, and only when both key and value are non-null, so a pair with a
     * null part is ignored rather than stored; a repeated key overwrites the earlier value.
     */
    public A addToEnvironment(String key, String value) {
        if (this.environment == null && key != null && value != null) {
            this.environment = new LinkedHashMap<>();
        }

        if (key != null && value != null) {
            this.environment.put(key, value);
        }

        return (A)this;
    }

    /**
     * An empty map still creates the environment: with no environment set,
     * addToEnvironment(emptyMap) leaves {} and hasEnvironment() returns true.
     */
    public A addToEnvironment(Map<String, String> map) {
        if (this.environment == null && map != null) {
            this.environment = new LinkedHashMap<>();
        }

        if (map != null) {
            this.environment.putAll(map);
        }

        return (A)this;
    }

    /**
     * Does nothing when no environment exists; the map is kept even after its last key is removed,
     * so {A=1} after removeFromEnvironment("A") is {} and hasEnvironment() stays true.
     */
    public A removeFromEnvironment(String key) {
        if (this.environment == null) {
            return (A)this;
        } else {
            if (key != null && this.environment != null) {
                this.environment.remove(key);
            }

            return (A)this;
        }
    }

    /**
     * Removes by key only and ignores the map's values: removing {A=x} from {A=1, B=2} leaves
     * {B=2}.
     */
    public A removeFromEnvironment(Map<String, String> map) {
        if (this.environment == null) {
            return (A)this;
        } else {
            if (map != null) {
                for (Object key : map.keySet()) {
                    if (this.environment != null) {
                        this.environment.remove(key);
                    }
                }
            }

            return (A)this;
        }
    }

    /**
     * Returns the stored map itself, so changes the caller makes to it alter this object's state.
     */
    public Map<String, String> getEnvironment() {
        return this.environment;
    }

    /**
     * Copies the argument so later changes to the caller's map do not reach this object; null
     * clears the environment.
     */
    public A withEnvironment(Map<String, String> environment) {
        if (environment == null) {
            this.environment = null;
        } else {
            this.environment = new LinkedHashMap<>(environment);
        }

        return (A)this;
    }

    public Boolean hasEnvironment() {
        return this.environment != null;
    }

    public ImageReference getLifecycleImage() {
        return this.lifecycleImage;
    }

    public A withLifecycleImage(ImageReference lifecycleImage) {
        this.lifecycleImage = lifecycleImage;
        return (A)this;
    }

    public Boolean hasLifecycleImage() {
        return this.lifecycleImage != null;
    }

    /**
     * Wraps the reference string in a new ImageReference and stores it like withLifecycleImage.
     */
    public A withNewLifecycleImage(String reference) {
        return this.withLifecycleImage(new ImageReference(reference));
    }

    public Boolean getTrustBuilder() {
        return this.trustBuilder;
    }

    public A withTrustBuilder(Boolean trustBuilder) {
        this.trustBuilder = trustBuilder;
        return (A)this;
    }

    public Boolean hasTrustBuilder() {
        return this.trustBuilder != null;
    }

    public String getPhaseDebugScript() {
        return this.phaseDebugScript;
    }

    public A withPhaseDebugScript(String phaseDebugScript) {
        this.phaseDebugScript = phaseDebugScript;
        return (A)this;
    }

    public Boolean hasPhaseDebugScript() {
        return this.phaseDebugScript != null;
    }

    /**
     * Requires the exact same class, so a builder subclass never equals a plain instance; the
     * environment uses Map.equals, which ignores insertion order.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            PlatformConfigFluentImpl that = (PlatformConfigFluentImpl)o;
            if (this.platformLevel != null) {
                if (!this.platformLevel.equals(that.platformLevel)) {
                    return false;
                }
            } else if (that.platformLevel != null) {
                return false;
            }

            if (this.environment != null) {
                if (!this.environment.equals(that.environment)) {
                    return false;
                }
            } else if (that.environment != null) {
                return false;
            }

            if (this.lifecycleImage != null) {
                if (!this.lifecycleImage.equals(that.lifecycleImage)) {
                    return false;
                }
            } else if (that.lifecycleImage != null) {
                return false;
            }

            if (this.trustBuilder != null) {
                if (!this.trustBuilder.equals(that.trustBuilder)) {
                    return false;
                }
            } else if (that.trustBuilder != null) {
                return false;
            }

            if (this.phaseDebugScript != null) {
                if (!this.phaseDebugScript.equals(that.phaseDebugScript)) {
                    return false;
                }
            } else if (that.phaseDebugScript != null) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Objects.hash(new Object[]{this.platformLevel, this.environment, this.lifecycleImage, this.trustBuilder, this.phaseDebugScript, super.hashCode()});
    }
}
