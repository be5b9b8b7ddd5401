// Stand-in for the platform plugin proxy factory: no plugin is deployed here.
package kd.hr.hbp.business.service.diff;

import kd.bos.extplugin.PluginFilter;

public class HRPlugInProxyFactory {
    public static <T> HRPluginProxy<T> create(T defaultImpl, Class<T> type, String extPointKey, PluginFilter filter) {
        return new HRPluginProxy<>(defaultImpl);
    }
}
