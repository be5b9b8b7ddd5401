// Stand-in for the platform request context.
package kd.bos.context;

import java.util.UUID;

public class RequestContext {
    private static final ThreadLocal<RequestContext> CONTEXT = ThreadLocal.withInitial(RequestContext::new);
    private final String traceId = UUID.randomUUID().toString();

    public static RequestContext get() {
        return CONTEXT.get();
    }

    public String getTraceId() {
        return traceId;
    }
}
