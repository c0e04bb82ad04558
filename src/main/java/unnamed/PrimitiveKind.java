package unnamed;

/**
 * Kotlin's primitive types, as built-ins look up their types.
 */
public enum PrimitiveKind {
    BOOLEAN,
    CHAR,
    BYTE,
    SHORT,
    INT,
    FLOAT,
    LONG,
    DOUBLE
}
