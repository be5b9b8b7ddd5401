// Stand-in for the platform query filter.
package kd.bos.orm.query;

import java.util.Collection;
import java.util.Objects;
import java.util.function.Predicate;

import kd.bos.dataentity.entity.DynamicObject;

public class QFilter implements Predicate<DynamicObject> {
    private final String property;
    private final String cp;
    private final Object value;

    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.cp = cp;
        this.value = value;
    }

    @Override
    public boolean test(DynamicObject record) {
        Object field = record.get(property);
        // Only "=" and collection membership here; the platform QFilter also supports comparisons
        // such as ">" and "like".
        return "=".equals(cp) ? Objects.equals(field, value) : ((Collection<?>) value).contains(field);
    }
}
