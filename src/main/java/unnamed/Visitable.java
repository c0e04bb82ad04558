package unnamed;

/**
 * A descriptor that visitors can walk; T is the descriptor's own type.
 */
public interface Visitable<T> {
}
