/*
 * Turns a raw service-config map into a NameResolver.ConfigOrError. The load-balancing policy is
 * picked first from the factory's available policies; then a ServiceConfig is built from the map,
 * the three constructor settings and that policy choice. Failures come back as UNKNOWN status
 * errors rather than as thrown exceptions.
 */
package unnamed;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;

import java.util.List;
import java.util.Map;
import java.util.Objects;

@VisibleForTesting
public final class ServiceConfigParser extends NameResolver.ConfigParser {
    public final AutoConfiguredLoadBalancerFactory autoLoadBalancerFactory;
    public final int maxValue;
    public final int minValue;
    public final boolean enabled;

    public ServiceConfigParser(boolean enabled, int minValue, int maxValue, AutoConfiguredLoadBalancerFactory factory) {
        this.enabled = enabled;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.autoLoadBalancerFactory = Preconditions.checkNotNull(factory, "autoLoadBalancerFactory");
    }

    @Override
    public NameResolver.ConfigOrError parseServiceConfig(Map<String, ?> map) {
        try {
            AutoConfiguredLoadBalancerFactory factory = this.autoLoadBalancerFactory;
            Objects.requireNonNull(factory);
            Object obj = null;
            NameResolver.ConfigOrError cVar = null;
            try {
                // A null map or an empty list means no load balancer config, so ServiceConfig.fromServiceConfig receives
                // null.
                List<ServiceConfigUtil.LbConfig> configs = map != null ? ServiceConfigUtil.unwrapLoadBalancingConfigList(ServiceConfigUtil.getLoadBalancingConfigs(map)) : null;
                if (configs != null && !configs.isEmpty()) {
                    cVar = ServiceConfigUtil.selectLbPolicy(configs, factory.availablePolicies);
                }
            } catch (RuntimeException e) {
                cVar = new NameResolver.ConfigOrError(StatusValue.UNKNOWN.withDescription("can't parse load balancer configuration").withCause(e));
            }
            if (cVar != null) {
                StatusValue error = cVar.error;
                if (error != null) {
                    return new NameResolver.ConfigOrError(error);
                }
                // Without a policy choice, obj stays null when it is passed to fromServiceConfig.
                obj = cVar.config;
            }
            return new NameResolver.ConfigOrError(ServiceConfig.fromServiceConfig(map, this.enabled, this.minValue, this.maxValue, obj));
        } catch (RuntimeException e2) {
            return new NameResolver.ConfigOrError(StatusValue.UNKNOWN.withDescription("failed to parse service config").withCause(e2));
        }
    }
}
