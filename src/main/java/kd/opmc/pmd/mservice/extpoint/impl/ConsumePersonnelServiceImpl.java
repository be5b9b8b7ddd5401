/*
 * Default implementation of the personnel-change extension point: it forwards the message name,
 * action ID and record ID to a new application service on each call, with no checks of its own.
 */
package kd.opmc.pmd.mservice.extpoint.impl;

import kd.opmc.pmd.business.application.service.PerffileChangeApplicationService;
import kd.opmc.pmd.mservice.extpoint.ConsumePersonnelService;

public class ConsumePersonnelServiceImpl implements ConsumePersonnelService {
    @Override
    public void consumePersonnelChange(String msgName, Long actionIdLong, Long recordIdLong) {
        PerffileChangeApplicationService perffileChangeApplicationService = new PerffileChangeApplicationService();
        perffileChangeApplicationService.consumePersonnelChange(msgName, actionIdLong, recordIdLong);
    }
}
