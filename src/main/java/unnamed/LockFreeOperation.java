package unnamed;

/**
 * An operation on a lock-free structure that any thread meeting it may carry out.
 */
public abstract class LockFreeOperation {
    /** Carries the operation out on affected and returns its decision. */
    public abstract Object perform(Object affected);
}
