/*
 * Exercises the three services through the save, consume and perffiles helpers of PerffileExample,
 * against entity data that the tests share. Each test uses its own person and organization ids (5,
 * 6, 8x) because nothing here clears stored records between tests, so files left by one test must
 * not match another test's filters.
 */
package kd.opmc.pmd.mservice;

import static kd.opmc.pmd.business.domain.perffile.enums.PersonnelChangeTypeEnum.*;
import static kd.opmc.pmd.example.PerffileExample.*;
import static org.junit.Assert.*;

import java.util.*;

import org.junit.Test;

public class PerffileServicesTest {
    @Test
    public void personnelChangeCreatesThenMovesOneFile() {
        // Two change records for the same person: the first must create the file and the second
        // must update it, so exactly one file with adminorg 52 should remain.
        consume(1L, "recordId", save("hr_personnelchange", "person", 5L));
        consume(1L, "recordId", save("hr_personnelchange", "person", 5L, "adminorg", 52L));
        assertEquals(1, perffiles("person", "=", 5L).length);
        assertEquals(52L, perffiles("person", "=", 5L)[0].get("adminorg"));
        // Status A comes from the file being created by the first message.
        assertEquals("A", perffiles("person", "=", 5L)[0].get("status"));
        // Record 999 is never saved, so the lookup fails and the consumer is expected to return a
        // failed result instead of throwing.
        assertFalse(consume(1L, "recordId", 999L).isSuccess());
        // With no content pairs the message carries an empty map, so recordId is absent.
        assertEquals("recordId is null", consume(1L).getMessage());
    }

    @Test
    public void revisionsChangeTheirOwnFieldsOnly() {
        long id = save("pmd_perffile", "person", 6L, "adminorg", 61L);
        // The work experience revision also sends adminorg 62, which must not reach the file
        // because only effectdate is copied.
        consume(REVISE_WORK_EXPERIENCE.getAction(), "person", 6L, "effectdate", new Date(0), "adminorg", 62L);
        assertEquals(61L, perffiles("id", "=", id)[0].get("adminorg"));
        // This message sends effectdate null; the date set above must survive, since the
        // occupational revision copies only organization fields.
        consume(REVISION_OF_OCCUPATIONAL_INFORMATION.getAction(), "person", 6L, "adminorg", 62L, "effectdate", null);
        assertEquals(62L, perffiles("id", "=", id)[0].get("adminorg"));
        assertEquals(new Date(0), perffiles("id", "=", id)[0].get("effectdate"));
        // Person 999 has no file and revisions never create one, so this must fail.
        assertFalse(consume(REVISE_WORK_EXPERIENCE.getAction(), "person", 999L).isSuccess());
    }

    @Test
    public void auditAuditsSavedFilesOnly() {
        // Status A is what the audit filter requires.
        long audited = save("pmd_perffile", "status", "A");
        assertEquals(true, new PerfFileAuditServiceImpl().audit(Arrays.asList(audited)).get("success"));
        assertEquals("C", perffiles("id", "=", audited)[0].get("status"));
        long saved = save("pmd_perffile", "status", "A");
        // audited is already C and 999 was never saved, so only saved qualifies.
        Map<String, Object> result = new PerfFileAuditServiceImpl().audit(Arrays.asList(saved, audited, 999L));
        assertEquals(Arrays.asList(saved), result.get("data"));
        assertEquals(false, result.get("success"));
    }

    @Test
    public void companyChangeMovesFilesOfListedOrganizations() {
        long first = save("pmd_perffile", "adminorg", 81L);
        long second = save("pmd_perffile", "adminorg", 82L);
        // Same organization as first but already under company 8, so it must not be moved.
        save("pmd_perffile", "adminorg", 81L, "company", 8L);
        // Organization 83 is not in the requested set, so this file is not loaded.
        save("pmd_perffile", "adminorg", 83L);
        assertEquals(Arrays.asList(first, second), new OPMCCompanyChangeServiceImpl()
            .companyChangeSync(new HashSet<>(Arrays.asList(81L, 82L)), 8L, new Date(0)).get("data"));
        assertEquals(new Date(0), perffiles("id", "=", second)[0].get("effectdate"));
    }
}
