/*
 * Handles one personnel-change message record. It decodes the Base64 message content into a map
 * and reads the action and record ID. Two revision actions go straight to the application service,
 * and every other action goes through a pluggable extension point. Each path ends by writing the
 * outcome back to the message service: a null message on success, or a formatted error carrying
 * the trace ID on failure. Exceptions are caught on each path, so callers get a fail result
 * instead of a thrown error.
 */
package kd.opmc.pmd.mservice;

import java.util.HashMap;
import java.util.Map;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.extplugin.PluginFilter;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.hr.hbp.business.service.diff.HRPlugInProxyFactory;
import kd.hr.hbp.business.service.diff.HRPluginProxy;
import kd.hr.hbp.common.mservice.HRMServiceResult;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.opmc.pbs.business.external.hrcs.IHRCSMsgService;
import kd.opmc.pbs.business.external.hrcs.impl.HRCSMsgServiceImpl;
import kd.opmc.pmd.business.application.service.PerffileChangeApplicationService;
import kd.opmc.pmd.business.domain.perffile.enums.PersonnelChangeTypeEnum;
import kd.opmc.pmd.mservice.api.IPersonnelChangePerffileService;
import kd.opmc.pmd.mservice.extpoint.ConsumePersonnelService;
import kd.opmc.pmd.mservice.extpoint.impl.ConsumePersonnelServiceImpl;

/**
 * 人员信息服务消息回调
 */
public class PersonnelChangePerffileServiceImpl implements IPersonnelChangePerffileService {

    private static final Log LOG = LogFactory.getLog(PersonnelChangePerffileServiceImpl.class);

    @Override
    public HRMServiceResult consumerSaveMsg(DynamicObject dy) {
        // The content field is a Base64 string that deserializes into a map. Only recordId is read
        // here, and the whole map is passed on to the two revision handlers.
        String contentBase64 = dy.getString("msgcontent");
        Map<String, Object> msgContent = (Map<String, Object>)SerializationUtils.deSerializeFromBase64(contentBase64);
        Object recordId = msgContent.get("recordId");
        Object actionId = dy.get("msgaction");
        String msgName = dy.getString("name");
        LOG.info("peronnel change, msgName:{}, recordID: {}", msgName, recordId);
        // Both revision actions are checked before the recordId test, so they are dispatched even
        // when the content has no recordId.
        if (PersonnelChangeTypeEnum.REVISE_WORK_EXPERIENCE.getAction().equals(actionId)) {
            return consumeReviseWorkExperience(dy, msgContent);
        }
        if (PersonnelChangeTypeEnum.REVISION_OF_OCCUPATIONAL_INFORMATION.getAction().equals(actionId)) {
            return consumeRevisionOfOccupationalInformation(dy, msgContent);
        }
        // A missing recordId returns fail without calling updateConsumeMsgInfo, so no handling
        // status is written for this message.
        if (recordId == null) {
            return HRMServiceResult.fail("recordId is null");
        }
        try {
            ConsumePersonnelService consumePersonnelServiceImpl = new ConsumePersonnelServiceImpl();
            // Wraps the default implementation in a plugin proxy keyed by the extension point's
            // method name. This lets a registered extension for that key be called in its place;
            // the null filter adds no plugin filtering.
            HRPluginProxy<ConsumePersonnelService> proxy =
                HRPlugInProxyFactory.create(consumePersonnelServiceImpl, ConsumePersonnelService.class,
                    "kd.opmc.pmd.mservice.extpoint.ConsumePersonnelService#consumePersonnelChange", (PluginFilter)null);
            proxy.callReplaceIfPresent(service -> {
                // Both IDs are parsed from their string forms, so a null or non-numeric value
                // throws here and is recorded as a failure by the catch block.
                service.consumePersonnelChange(msgName, Long.valueOf(actionId.toString()),
                    Long.valueOf(recordId.toString()));
                return null;
            });
            // Status is written only after the handler returns, so a handler that throws leaves
            // the success update unwritten and the error text is recorded instead.
            updateConsumeMsgInfo(dy, null);
            return HRMServiceResult.success();
        } catch (Exception exception) {
            LOG.error("consume personnel change fail", exception);
            updateConsumeMsgInfo(dy, String.format("consume personnel change fail; cause  %s; traceId: %s",
                exception.getMessage(), RequestContext.get().getTraceId()));
            return HRMServiceResult.fail("consume personnel change fail");
        }
    }

    /**
     * Follows the same success and failure bookkeeping as the generic path, but passes the whole
     * record and the decoded content to the application service.
     */
    private HRMServiceResult consumeRevisionOfOccupationalInformation(DynamicObject dy,
        Map<String, Object> msgContent) {
        try {
            PerffileChangeApplicationService perffileChangeApplicationService = new PerffileChangeApplicationService();
            perffileChangeApplicationService.consumeRevisionOfOccupationalInformation(dy, msgContent);
            updateConsumeMsgInfo(dy, null);
            return HRMServiceResult.success();
        } catch (Exception exception) {
            LOG.error("consume Revision Of Occupation Information fail", exception);
            updateConsumeMsgInfo(dy,
                String.format("consume Revision Of Occupation Information fail; cause  %s; traceId: %s",
                    exception.getMessage(), RequestContext.get().getTraceId()));
            return HRMServiceResult.fail("consume Revision Of Occupation Information fail");
        }
    }

    private HRMServiceResult consumeReviseWorkExperience(DynamicObject dy, Map<String, Object> msgContent) {
        try {
            PerffileChangeApplicationService perffileChangeApplicationService = new PerffileChangeApplicationService();
            perffileChangeApplicationService.consumeReviseWorkExperience(dy, msgContent);
            updateConsumeMsgInfo(dy, null);
            return HRMServiceResult.success();
        } catch (Exception exception) {
            LOG.error("consume work experience revise fail", exception);
            updateConsumeMsgInfo(dy, String.format("consume work experience revise fail; cause  %s; traceId: %s",
                exception.getMessage(), RequestContext.get().getTraceId()));
            return HRMServiceResult.fail("consume work experience revise fail");
        }
    }

    /**
     * Builds the update map from the record's message-center, sub-number and business-type fields.
     * handleStatus is "1" when msg is null or empty and "3" otherwise, and msg itself is stored as
     * the consume message.
     */
    private void updateConsumeMsgInfo(DynamicObject dy, String msg) {
        Map<String, Object> consumeMsgMap = new HashMap<>(16);
        consumeMsgMap.put("msgCenterId", dy.getLong("msgcenterbo"));
        consumeMsgMap.put("msgSubNo", dy.get("msgsubno"));
        consumeMsgMap.put("businessTypeId", dy.getLong("msgbusinesstype"));
        consumeMsgMap.put("handleStatus", HRStringUtils.isEmpty(msg) ? "1" : "3");
        consumeMsgMap.put("consumeMsg", msg);
        IHRCSMsgService msgService = new HRCSMsgServiceImpl();
        msgService.updateConsumeMsgInfo(consumeMsgMap);
    }
}
