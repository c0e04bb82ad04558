package unnamed;

/**
 * A name (of an annotation argument, function or property).
 */
public interface DeclarationName {
}
