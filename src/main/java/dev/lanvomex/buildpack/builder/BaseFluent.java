package dev.lanvomex.buildpack.builder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shared base of every fluent: it keeps the builders of each field in _visitables, by field name,
 * and builds lists of builders.
 */
public class BaseFluent<F extends Fluent<F>> implements Fluent<F> {
    /**
     * get(fieldName) never returns null: the list for a field is created empty on first use.
     */
    protected final Map<String, List<Object>> _visitables = new HashMap<String, List<Object>>() {
        @Override
        public List<Object> get(Object key) {
            return this.computeIfAbsent((String)key, k -> new ArrayList<Object>());
        }
    };

    /**
     * Builds each builder in order. A null list gives null.
     */
    public static <T> ArrayList<T> build(List<? extends VisitableBuilder<? extends T, ?>> builders) {
        if (builders == null) {
            return null;
        }

        ArrayList<T> result = new ArrayList<T>();
        for (VisitableBuilder<? extends T, ?> builder : builders) {
            result.add(builder.build());
        }

        return result;
    }

    /**
     * The builder for an item of no known kind: an Editable item gives its own edit(). Any other
     * item is refused.
     */
    public <T> VisitableBuilder<T, ?> builderOf(T item) {
        if (item instanceof Editable) {
            return (VisitableBuilder<T, ?>)((Editable)item).edit();
        }

        throw new IllegalArgumentException("No builder for " + item.getClass().getName());
    }

    /**
     * The same for every fluent. No equals compares the state held here, so equal fluents must
     * not hash apart on it.
     */
    @Override
    public int hashCode() {
        return 0;
    }
}
