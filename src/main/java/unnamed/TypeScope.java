/*
 * Two scopes a type can be taken in: supertype or common.
 */
package unnamed;

public enum TypeScope {
    SUPERTYPE,
    COMMON
}
