/*
 * Declares one operation that hands on a map describing a consumed message.
 */
package kd.opmc.pbs.business.external.hrcs;

import java.util.Map;

public interface IHRCSMsgService {
    void updateConsumeMsgInfo(Map<String, Object> consumeMsgMap);
}
