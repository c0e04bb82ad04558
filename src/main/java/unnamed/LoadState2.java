package unnamed;

/**
 * Load states, checked by name rather than by ordinal.
 */
public enum LoadState2 {
    Ready,
    NotReady,
    Done,
    Failed
}
