package unnamed;

/**
 * Thrown when a value matches none of the branches an exhaustive choice expects.
 */
public final class UnmatchedBranchException extends RuntimeException {
    public UnmatchedBranchException() {
    }
}
