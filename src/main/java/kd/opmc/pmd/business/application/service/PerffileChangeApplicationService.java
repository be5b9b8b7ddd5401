/*
 * Applies personnel change messages to performance files in pmd_perffile. Each public method picks
 * a person and a list of field names, and the shared private update loads that person's file,
 * copies each named field from the given source and saves it. A stored personnel change record may
 * create a missing file with status A, while the two revision messages require the file to exist
 * already.
 */
package kd.opmc.pmd.business.application.service;

import java.util.Map;
import java.util.function.Function;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

public class PerffileChangeApplicationService {
    private final HRBaseServiceHelper perffileHelper = new HRBaseServiceHelper("pmd_perffile");

    public void consumePersonnelChange(String msgName, Long actionId, Long recordId) {
        DynamicObject[] records = new HRBaseServiceHelper("hr_personnelchange")
            .loadDynamicObjectArray(new QFilter[] {new QFilter("id", "=", recordId)});
        // An unknown record id throws instead of being skipped, so the caller sees the failure.
        if (records.length == 0) {
            throw new IllegalArgumentException("no personnel change record " + recordId);
        }
        // Reads every field from the stored change record and passes create as true, so a person
        // without a file gets a new one.
        update(records[0].get("person"), true, records[0]::get, "adminorg", "company", "position");
    }

    public void consumeRevisionOfOccupationalInformation(DynamicObject dy, Map<String, Object> msgContent) {
        // Takes the person and the organization fields straight from the decoded message content,
        // not from a stored record.
        update(msgContent.get("person"), false, msgContent::get, "adminorg", "company", "position");
    }

    public void consumeReviseWorkExperience(DynamicObject dy, Map<String, Object> msgContent) {
        // Copies only effectdate, so organization fields sent in the same message leave the file
        // unchanged.
        update(msgContent.get("person"), false, msgContent::get, "effectdate");
    }

    /**
     * Only the first matching file is changed if a person has several. Every listed field is
     * written, even when the source yields null; Map.get gives null for a missing key. For
     * example, content {person=6, adminorg=62, effectdate=null} under the occupational revision
     * sets adminorg 62 and clears company and position, while effectdate is left as it was.
     */
    private void update(Object person, boolean create, Function<String, Object> source, String... fields) {
        DynamicObject[] perffiles =
            perffileHelper.loadDynamicObjectArray(new QFilter[] {new QFilter("person", "=", person)});
        DynamicObject perffile;
        if (perffiles.length > 0) {
            perffile = perffiles[0];
        } else if (create) {
            perffile = perffileHelper.generateEmptyDynamicObject();
            perffile.set("person", person);
            // A new file starts in status A, which is the status PerffileDomainService.audit looks
            // for.
            perffile.set("status", "A");
        } else {
            throw new IllegalArgumentException("no performance file for person " + person);
        }
        for (String field : fields) {
            perffile.set(field, source.apply(field));
        }
        perffileHelper.save(new DynamicObject[] {perffile});
    }
}
