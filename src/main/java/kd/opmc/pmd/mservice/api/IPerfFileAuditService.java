/*
 * Declares auditing a list of file ids, with a result map returned.
 */
package kd.opmc.pmd.mservice.api;

import java.util.*;

public interface IPerfFileAuditService {
    Map<String, Object> audit(List<Long> perfFiles);
}
