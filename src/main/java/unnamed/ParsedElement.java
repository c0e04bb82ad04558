package unnamed;

/**
 * A header element: a name, a value (may be null) and its parameters.
 */
public interface ParsedElement {

    String getName();

    String getValue();

    wu1[] getParameters();

    wu1 getParameterByName(String name);
}
