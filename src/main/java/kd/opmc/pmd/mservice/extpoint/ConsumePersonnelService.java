/*
 * Declares one callback that takes a message name, an action id and a record id and returns
 * nothing.
 */
package kd.opmc.pmd.mservice.extpoint;

public interface ConsumePersonnelService {
    void consumePersonnelChange(String msgName, Long actionIdLong, Long recordIdLong);
}
