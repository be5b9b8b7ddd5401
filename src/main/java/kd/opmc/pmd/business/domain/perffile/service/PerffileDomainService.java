/*
 * Audits performance files: each requested file still in status A is set to C and saved. The
 * result lists the audited ids, and success is true only when every requested id is among them.
 */
package kd.opmc.pmd.business.domain.perffile.service;

import java.util.*;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

public class PerffileDomainService {
    public Map<String, Object> audit(List<Long> perfFiles) {
        HRBaseServiceHelper helper = new HRBaseServiceHelper("pmd_perffile");
        DynamicObject[] perffiles = helper.loadDynamicObjectArray(
            new QFilter[] {new QFilter("id", "in", perfFiles), new QFilter("status", "=", "A")});
        List<Long> audited = new ArrayList<>();
        for (DynamicObject perffile : perffiles) {
            perffile.set("status", "C");
            audited.add(perffile.getLong("id"));
        }
        helper.save(perffiles);
        Map<String, Object> result = new HashMap<>(2);
        // Example: requesting [saved, audited, 999], where audited is already C and 999 does not
        // exist, gives data [saved] and success false. An empty request gives success true.
        result.put("success", audited.containsAll(perfFiles));
        result.put("data", audited);
        return result;
    }
}
