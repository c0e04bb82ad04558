package unnamed;

/**
 * Marker supertype of sources of T items; Filter names it as its supertype.
 */
public interface Observable<T> {
}
