package unnamed;

import java.util.Collection;

/**
 * Hands out the fragments of a package.
 */
public interface PackageFragmentProvider {
    Collection<PackageFragment> getPackageFragments(FqName fqName);
}
