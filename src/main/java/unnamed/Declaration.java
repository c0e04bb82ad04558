package unnamed;

/**
 * A declaration a type constructor may stand for (e.g. a type alias).
 */
public interface Declaration {
}
