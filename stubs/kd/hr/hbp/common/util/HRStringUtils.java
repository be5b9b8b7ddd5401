// Stand-in for the platform string helper.
package kd.hr.hbp.common.util;

public class HRStringUtils {
    public static boolean isEmpty(String str) {
        return org.apache.commons.lang3.StringUtils.isEmpty(str);
    }
}
