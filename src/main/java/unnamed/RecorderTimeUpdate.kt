package unnamed

import co.solvaza.sonoscontroller.views.main.recorder.RecorderFragment

/** One recorder tick on the UI thread: the timer text and a new bar of the amplitude view. */
class RecorderTimeUpdate(val fragment: RecorderFragment, val time: String, val amplitude: Int) : Runnable {
    override fun run() {
        fragment.timerTxt.text = time
        fragment.audioRecordView.update(amplitude)
    }
}
