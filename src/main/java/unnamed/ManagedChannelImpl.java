package unnamed;

import java.util.concurrent.Executor;

/** A managed channel; Options holds the executor its call callbacks run on. */
public final class ManagedChannelImpl {
    private ManagedChannelImpl() {
    }

    public static final class Options {
        public final Executor executor;

        public Options(Executor executor) {
            this.executor = executor;
        }
    }
}
