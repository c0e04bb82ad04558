package unnamed;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;

import java.util.List;
import java.util.Map;
import java.util.Objects;

@VisibleForTesting
public final class ServiceConfigParser extends qu1.h {
    public final bb autoLoadBalancerFactory;
    public final int maxValue;
    public final int minValue;
    public final boolean enabled;

    public ServiceConfigParser(boolean enabled, int minValue, int maxValue, bb factory) {
        this.enabled = enabled;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.autoLoadBalancerFactory = Preconditions.checkNotNull(factory, "autoLoadBalancerFactory");
    }

    @Override
    public qu1.c a(Map<String, ?> map) {
        try {
            bb factory = this.autoLoadBalancerFactory;
            Objects.requireNonNull(factory);
            Object obj = null;
            qu1.c cVar = null;
            try {
                // A null map or an empty list means no load balancer config, so pn1.a receives
                // null.
                List<go2.a> configs = map != null ? go2.d(go2.b(map)) : null;
                if (configs != null && !configs.isEmpty()) {
                    cVar = go2.c(configs, factory.a);
                }
            } catch (RuntimeException e) {
                cVar = new qu1.c(StatusValue.UNKNOWN.withDescription("can't parse load balancer configuration").withCause(e));
            }
            if (cVar != null) {
                StatusValue error = cVar.a;
                // A load balancer parse error is returned as it is, and the rest of the config is
                // not built.
                if (error != null) {
                    return new qu1.c(error);
                }
                obj = cVar.b;
            }
            return new qu1.c(pn1.a(map, this.enabled, this.minValue, this.maxValue, obj));
        } catch (RuntimeException e2) {
            return new qu1.c(StatusValue.UNKNOWN.withDescription("failed to parse service config").withCause(e2));
        }
    }
}
