// Stand-in for the platform micro-service result.
package kd.hr.hbp.common.mservice;

public class HRMServiceResult {
    private static final HRMServiceResult SUCCESS = new HRMServiceResult(null);
    private final String message;

    private HRMServiceResult(String message) {
        this.message = message;
    }

    public static HRMServiceResult success() {
        return SUCCESS;
    }

    public static HRMServiceResult fail(String message) {
        return new HRMServiceResult(message);
    }

    public boolean isSuccess() {
        return this == SUCCESS;
    }

    public String getMessage() {
        return message;
    }
}
