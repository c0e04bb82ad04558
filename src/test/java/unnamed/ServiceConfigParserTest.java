/*
 * Checks how service config maps are parsed into a chosen load balancing policy and per-method
 * retry attempt counts, or else into an UNKNOWN error. Configs are built with the map helper as
 * ordered maps of parsed JSON-like values. The parser is made with a retry switch, the bounds 2
 * and 5, and a factory that knows only round_robin.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import org.junit.Test;

public class ServiceConfigParserTest {
    private final ServiceConfigParser parser =
            new ServiceConfigParser(true, 2, 5, new AutoConfiguredLoadBalancerFactory(new HashSet<>(Arrays.asList("round_robin"))));

    /**
     * Takes keys and values in alternating order. A LinkedHashMap keeps insertion order, so
     * multi-key entries and toString output come out in the order written.
     */
    private static Map<String, ?> map(Object... kv) {
        Map<String, Object> m = new java.util.LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /**
     * Builds one method config naming Greeter/Hello with the given maxAttempts, passed as a double
     * the way parsed JSON numbers arrive.
     */
    private static Object retryConfig(double attempts) {
        return Arrays.asList(map("name", Arrays.asList(map("service", "Greeter", "method", "Hello")),
                "retryPolicy", map("maxAttempts", attempts)));
    }

    /** The first available policy is chosen and retry attempts are kept within the limits. */
    @Test public void parsesPolicyAndRetryAttempts() {
        // grpclb is listed first but is unavailable, so round_robin is chosen with its own
        // settings. maxAttempts 10 is held down to 5.
        NameResolver.ConfigOrError result = parser.parseServiceConfig(map("loadBalancingConfig",
                Arrays.asList(map("grpclb", map()), map("round_robin", map("k", 1.0))),
                "methodConfig", retryConfig(10)));
        ServiceConfig config = (ServiceConfig) result.config;
        assertEquals("round_robin={k=1.0}", config.loadBalancingConfig.toString());
        assertEquals(Integer.valueOf(5), config.retryAttempts.get("Greeter/Hello"));

        // The older loadBalancingPolicy string is accepted in upper case and becomes round_robin
        // with empty settings. maxAttempts 1 is raised to 2.
        ServiceConfig legacy = (ServiceConfig) parser.parseServiceConfig(map("loadBalancingPolicy", "ROUND_ROBIN", "methodConfig", retryConfig(1))).config;
        assertEquals("round_robin={}", legacy.loadBalancingConfig.toString());
        assertEquals(Integer.valueOf(2), legacy.retryAttempts.get("Greeter/Hello"));

        // With retry switched off, no attempts are recorded. A null config still yields an empty
        // map, not null.
        ServiceConfigParser noRetry = new ServiceConfigParser(false, 2, 5, new AutoConfiguredLoadBalancerFactory(Collections.emptySet()));
        ServiceConfig plain = (ServiceConfig) noRetry.parseServiceConfig(map("methodConfig", retryConfig(3))).config;
        assertNull(plain.loadBalancingConfig);
        assertNull(plain.retryAttempts.get("Greeter/Hello"));
        assertEquals(Collections.emptyMap(), ((ServiceConfig) noRetry.parseServiceConfig(null).config).retryAttempts);
    }

    /** Unavailable policies, malformed policy entries and malformed method configs give UNKNOWN errors. */
    @Test public void reportsErrors() {
        assertError("None of [grpclb] specified by Service Config are available.",
                map("loadBalancingConfig", Arrays.asList(map("grpclb", map()))));
        // A bare string where a list is expected, and a list entry with two policy names, both
        // fail as unparseable.
        assertError("can't parse load balancer configuration", map("loadBalancingConfig", "round_robin"));
        assertError("can't parse load balancer configuration",
                map("loadBalancingConfig", Arrays.asList(map("round_robin", map(), "grpclb", map()))));
        // A method name without a service field makes the whole config fail.
        assertError("failed to parse service config",
                map("methodConfig", Arrays.asList(map("name", Arrays.asList(map("method", "Hello"))))));
    }

    private void assertError(String description, Map<String, ?> config) {
        NameResolver.ConfigOrError result = parser.parseServiceConfig(config);
        assertNull(result.config);
        assertEquals("UNKNOWN", result.error.code);
        assertEquals(description, result.error.description);
    }
}
