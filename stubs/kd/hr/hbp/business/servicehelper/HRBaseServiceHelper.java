// Stand-in for the platform data access, in memory.
package kd.hr.hbp.business.servicehelper;

import java.util.*;

import org.apache.commons.lang3.SerializationUtils;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

public class HRBaseServiceHelper {
    /**
     * Keeps data in a static in-memory map in this stub, while the platform helper saves to the
     * database.
     */
    private static final Map<String, TreeMap<Long, DynamicObject>> DATA = new HashMap<>();
    private final TreeMap<Long, DynamicObject> records;

    public HRBaseServiceHelper(String entityName) {
        records = DATA.computeIfAbsent(entityName, name -> new TreeMap<>());
    }

    public DynamicObject generateEmptyDynamicObject() {
        return new DynamicObject();
    }

    public DynamicObject[] loadDynamicObjectArray(QFilter[] filters) {
        return records.values().stream().filter(record -> Arrays.stream(filters).allMatch(f -> f.test(record)))
            .map(SerializationUtils::clone).toArray(DynamicObject[]::new);
    }

    public void save(DynamicObject[] objects) {
        for (DynamicObject object : objects) {
            if (object.get("id") == null) {
                object.set("id", records.isEmpty() ? 1L : records.lastKey() + 1);
            }
            records.put(object.getLong("id"), SerializationUtils.clone(object));
        }
    }
}
