package unnamed;

/**
 * A Java annotation argument holding a literal value.
 */
public interface h21 {
    Object getValue();
}
