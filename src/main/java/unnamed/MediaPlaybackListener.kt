package unnamed

import co.solvaza.sonoscontroller.views.main.mymusic.MyMusicViewModel
import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.command.ServiceCommandError
import kotlin.concurrent.fixedRateTimer

/**
 * The speaker took the file: its position is then polled every pollIntervalMs, so that the end of
 * playback is seen (see MyMusicViewModel.positionListener).
 */
class MediaPlaybackListener(private val viewModel: MyMusicViewModel) : MediaPlayer.LaunchListener {
    override fun onSuccess(launched: MediaPlayer.MediaLaunchObject?) {
        viewModel.cancelPositionTimer()
        val period = viewModel.pollIntervalMs.toLong()
        viewModel.positionTimer = fixedRateTimer("position", true, period, period) {
            viewModel.deviceManager.mediaControl?.getPosition(viewModel.positionListener)
        }
    }

    override fun onError(error: ServiceCommandError?) {
        Logger.log("playMedia onError: ${error?.message}")
    }
}
