package unnamed;

/**
 * The annotations of a declaration; resolved from an annotation's type, the annotation class,
 * known by its qualified name.
 */
public interface Annotations {
    QualifiedName getQualifiedName();
}
