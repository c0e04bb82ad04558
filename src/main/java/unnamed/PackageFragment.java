package unnamed;

/**
 * A fragment of a package's contents.
 */
public interface PackageFragment {
}
