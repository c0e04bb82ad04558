package unnamed;

/**
 * A header element, as {@link SimpleHeaderElement} implements it.
 */
public interface jq0 extends ParsedElement {
}
