package unnamed;

/**
 * The implementation used when PrimaryImplementation.marker is set.
 */
public class FallbackImplementation extends Implementation {
    public FallbackImplementation() {
    }
}
