package unnamed;

/**
 * A name and value parsed from a header: a {@link wu1} parameter.
 */
public interface NameValuePair extends wu1 {
}
