package unnamed

/** Where the remote config load stands: a fetch that succeeded, fell back to defaults, or failed. */
enum class LoadState {
    START,
    LOAD_SUCCESS,
    LOAD_DEFAULT,
    LOAD_FAIL
}
