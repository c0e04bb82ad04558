package unnamed;

import com.google.common.base.Preconditions;

import java.util.Map;

/** Name-resolution pieces: h parses a service config, c holds a parsed config or the error met. */
public final class qu1 {
    private qu1() {
    }

    /** Turns a raw service config map into a parsed config. */
    public abstract static class h {
        public abstract c a(Map<String, ?> rawServiceConfig);
    }

    /** A parsed config (b) or the error that stopped parsing (a); exactly one is set. */
    public static final class c {
        public final StatusValue a;
        public final Object b;

        public c(StatusValue error) {
            this.a = Preconditions.checkNotNull(error, "status");
            this.b = null;
        }

        public c(Object config) {
            this.a = null;
            this.b = Preconditions.checkNotNull(config, "config");
        }
    }
}
