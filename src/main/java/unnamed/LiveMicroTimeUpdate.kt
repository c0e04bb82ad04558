package unnamed

import co.solvaza.sonoscontroller.views.main.livemicro.LiveMicroFragment

/** One live-microphone tick on the UI thread: the sheet's info line shows the time streamed. */
class LiveMicroTimeUpdate(val fragment: LiveMicroFragment, val time: String) : Runnable {
    override fun run() {
        fragment.infoTxt.text = time
    }
}
