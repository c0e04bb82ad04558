package unnamed;

/**
 * Looks up an object registered under a name.
 */
public interface ObjectFactory {

    Object lookup(String name);
}
