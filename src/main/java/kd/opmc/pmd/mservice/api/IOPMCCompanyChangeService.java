/*
 * Declares company change sync: organization ids, target company and effective date in, a result
 * map out.
 */
package kd.opmc.pmd.mservice.api;

import java.util.*;

public interface IOPMCCompanyChangeService {
    Map<String, Object> companyChangeSync(Set<Long> orgBoIdSet, Long companyId, Date effectDate);
}
