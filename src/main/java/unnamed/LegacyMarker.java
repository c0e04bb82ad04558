/*
 * Declares an empty, deprecated class with no members of its own.
 */
package unnamed;

@Deprecated
public class LegacyMarker {
}
