/*
 * Bounded cache keyed by CacheKeys.Key, built with the given maximum size and null as its second
 * argument.
 */
package unnamed;

public final class PairCache extends BoundedCache<CacheKeys.Key<Object>, Object>  {
  public PairCache(int maxSize) {
    super(maxSize, null);
  }
}
