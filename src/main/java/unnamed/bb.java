package unnamed;

import java.util.Set;

/** The load-balancer factory a channel configures from its service config; a names the policies it can build. */
public final class bb {
    public final Set<String> a;

    public bb(Set<String> policies) {
        this.a = policies;
    }
}
