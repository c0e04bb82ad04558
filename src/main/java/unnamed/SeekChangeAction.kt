package unnamed

import co.solvaza.sonoscontroller.management.MicroVolumnAdjustEvent
import co.solvaza.sonoscontroller.views.main.livemicro.LiveMicroFragment
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

/** The live-microphone volume slider: hands the chosen volume (0 to 1) to the host when let go. */
class SeekChangeAction(val fragment: LiveMicroFragment) : OnSeekChangeListener {
    override fun onSeeking(seekParams: SeekParams) {}

    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}

    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
        fragment.eventTrackingManager.track(MicroVolumnAdjustEvent())
        fragment.onVolumeChangedCallback(seekBar.progress / seekBar.max.toFloat())
    }
}
