package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

@Keep
class PlayFinish(val status: Status = Status.TRACK_PLAY_FINISH) {
    /** A track ended on the speaker, or a scan of the recordings ended. */
    enum class Status { SCAN_FINISH, TRACK_PLAY_FINISH }
}
