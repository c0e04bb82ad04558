package unnamed

/** What the main screen's hint line shows. */
enum class RecorderState { none, listDevices, recorderOn, recorderOff, liveMicroOn, liveMicroOff, myMusic }
