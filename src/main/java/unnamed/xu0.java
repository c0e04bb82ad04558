package unnamed;

/**
 * Listener a caller hands to dk2.c; the cl2 listener keeps it.
 */
public interface xu0 {
}
