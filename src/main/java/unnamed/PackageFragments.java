package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Package fragment helpers.
 */
public final class PackageFragments {
    private PackageFragments() {
    }

    /**
     * The provider's fragments of the package, in the provider's order, as a new ArrayList.
     */
    public static List<PackageFragment> getPackageFragments(PackageFragmentProvider provider, FqName fqName) {
        Intrinsics.checkNotNullParameter(provider, "<this>");
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        return new ArrayList<>(provider.getPackageFragments(fqName));
    }
}
