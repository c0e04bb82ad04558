package unnamed

/** Where one ad format's load stands. */
enum class AdLoadState {
    START, LOADING, LOAD_SUCCESS, LOAD_FAIL, LOAD_FAIL_RETRY
}
