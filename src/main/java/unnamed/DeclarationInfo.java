package unnamed;

/**
 * A class declaration whose member scope a type provider is asked for.
 */
public interface DeclarationInfo {
}
