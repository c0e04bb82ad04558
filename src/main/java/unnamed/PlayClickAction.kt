package unnamed

import co.solvaza.sonoscontroller.management.MicroPlayRecordedEvent
import co.solvaza.sonoscontroller.views.main.livemicro.LiveMicroFragment

/** A recording's play button in the live-microphone list: plays it on the speaker. */
class PlayClickAction(val fragment: LiveMicroFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        fragment.runIfDeviceConnected {
            fragment.eventTrackingManager.track(MicroPlayRecordedEvent())
            fragment.selectedIndex = index
            fragment.onRecordSelectedCallback(index)
            fragment.updateMiniController(true)
            fragment.setListFilesVisible(false)
        }
    }
}
