/*
 * Pairs each of two revision message types with the numeric action id, 1010 or 1020, sent as a
 * message's msgaction.
 */
package kd.opmc.pmd.business.domain.perffile.enums;

public enum PersonnelChangeTypeEnum {
    REVISE_WORK_EXPERIENCE(1010L),
    REVISION_OF_OCCUPATIONAL_INFORMATION(1020L);

    private final Long action;

    PersonnelChangeTypeEnum(Long action) {
        this.action = action;
    }

    public Long getAction() {
        return action;
    }
}
