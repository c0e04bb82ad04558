package unnamed;

import com.google.common.base.Preconditions;

import java.util.Map;

/**
 * Name-resolution pieces: ConfigParser parses a service config, ConfigOrError holds a parsed config
 * or the error met.
 */
public final class NameResolver {
    private NameResolver() {
    }

    /** Turns a raw service config map into a parsed config. */
    public abstract static class ConfigParser {
        public abstract ConfigOrError parseServiceConfig(Map<String, ?> rawServiceConfig);
    }

    /** A parsed config or the error that stopped parsing; exactly one is set. */
    public static final class ConfigOrError {
        public final StatusValue error;
        public final Object config;

        public ConfigOrError(StatusValue error) {
            this.error = Preconditions.checkNotNull(error, "status");
            this.config = null;
        }

        public ConfigOrError(Object config) {
            this.error = null;
            this.config = Preconditions.checkNotNull(config, "config");
        }
    }
}
