/*
 * Two kinds of symbol: packages and classifiers.
 */
package unnamed;

public enum SymbolKind {
    PACKAGE,
    CLASSIFIER
}
