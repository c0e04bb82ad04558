/*
 * Describes an annotation by its qualified name, type, named constant arguments and source, with a
 * static helper that turns the annotation's class into its qualified name or null.
 */
package unnamed;

import java.util.Map;

public interface AnnotationDescriptor {
    QualifiedName getQualifiedName();

    KotlinType getType();

    Map<SimpleName, ConstantValue<?>> getArguments();

    SourceInfo getSource();

    final class AnnotationTypeResolver {
        public static QualifiedName resolveClass(AnnotationDescriptor annotationDescriptor) {
            Annotations declarationRepresentativeAnnotations = DescriptorHelper.getAnnotationClass(annotationDescriptor);
            if (declarationRepresentativeAnnotations == null) {
                return null;
            }
            // An error class is treated like a missing one, so the caller gets null instead of a
            // name.
            if (ErrorTypes.isError(declarationRepresentativeAnnotations)) {
                declarationRepresentativeAnnotations = null;
            }
            if (declarationRepresentativeAnnotations == null) {
                return null;
            }
            return DescriptorHelper.getQualifiedName(declarationRepresentativeAnnotations);
        }
    }
}
