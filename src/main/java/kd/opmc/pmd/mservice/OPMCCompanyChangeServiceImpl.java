/*
 * Passes a company change for a set of organization IDs, effective from the given date, to a new
 * performance-file entity service and returns its result map unchanged.
 */
package kd.opmc.pmd.mservice;

import java.util.Date;
import java.util.Map;
import java.util.Set;

import kd.opmc.pmd.business.domain.perffile.entityservice.PerffileEntityService;
import kd.opmc.pmd.mservice.api.IOPMCCompanyChangeService;

/**
 * 公司变更，绩效档案同步
 */
public class OPMCCompanyChangeServiceImpl implements IOPMCCompanyChangeService {

	@Override
	public Map<String, Object> companyChangeSync(Set<Long> orgBoIdSet, Long companyId, Date effectDate) {
		return new PerffileEntityService().companyChangeSync(orgBoIdSet,companyId,effectDate);
	}

}
