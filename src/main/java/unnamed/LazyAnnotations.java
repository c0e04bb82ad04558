/*
 * Keeps a storage manager and an annotation list that the given function builds lazily.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Annotations computed on first use, under a storage manager.
 */
public class LazyAnnotations {
    public final StorageManager storageManager;
    private final LazyValues.LazyValue<? extends List<? extends AnnotationDescriptor>> annotations;

    public LazyAnnotations(StorageManager storageManager, Function0<? extends List<? extends AnnotationDescriptor>> compute) {
        this.storageManager = storageManager;
        this.annotations = new LazyValues.LazyValue<>(compute);
    }

    public boolean isEmpty() {
        // The first call runs compute, which makes this check costly the first time. Later calls
        // reuse that list.
        return annotations.invoke().isEmpty();
    }
}
