package unnamed

import co.solvaza.sonoscontroller.views.main.livemicro.LiveMicroFragment

/** A tap on a recording in the live-microphone list: selects it in the mini player. */
class ItemClickAction(val fragment: LiveMicroFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        fragment.runIfDeviceConnected {
            fragment.selectedIndex = index
            fragment.updateMiniController(false)
            fragment.setListFilesVisible(false)
        }
    }
}
