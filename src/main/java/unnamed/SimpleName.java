package unnamed;

/**
 * A simple (unqualified) name, e.g. of an annotation argument.
 */
public interface SimpleName {
}
