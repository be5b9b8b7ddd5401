// Does the platform's part: saves data, calls the services and prints their results.
package kd.opmc.pmd.example;

import static kd.opmc.pmd.business.domain.perffile.enums.PersonnelChangeTypeEnum.*;

import java.util.*;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.common.mservice.HRMServiceResult;
import kd.opmc.pmd.mservice.*;

/**
 * Runs the services end to end from main and holds the static save, consume and perffiles helpers
 * that PerffileServicesTest imports.
 */
public class PerffileExample {
    public static void main(String[] args) {
        save("pmd_perffile", "person", 1L, "status", "A");
        // Saves a personnel change record for person 2 and passes its generated id as recordId
        // under action 1.
        consume(1L, "recordId", save("hr_personnelchange", "person", 2L, "adminorg", 10L));
        // Sets person 1's file to adminorg 20, the organization passed to the company change
        // below.
        consume(REVISION_OF_OCCUPATIONAL_INFORMATION.getAction(), "person", 1L, "adminorg", 20L);
        consume(REVISE_WORK_EXPERIENCE.getAction(), "person", 2L, "effectdate", new Date());
        System.out.println(
            new OPMCCompanyChangeServiceImpl().companyChangeSync(Collections.singleton(20L), 3L, new Date()));
        System.out.println(new PerfFileAuditServiceImpl().audit(Arrays.asList(1L, 9L)));
        System.out.println(Arrays.toString(perffiles("person", "in", Arrays.asList(1L, 2L))));
    }

    public static DynamicObject[] perffiles(String property, String cp, Object value) {
        QFilter[] filters = {new QFilter(property, cp, value)};
        return new HRBaseServiceHelper("pmd_perffile").loadDynamicObjectArray(filters);
    }

    /**
     * Fields come as alternating name and value arguments. The id is read after save, so this
     * relies on save writing the generated id onto the record passed in.
     */
    public static long save(String entityName, Object... fields) {
        DynamicObject record = new DynamicObject();
        map(fields).forEach(record::set);
        new HRBaseServiceHelper(entityName).save(new DynamicObject[] {record});
        return record.getLong("id");
    }

    public static HRMServiceResult consume(Long action, Object... content) {
        DynamicObject dy = new DynamicObject();
        // Wraps the content pairs as a Base64-serialized map in msgcontent, next to fixed header
        // fields.
        map("name", "change", "msgaction", action, "msgcontent", SerializationUtils.serializeToBase64(map(content)),
            "msgcenterbo", 1L, "msgsubno", "1", "msgbusinesstype", 1L).forEach(dy::set);
        HRMServiceResult result = new PersonnelChangePerffileServiceImpl().consumerSaveMsg(dy);
        System.out.println(action + ": " + result.isSuccess() + " " + result.getMessage());
        return result;
    }

    /**
     * Pairs each even-indexed name with the value after it, so ("a", 1, "b", null) gives {a=1,
     * b=null}. An odd count throws ArrayIndexOutOfBoundsException, and a repeated name keeps its
     * last value.
     */
    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
