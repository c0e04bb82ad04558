/*
 * Looks up a class descriptor by asking each package fragment of the class's package, in the order
 * the provider returns them. Only fragments that also provide a class finder are asked, and the
 * first non-null answer wins. If no fragment yields a descriptor, the result is null.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PackageClassFinder implements ClassFinder {
    @NotNull
    public final PackageFragmentProvider provider;

    public PackageClassFinder(@NotNull PackageFragmentProvider provider) {
        this.provider = provider;
    }

    @Override
    @Nullable
    public ClassDescriptor findClass(@NotNull ClassId classId) {
        Intrinsics.checkNotNullParameter(classId, "classId");
        PackageFragmentProvider provider = this.provider;
        FqName packageFqName = classId.getPackageFqName();
        Intrinsics.checkNotNullExpressionValue(packageFqName, "classId.packageFqName");
        for (PackageFragment fragment : (ArrayList<PackageFragment>) PackageFragments.getPackageFragments(provider, packageFqName)) {
            if (fragment instanceof ClassFinderProvider) {
                ClassDescriptor descriptor = ((ClassFinderProvider) fragment).getClassFinder().findClass(classId);
                if (descriptor != null) {
                    return descriptor;
                }
            }
        }
        return null;
    }
}
