package unnamed;

/**
 * Holds one shared instance, made when the class loads.
 */
public class EagerInstance {
    public static final EagerInstance INSTANCE = new EagerInstance();
}
