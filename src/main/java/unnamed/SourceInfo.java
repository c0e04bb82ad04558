package unnamed;

/**
 * Where a descriptor comes from in the sources.
 */
public interface SourceInfo {
}
