package unnamed;

import java.util.concurrent.Executor;

/** Per-call options: the call's own credentials and executor, either of which may be null. */
public final class CallInfo {
    public final CallCredentials credentials;
    public final Executor executor;

    public CallInfo(CallCredentials credentials, Executor executor) {
        this.credentials = credentials;
        this.executor = executor;
    }
}
