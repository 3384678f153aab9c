package dev.lanvomex.buildpack.config;

import dev.lanvomex.buildpack.builder.VisitableBuilder;

import java.util.Objects;

/**
 * Builds a DockerConfig. Values come from fluent, which is either this builder itself or a
 * separate fluent it reads from.
 */
public class DockerConfigBuilder extends DockerConfigFluentImpl<DockerConfigBuilder> implements VisitableBuilder<DockerConfig, DockerConfigBuilder> {
    DockerConfigFluent<?> fluent;

    public DockerConfigBuilder() {
        this.fluent = this;
    }

    public DockerConfigBuilder(DockerConfigFluent<?> fluent) {
        this.fluent = fluent;
    }

    /**
     * The instance's credentials are copied onto the given fluent, not onto this builder's own
     * fields.
     */
    public DockerConfigBuilder(DockerConfigFluent<?> fluent, DockerConfig instance) {
        this.fluent = fluent;
        fluent.withAuthConfigs(instance.getAuthConfigs());
    }

    public DockerConfigBuilder(DockerConfig instance) {
        this.fluent = this;
        this.withAuthConfigs(instance.getAuthConfigs());
    }

    public DockerConfig build() {
        return new DockerConfig(this.fluent.getAuthConfigs());
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            if (!super.equals(o)) {
                return false;
            } else {
                DockerConfigBuilder that = (DockerConfigBuilder)o;
                // A self-referencing fluent is not compared here, because super.equals has already
                // compared this builder's own fields.
                if (this.fluent != null && this.fluent != this) {
                    if (!this.fluent.equals(that.fluent)) {
                        return false;
                    }
                } else if (that.fluent != null && this.fluent != this) {
                    return false;
                }

                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Leaves fluent out when it is this builder, as equals does; hashing it would recurse.
     */
    public int hashCode() {
        return Objects.hash(new Object[]{this.fluent != this ? this.fluent : null, super.hashCode()});
    }
}
