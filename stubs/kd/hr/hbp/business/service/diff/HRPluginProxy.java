// Stand-in for the platform plugin proxy: it calls the default implementation.
package kd.hr.hbp.business.service.diff;

import java.util.function.Function;

public class HRPluginProxy<T> {
    private final T defaultImpl;

    HRPluginProxy(T defaultImpl) {
        this.defaultImpl = defaultImpl;
    }

    public <R> R callReplaceIfPresent(Function<T, R> function) {
        return function.apply(defaultImpl);
    }
}
