package unnamed;

/**
 * A package fragment that can find the classes it holds.
 */
public interface ClassFinderProvider {
    ClassFinder getClassFinder();
}
