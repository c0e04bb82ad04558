package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Reads the load-balancing part of a service config: b lists the raw policy entries, d checks and
 * unwraps them, c picks the first policy the channel can build.
 */
public final class go2 {
    private go2() {
    }

    /** One load-balancing policy choice: its name and its raw config. */
    public static final class a {
        public final String a;
        public final Map<String, ?> b;

        public a(String policyName, Map<String, ?> rawConfig) {
            this.a = policyName;
            this.b = rawConfig;
        }

        @Override
        public String toString() {
            return a + "=" + b;
        }
    }

    /**
     * The entries of "loadBalancingConfig"; when there are none, the older "loadBalancingPolicy"
     * name as one entry with an empty config. Values of the wrong type throw ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public static List<Map<String, ?>> b(Map<String, ?> serviceConfig) {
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
    public static List<a> d(List<Map<String, ?>> rawConfigs) {
        List<a> result = new ArrayList<>();
        for (Map<String, ?> raw : rawConfigs) {
            if (raw.size() != 1) {
                throw new IllegalArgumentException("There are " + raw.size()
                        + " fields in a LoadBalancingConfig object. Exactly one is expected. Config=" + raw);
            }
            Map.Entry<String, ?> entry = raw.entrySet().iterator().next();
            result.add(new a(entry.getKey(), (Map<String, ?>) entry.getValue()));
        }
        return result;
    }

    /** The first config whose policy is available, or an UNKNOWN error naming every policy asked for. */
    public static qu1.c c(List<a> configs, Set<String> availablePolicies) {
        List<String> policiesTried = new ArrayList<>();
        for (a config : configs) {
            if (availablePolicies.contains(config.a)) {
                return new qu1.c(config);
            }
            policiesTried.add(config.a);
        }
        return new qu1.c(StatusValue.UNKNOWN.withDescription(
                "None of " + policiesTried + " specified by Service Config are available."));
    }
}
