// Stand-in for the platform call to other apps: it only logs.
package kd.bos.servicehelper;

import java.util.Arrays;

import kd.bos.logging.LogFactory;

public class DispatchServiceHelper {
    public static Object invokeBizService(String cloudId, String appId, String serviceName, String methodName,
        Object... params) {
        LogFactory.getLog(DispatchServiceHelper.class)
            .info("{}/{}.{}: {}", appId, serviceName, methodName, Arrays.toString(params));
        return null;
    }
}
