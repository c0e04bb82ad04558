package unnamed

import android.view.View
import co.solvaza.sonoscontroller.management.MicroPlayEvent
import co.solvaza.sonoscontroller.management.MicroStopEvent
import co.solvaza.sonoscontroller.views.main.livemicro.LiveMicroFragment

/** "Start living": starts or stops streaming the microphone to the connected speaker. */
class StartLivingClickAction(val fragment: LiveMicroFragment, val flags: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.runIfDeviceConnected {
            val living = !fragment.startLivingBtn.isSelected
            fragment.onStartLivingCallback()
            // At the daily limit the store opens instead and nothing records: not living, nothing tracked.
            if (living && !Recorder.Holder.instance.isRecording) return@runIfDeviceConnected
            fragment.eventTrackingManager.track(if (living) MicroPlayEvent() else MicroStopEvent())
            fragment.startLivingBtn.isSelected = living
        }
    }
}
