/*
 * Moves the performance files of the given administrative organizations to one company. It loads
 * each pmd_perffile whose adminorg is in the set, sets company and effectdate only on those not
 * already under that company, saves just those, and returns their ids with success always true.
 */
package kd.opmc.pmd.business.domain.perffile.entityservice;

import java.util.*;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

public class PerffileEntityService {
    public Map<String, Object> companyChangeSync(Set<Long> orgBoIdSet, Long companyId, Date effectDate) {
        HRBaseServiceHelper helper = new HRBaseServiceHelper("pmd_perffile");
        DynamicObject[] perffiles =
            helper.loadDynamicObjectArray(new QFilter[] {new QFilter("adminorg", "in", orgBoIdSet)});
        List<DynamicObject> moved = new ArrayList<>();
        for (DynamicObject perffile : perffiles) {
            // Calling equals on companyId copes with a file whose company is null, but a null
            // companyId throws once any file is loaded. Files already under the company keep their
            // old effectdate and are left out of data.
            if (!companyId.equals(perffile.get("company"))) {
                perffile.set("company", companyId);
                perffile.set("effectdate", effectDate);
                moved.add(perffile);
            }
        }
        // The save runs even when nothing moved; an empty array writes nothing.
        helper.save(moved.toArray(new DynamicObject[0]));
        Map<String, Object> result = new HashMap<>(2);
        result.put("success", true);
        result.put("data", moved.stream().map(perffile -> perffile.getLong("id")).collect(Collectors.toList()));
        return result;
    }
}
