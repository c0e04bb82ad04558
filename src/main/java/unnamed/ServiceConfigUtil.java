package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Reads the load-balancing part of a service config: getLoadBalancingConfigs lists the raw policy
 * entries, unwrapLoadBalancingConfigList checks and unwraps them, selectLbPolicy picks the first
 * policy the channel can build.
 */
public final class ServiceConfigUtil {
    private ServiceConfigUtil() {
    }

    /** One load-balancing policy choice: its name and its raw config. */
    public static final class LbConfig {
        public final String policyName;
        public final Map<String, ?> rawConfig;

        public LbConfig(String policyName, Map<String, ?> rawConfig) {
            this.policyName = policyName;
            this.rawConfig = rawConfig;
        }

        @Override
        public String toString() {
            return policyName + "=" + rawConfig;
        }
    }

    /**
     * The entries of "loadBalancingConfig"; when there are none, the older "loadBalancingPolicy"
     * name as one entry with an empty config. Values of the wrong type throw ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public static List<Map<String, ?>> getLoadBalancingConfigs(Map<String, ?> serviceConfig) {
        List<Map<String, ?>> configs = new ArrayList<>();
        List<?> rawList = (List<?>) serviceConfig.get("loadBalancingConfig");
        if (rawList != null) {
            for (Object entry : rawList) {
                configs.add((Map<String, ?>) entry);
            }
        }
        if (configs.isEmpty()) {
            String policy = (String) serviceConfig.get("loadBalancingPolicy");
            if (policy != null) {
                configs.add(Collections.singletonMap(policy.toLowerCase(Locale.ROOT), Collections.emptyMap()));
            }
        }
        return configs;
    }

    /** Each entry must hold exactly one field: the policy name, mapped to its config object. */
    @SuppressWarnings("unchecked")
    public static List<LbConfig> unwrapLoadBalancingConfigList(List<Map<String, ?>> rawConfigs) {
        List<LbConfig> result = new ArrayList<>();
        for (Map<String, ?> raw : rawConfigs) {
            if (raw.size() != 1) {
                throw new IllegalArgumentException("There are " + raw.size()
                        + " fields in a LoadBalancingConfig object. Exactly one is expected. Config=" + raw);
            }
            Map.Entry<String, ?> entry = raw.entrySet().iterator().next();
            result.add(new LbConfig(entry.getKey(), (Map<String, ?>) entry.getValue()));
        }
        return result;
    }

    /** The first config whose policy is available, or an UNKNOWN error naming every policy asked for. */
    public static NameResolver.ConfigOrError selectLbPolicy(List<LbConfig> configs, Set<String> availablePolicies) {
        List<String> policiesTried = new ArrayList<>();
        for (LbConfig config : configs) {
            if (availablePolicies.contains(config.policyName)) {
                return new NameResolver.ConfigOrError(config);
            }
            policiesTried.add(config.policyName);
        }
        return new NameResolver.ConfigOrError(StatusValue.UNKNOWN.withDescription(
                "None of " + policiesTried + " specified by Service Config are available."));
    }
}
