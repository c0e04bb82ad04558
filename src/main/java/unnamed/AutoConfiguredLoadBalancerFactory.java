package unnamed;

import java.util.Set;

/**
 * The load-balancer factory a channel configures from its service config; availablePolicies names
 * the policies it can build.
 */
public final class AutoConfiguredLoadBalancerFactory {
    public final Set<String> availablePolicies;

    public AutoConfiguredLoadBalancerFactory(Set<String> policies) {
        this.availablePolicies = policies;
    }
}
