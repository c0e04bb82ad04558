/*
 * Holder interface declaring an empty Extension marker type.
 */
package unnamed;

public interface ExtensionHolder {

	public static interface Extension {
	}
}
