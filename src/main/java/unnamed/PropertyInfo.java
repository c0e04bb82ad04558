package unnamed;

/**
 * Describes a property: its name.
 */
public interface PropertyInfo {
    String getName();
}
