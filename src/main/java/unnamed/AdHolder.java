/*
 * Mutable holder for a single AdLoadCallback, kept in the public ad field.
 */
package unnamed;

public class AdHolder {
    public AdLoadCallback ad;
}
