/*
 * Lazy annotation holder built from a storage manager and a deferred annotation list.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LazyEmptyPackageFragment extends LazyAnnotations {

    public LazyEmptyPackageFragment(StorageManager storageManager, Function0<? extends List<? extends AnnotationDescriptor>> computation) {
        super(storageManager, computation);
        Intrinsics.checkNotNullParameter(storageManager, "storageManager");
    }

    @Override
    public boolean isEmpty() {
        return false;
    }
}
