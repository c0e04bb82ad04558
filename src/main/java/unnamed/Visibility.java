/*
 * The four access levels: public, protected, internal and private.
 */
package unnamed;

public enum Visibility {
    PUBLIC,

    PROTECTED,

    INTERNAL,

    PRIVATE
}
