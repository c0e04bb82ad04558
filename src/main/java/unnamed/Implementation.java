package unnamed;

/**
 * What CollectionUtilsKt.createImpl picks: the primary implementation or the fallback.
 */
public abstract class Implementation {
}
