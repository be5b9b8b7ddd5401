// Stand-in for the platform extension-plugin filter.
package kd.bos.extplugin;

public interface PluginFilter {
}
