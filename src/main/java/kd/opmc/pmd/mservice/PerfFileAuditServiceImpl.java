/*
 * Audits the given performance file IDs by handing the list to a new domain service on each call
 * and returning that service's result map unchanged.
 */
package kd.opmc.pmd.mservice;

import java.util.List;
import java.util.Map;

import kd.opmc.pmd.business.domain.perffile.service.PerffileDomainService;
import kd.opmc.pmd.mservice.api.IPerfFileAuditService;

public class PerfFileAuditServiceImpl implements IPerfFileAuditService {

	@Override
	public Map<String,Object> audit(List<Long> perfFiles) {
		return new PerffileDomainService().audit(perfFiles);
	}

}
