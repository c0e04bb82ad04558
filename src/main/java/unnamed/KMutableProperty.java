package unnamed;

/**
 * A property whose value can be set through its setter.
 */
public interface KMutableProperty {
    Setter getSetter();

    /**
     * The setter of a mutable property.
     */
    interface Setter {
    }
}
