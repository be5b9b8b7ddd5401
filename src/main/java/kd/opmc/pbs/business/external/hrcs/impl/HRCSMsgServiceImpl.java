/*
 * Forwards the consumed-message map unchanged to updateConsumeMsgInfo of the IHRCSMsgService
 * service in app hrcs under cloud hrmp, and ignores whatever the call returns.
 */
package kd.opmc.pbs.business.external.hrcs.impl;

import java.util.Map;

import kd.bos.servicehelper.DispatchServiceHelper;
import kd.opmc.pbs.business.external.hrcs.IHRCSMsgService;

public class HRCSMsgServiceImpl implements IHRCSMsgService {
    @Override
    public void updateConsumeMsgInfo(Map<String, Object> consumeMsgMap) {
        DispatchServiceHelper.invokeBizService("hrmp", "hrcs", "IHRCSMsgService", "updateConsumeMsgInfo",
            consumeMsgMap);
    }
}
