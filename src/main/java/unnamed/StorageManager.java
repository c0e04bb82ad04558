package unnamed;

/**
 * Storage manager under which lazy values are computed.
 */
public interface StorageManager {
}
