package unnamed;

/**
 * A named parameter of a header element.
 */
public interface wu1 {

    String getName();
}
