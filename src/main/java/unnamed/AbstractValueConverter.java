package unnamed;

/**
 * Base of the value converters (Joda-Time's AbstractConverter).
 */
public abstract class AbstractValueConverter {
}
