package unnamed;

/**
 * A Java annotation argument holding a literal value.
 */
public interface JavaLiteralAnnotationArgument {
    Object getValue();
}
