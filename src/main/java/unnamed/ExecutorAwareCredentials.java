package unnamed;

/** Credentials that can ask to run on the call's own executor instead of the application's. */
public interface ExecutorAwareCredentials {
    boolean requiresExecutor();
}
