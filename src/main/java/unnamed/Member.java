package unnamed;

/**
 * A callable member: a function, constructor or property.
 */
public interface Member {
    Type getReturnType();
}
