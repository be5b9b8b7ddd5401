// Stand-in for the platform data entity.
package kd.bos.dataentity.entity;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class DynamicObject implements Serializable {
    private final LinkedHashMap<String, Object> fields = new LinkedHashMap<>();

    public Object get(String name) {
        return fields.get(name);
    }

    public void set(String name, Object value) {
        fields.put(name, value);
    }

    public String getString(String name) {
        return (String) get(name);
    }

    public long getLong(String name) {
        return get(name) == null ? 0L : ((Number) get(name)).longValue();
    }

    @Override
    public String toString() {
        return fields.toString();
    }
}
