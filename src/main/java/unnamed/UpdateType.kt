package unnamed

/** How a forced update compares its version with the installed one. */
enum class UpdateType {
    TO,
    LIKE,
    FROM_TO
}
