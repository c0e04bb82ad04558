package unnamed;

/**
 * The default-values object that Defaults shares; it carries no state of its own.
 */
public class DefaultValues {
}
