package unnamed

import co.solvaza.sonoscontroller.views.main.MainViewModel
import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.command.ServiceCommandError
import java.util.Timer
import java.util.TimerTask

/**
 * Answer to MainViewModel.playRecording's play request: once the speaker plays, the view model's
 * position listener is polled every second, which detects the end of playback.
 */
class PlaybackCallback(val viewModel: MainViewModel, val looping: Boolean) : MediaPlayer.LaunchListener {
    override fun onSuccess(launch: MediaPlayer.MediaLaunchObject?) {
        logDebug("playMedia success looping=$looping")
        viewModel.resetPositionTimer()
        // Live: startRecording paused the recorder until the speaker plays; the microphone now feeds the stream.
        // A recording counts as playing from here, so its end is seen even when it ends before the first poll.
        if (looping) viewModel.resumeRecording() else viewModel.playing = true
        val control = launch?.mediaControl ?: viewModel.deviceManager.mediaControl ?: return
        viewModel.positionTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    control.getPosition(viewModel.positionListener)
                }
            }, 1000, 1000)
        }
    }

    override fun onError(error: ServiceCommandError?) {
        logDebug("playMedia error ${error?.message}")
    }
}
