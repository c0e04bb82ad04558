package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A parsed service config: the chosen load-balancing config and, per method, how many attempts
 * its retry policy allows. Methods are keyed "service/method", a whole service "service/".
 */
public final class ServiceConfig {
    public final Object loadBalancingConfig;
    public final Map<String, Integer> retryAttempts;

    public ServiceConfig(Object loadBalancingConfig, Map<String, Integer> retryAttempts) {
        this.loadBalancingConfig = loadBalancingConfig;
        this.retryAttempts = retryAttempts;
    }

    /**
     * Reads each "methodConfig" entry. When retries are enabled, a retryPolicy's maxAttempts is kept
     * within [minAttempts, maxAttempts]; otherwise retry policies are ignored. A null config has no
     * methods. Values of the wrong type throw ClassCastException, a name without a service throws
     * IllegalArgumentException.
     */
    @SuppressWarnings("unchecked")
    public static ServiceConfig fromServiceConfig(Map<String, ?> serviceConfig, boolean retryEnabled, int minAttempts, int maxAttempts,
                        Object loadBalancingConfig) {
        Map<String, Integer> retryAttempts = new HashMap<>();
        List<?> methodConfigs = serviceConfig == null ? null : (List<?>) serviceConfig.get("methodConfig");
        if (methodConfigs != null) {
            for (Object rawMethodConfig : methodConfigs) {
                Map<String, ?> methodConfig = (Map<String, ?>) rawMethodConfig;
                Map<String, ?> retryPolicy = (Map<String, ?>) methodConfig.get("retryPolicy");
                Integer attempts = null;
                if (retryEnabled && retryPolicy != null) {
                    int asked = ((Number) retryPolicy.get("maxAttempts")).intValue();
                    attempts = Math.min(Math.max(asked, minAttempts), maxAttempts);
                }
                for (Object rawName : (List<?>) methodConfig.get("name")) {
                    Map<String, ?> name = (Map<String, ?>) rawName;
                    String service = (String) name.get("service");
                    if (service == null || service.isEmpty()) {
                        throw new IllegalArgumentException("missing service name: " + name);
                    }
                    String method = (String) name.get("method");
                    String key = service + "/" + (method == null ? "" : method);
                    if (retryAttempts.containsKey(key)) {
                        throw new IllegalArgumentException("Duplicate method name " + key);
                    }
                    retryAttempts.put(key, attempts);
                }
            }
        }
        return new ServiceConfig(loadBalancingConfig, Collections.unmodifiableMap(retryAttempts));
    }
}
