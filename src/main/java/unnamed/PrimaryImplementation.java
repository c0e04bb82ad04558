package unnamed;

/**
 * The implementation used unless marker is set.
 */
public class PrimaryImplementation extends Implementation {
    /** Set when the primary implementation is not to be used. */
    public static volatile Object marker;

    public PrimaryImplementation() {
    }
}
