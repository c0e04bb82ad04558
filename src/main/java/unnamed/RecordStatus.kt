package unnamed

/** The recorder sheet's state. */
enum class RecordStatus { STOP, RECORDING, PAUSED }
