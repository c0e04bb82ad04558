package unnamed;

/**
 * Kotlin's primitive types, as built-ins look up their array types.
 */
public enum PrimitiveType {
    BOOLEAN,
    CHAR,
    BYTE,
    SHORT,
    INT,
    FLOAT,
    LONG,
    DOUBLE
}
