package unnamed

import co.solvaza.sonoscontroller.views.main.livemicro.LiveMicroFragment

/** A recording's delete button in the live-microphone list: the host deletes it. */
class DeleteClickAction(val fragment: LiveMicroFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        fragment.onRecordRemovedCallback(index)
    }
}
