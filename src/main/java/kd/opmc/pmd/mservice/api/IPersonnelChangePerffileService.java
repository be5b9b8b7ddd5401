/*
 * Declares consuming one personnel change message, given as a DynamicObject, and reporting the
 * outcome.
 */
package kd.opmc.pmd.mservice.api;

import kd.bos.dataentity.entity.DynamicObject;
import kd.hr.hbp.common.mservice.HRMServiceResult;

public interface IPersonnelChangePerffileService {
    HRMServiceResult consumerSaveMsg(DynamicObject dy);
}
