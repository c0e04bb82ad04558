package unnamed;

/**
 * A field of a date-time (year, hour, ...) whose values are range-checked.
 */
public interface TimeField {
}
