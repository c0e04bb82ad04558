package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Resolves an annotation to its class and a class to its qualified name.
 */
public final class DescriptorHelper {
    private DescriptorHelper() {
    }

    /**
     * The class the annotation's type is built on, or null when the type is not built on a class.
     */
    public static Annotations getAnnotationClass(AnnotationDescriptor annotationDescriptor) {
        Intrinsics.checkNotNullParameter(annotationDescriptor, "<this>");
        ClassifierDescriptor classifier = annotationDescriptor.getType().getDeclarationDescriptor();
        return classifier instanceof Annotations ? (Annotations) classifier : null;
    }

    public static QualifiedName getQualifiedName(Annotations annotationClass) {
        Intrinsics.checkNotNullParameter(annotationClass, "<this>");
        return annotationClass.getQualifiedName();
    }
}
