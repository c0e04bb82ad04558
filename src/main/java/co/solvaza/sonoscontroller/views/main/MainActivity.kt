/*
 * Main screen of the casting app: each time the view binding is ready it updates a launch counter
 * that decides when to show the rate popup, starts a cleanup service, watches purchases, resets
 * three daily quotas on the first launch of a new calendar day, then wires the device list
 * fragment, the pairing dialog, the view model's callbacks and the four control buttons before
 * sliding the device list into view. Recording and playback flow through the companion helpers,
 * which share the activity's recordedFiles list and playingIndex (-1 means nothing is playing);
 * selectPlayingItem, stopPlaying and startRecording must keep the two in step. updateHint maps a
 * RecorderState to the hint image and text.
 */
package co.solvaza.sonoscontroller.views.main

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.net.toUri
import androidx.databinding.ViewDataBinding
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import co.solvaza.sonoscontroller.R
import co.solvaza.sonoscontroller.customViews.controlbutton.ControlButton
import co.solvaza.sonoscontroller.management.TapRatingNo
import co.solvaza.sonoscontroller.management.TapRatingNotNow
import co.solvaza.sonoscontroller.management.TapRatingYes
import co.solvaza.sonoscontroller.objects.RecordedFile
import co.solvaza.sonoscontroller.services.ClearTasksService
import co.solvaza.sonoscontroller.views.main.listdevicesdialog.ListDevicesFragment
import co.solvaza.sonoscontroller.views.main.livemicro.LiveMicroFragment
import co.solvaza.sonoscontroller.views.main.mymusic.MyMusicFragment
import co.solvaza.sonoscontroller.views.main.recorder.RecorderFragment
import co.solvaza.sonoscontroller.views.popup.RatePopUpFragment
import co.solvaza.sonoscontroller.views.popup.SorryPopUpFragment
import co.solvaza.sonoscontroller.views.settings.SettingsActivity
import co.solvaza.sonoscontroller.views.settings.SettingsTabFragment

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.util.Calendar

import javax.inject.Inject

import unnamed.AppHelper
import unnamed.AppManager
import unnamed.Checks
import unnamed.ConnectFailedCallback
import unnamed.ConnectedDeviceClickCallback
import unnamed.CancelCallback
import unnamed.DeviceClickCallback
import unnamed.DeviceManager
import unnamed.DevicesChangedCallback
import unnamed.DisconnectedCallback
import unnamed.AnalyticsHelper
import unnamed.InstallClickCallback
import unnamed.LimitDialogs
import unnamed.MediaType
import unnamed.MySharePreference
import unnamed.ObserverAdapter
import unnamed.PairingCancelListener
import unnamed.PlaybackEndedCallback
import unnamed.PlayRecordedFileCallback
import unnamed.PurchaseListCallback
import unnamed.QuotaManager
import unnamed.RatePopUpListener
import unnamed.RatingManager
import unnamed.ReadyCallback
import unnamed.RecorderState
import unnamed.RecordDoneCallback
import unnamed.RecordingTimeFormatter
import unnamed.RemoteConfigDefaults
import unnamed.ShowDevicesEndAction
import unnamed.ShowLiveMicroAction
import unnamed.ShowMyMusicAction
import unnamed.ShowPremiumAction
import unnamed.ShowRecorderAction
import unnamed.CollectionUtilsKt.listOfElements

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    @Inject
    lateinit var deviceManager: DeviceManager

    @Inject
    lateinit var eventTrackingManager: AnalyticsHelper

    @Inject
    lateinit var mySharePreference: MySharePreference

    @Inject
    lateinit var appManager: AppManager

    @Inject
    lateinit var quotaManager: QuotaManager

    @Inject
    lateinit var ratingManager: RatingManager

    /**
     * Taken from the layout in onBindingReady, which then gives it this activity's cancel, device
     * click, connected-device click and install callbacks.
     */
    var listDevicesFragment: ListDevicesFragment? = null
    @JvmField var liveMicroFragment: LiveMicroFragment? = null
    @JvmField var recorderFragment: RecorderFragment? = null
    @JvmField var myMusicFragment: MyMusicFragment? = null

    /**
     * Built once in onBindingReady and handed to the view model as well, so both share the same
     * dialog instance.
     */
    var pairingDialog: AlertDialog? = null
    @JvmField var paused = false

    /**
     * Scoped to this activity through viewModels(), so it outlives configuration changes while the
     * activity's views are rebuilt.
     */
    val mainViewModel: MainViewModel by viewModels()

    @JvmField var firstLaunch = true

    /**
     * Replaced in onBindingReady by the view model's list; playingIndex and the companion helpers
     * index into it.
     */
    @JvmField var recordedFiles = ArrayList<RecordedFile>()
    /**
     * Index of the item in recordedFiles now playing, or -1 when none is; an item's isPlay flag is
     * set and cleared in step with it.
     */
    var playingIndex = -1

    /** The rate popups' buttons: each is tracked; Yes and No end the launch popup for good (count -1). */
    val ratePopUpListener = object : RatePopUpListener {
        override fun onRated() {
            eventTrackingManager.track(TapRatingYes())
            mySharePreference.putInt(mySharePreference.countKey, -1)
            // The market: scheme asks the device's store app to open this package's listing.
            AppHelper.openUrl(this@MainActivity, "market://details?id=$packageName", "Open store")
            // Only Yes starts the rating tracking over.
            ratingManager.startTracking()
        }

        override fun onDecline() {
            eventTrackingManager.track(TapRatingNo())
            mySharePreference.putInt(mySharePreference.countKey, -1)
            // A No answer is followed by a sorry popup whose email button opens a mail intent to
            // the default support address.
            val sorry = SorryPopUpFragment()
            sorry.listener = object : SorryPopUpFragment.Listener {
                override fun onSupportEmailClicked() =
                    startActivity(SettingsTabFragment.createEmailIntent(getString(R.string.default_support_email)))
            }
            sorry.show(supportFragmentManager, null)
        }

        // Not now only tracks the tap and leaves the count as it is, so the popup can show again
        // on a later launch.
        override fun onComplete() = eventTrackingManager.track(TapRatingNotNow())
    }

    override fun getLayoutId() = R.layout.activity_main_sonocast

    /**
     * Runs once the layout is bound; the quota, fragment and view model wiring must be done before
     * showDeviceList runs at the end.
     */
    override fun onBindingReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // The launch counter climbs by one per launch and stops at 2; -1, set by the rate popup,
        // freezes it. Starting from 0: first launch 0 to 1, second 1 to 2, third stays 2.
        if (mySharePreference.count < 2 && mySharePreference.count != -1) {
            mySharePreference.putInt(mySharePreference.countKey, mySharePreference.count + 1)
        }

        // The popup shows when the counter equals the remote default, or 2 if that value is not an
        // Int. With 2, it appears on the second launch and on every later one until Yes or No sets
        // -1.
        if (mySharePreference.count == ((RemoteConfigDefaults.countConnectShowReview.second as? Int?) ?: 2)) {
            val dialog = RatePopUpFragment()
            dialog.listener = ratePopUpListener
            dialog.isCancelable = true
            dialog.show(supportFragmentManager, dialog.tag)
        }

        startService(Intent(this, ClearTasksService::class.java))

        // Observes purchases for as long as this activity's lifecycle is active;
        // PurchaseListCallback receives each update.
        billingClientManager.purchaseList.observe(this, ObserverAdapter(PurchaseListCallback(this), DEFAULT_FLAG))

        var isNewDate = true
        // 0 means no day has been stored yet, so the first run counts as a new day.
        val lastDate = AppHelper.getSharedPreferences(mySharePreference.context)
            .getLong(mySharePreference.currentDateKey, 0L)
        // Year, month and day are compared in turn: a stored day earlier than today (for example,
        // the same month with a lower day of month) leaves isNewDate true. A stored day that is
        // the same as or later than today clears it.
        if (lastDate != 0L) {
            val now = Calendar.getInstance().timeInMillis
            val lastCalendar = Calendar.getInstance()
            lastCalendar.timeInMillis = lastDate
            val nowCalendar = Calendar.getInstance()
            nowCalendar.timeInMillis = now
            // the stored day is not before today
            if (lastCalendar.get(Calendar.YEAR) >= nowCalendar.get(Calendar.YEAR) &&
                (lastCalendar.get(Calendar.YEAR) != nowCalendar.get(Calendar.YEAR) ||
                    lastCalendar.get(Calendar.MONTH) >= nowCalendar.get(Calendar.MONTH)) &&
                (lastCalendar.get(Calendar.YEAR) != nowCalendar.get(Calendar.YEAR) ||
                    lastCalendar.get(Calendar.MONTH) != nowCalendar.get(Calendar.MONTH) ||
                    lastCalendar.get(Calendar.DAY_OF_MONTH) >= nowCalendar.get(Calendar.DAY_OF_MONTH))
            ) {
                isNewDate = false
            }
        }
        AppHelper.log(isNewDate.toString(), "isNewDate")

        // Today's time is saved first, so the three daily limits below are reset at most once per
        // calendar day.
        if (isNewDate) {
            val timeInMillis = Calendar.getInstance().timeInMillis
            val editor = AppHelper.getSharedPreferences(mySharePreference.context).edit()
            editor.putLong(mySharePreference.currentDateKey, timeInMillis)
            editor.apply()

            quotaManager.resetLimit("daily_limit_live_micro")
            quotaManager.resetLimit("daily_limit_record")
            quotaManager.resetLimit("daily_limit_music_cast")
        }

        // The cast is to a non-null type, so it throws if the layout holds no ListDevicesFragment
        // under this id.
        listDevicesFragment =
            supportFragmentManager.findFragmentById(R.id.listDevicesFragment) as ListDevicesFragment
        listDevicesFragment!!.onCancel = CancelCallback(this)
        listDevicesFragment?.onDeviceClick = DeviceClickCallback(this)
        listDevicesFragment?.onConnectedDeviceClick = ConnectedDeviceClickCallback(
            this
        )
        listDevicesFragment?.onInstallClick = InstallClickCallback(this)


        // A null listener on Ok lets the dialog just dismiss itself; Cancel hands off to the
        // shared PairingCancelListener.
        pairingDialog = AlertDialog.Builder(this)
            .setTitle("Pairing with TV")
            .setMessage("Please confirm the connection on your TV")
            .setPositiveButton("Ok", null)
            .setNegativeButton("Cancel", PairingCancelListener.INSTANCE)
            .create()

        // Sets the starting hint: an add prompt if a device is already connected, otherwise a
        // search text with no image.
        updateHint(RecorderState.none)

        // The view model calls these back as connection, device-list, recording-position,
        // record-done and playback events arrive; each adapter receives this activity.
        mainViewModel.pairingDialog = pairingDialog
        mainViewModel.onDisconnected = DisconnectedCallback(this)
        mainViewModel.onConnectFailed = ConnectFailedCallback(this)
        mainViewModel.onReady = ReadyCallback(this)
        mainViewModel.onDevicesChanged = DevicesChangedCallback(this)
        mainViewModel.onPosition = RecordingTimeFormatter(this)
        mainViewModel.onRecordDone = RecordDoneCallback(this)
        mainViewModel.onPlaybackEnded = PlaybackEndedCallback(this)
        findViewById<ControlButton>(R.id.liveMicBtn).onClick = ShowLiveMicroAction(this)
        findViewById<ControlButton>(R.id.recorderBtn).onClick = ShowRecorderAction(this)
        findViewById<ControlButton>(R.id.myMusicBtn).onClick = ShowMyMusicAction(this)
        findViewById<ControlButton>(R.id.premiumBtn).onClick = ShowPremiumAction(this)
        // The playback index must refer to this list, so it is loaded before any item can be
        // selected.
        recordedFiles = mainViewModel.getRecordedFiles()

        showDeviceList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing 0 for both animations makes the activity appear without a transition.
        overridePendingTransition(0,0)
    }

    override fun onBackPressed() {
        // Going back drops the live connection first, so no device stays connected once the screen
        // is left.
        if (deviceManager.connectedDevice != null) {
            deviceManager.connectedDevice?.disconnect()
            deviceManager.connectedDevice = null
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Sets the four control buttons back to their normal size over 200 ms, for any button that
        // was left scaled when the screen is paused.
        findViewById<ControlButton>(R.id.liveMicBtn).animate().scaleX(1f).setDuration(200)
            .start()
        findViewById<ControlButton>(R.id.liveMicBtn).animate().scaleY(1f).setDuration(200)
            .start()
        findViewById<ControlButton>(R.id.recorderBtn).animate().scaleX(1f).setDuration(200)
            .start()
        findViewById<ControlButton>(R.id.recorderBtn).animate().scaleY(1f).setDuration(200)
            .start()
        findViewById<ControlButton>(R.id.myMusicBtn).animate().scaleX(1f).setDuration(200)
            .start()
        findViewById<ControlButton>(R.id.myMusicBtn).animate().scaleY(1f).setDuration(200)
            .start()
        findViewById<ControlButton>(R.id.premiumBtn).animate().scaleX(1f).setDuration(200)
            .start()
        findViewById<ControlButton>(R.id.premiumBtn).animate().scaleY(1f).setDuration(200)
            .start()
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Calls action(true) at once when every permission is held; otherwise it asks for them and
         * leaves the result to requestPermissionsWithCallback.
         */
        @JvmStatic
        fun requestAudioPermissions(activity: MainActivity, action: (Boolean) -> Unit) {
            var permissionList: List<String>

            // From Android 13, READ_MEDIA_AUDIO takes the place of the two external-storage
            // permissions asked for on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionList = listOfElements(
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.MODIFY_AUDIO_SETTINGS
                )

            } else {

                permissionList = listOfElements(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.MODIFY_AUDIO_SETTINGS,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                )
            }
            val app = activity.application

            // A missing application object is treated like a missing permission, so a request is
            // made.
            if (app == null || !AppHelper.hasPermissions(app, permissionList)) {
                activity.requestPermissionsWithCallback(permissionList, action)
            } else {
                action(true)
            }
        }

        @JvmStatic
        fun startRecording(activity: MainActivity, isRecordForPlaying: Boolean) {
            activity.stopPlaying()
            //create filename
            val dateNow = AppHelper.formatDate(
                Calendar.getInstance().time,
                "EEE, d MMM yyyy h:mm:ss a"
            )
            // The file goes in the app's external cache folder with the formatted date as its
            // name, for example a date string followed by .wav.
            var mFileName: String =
                ((activity.externalCacheDir?.absolutePath).toString() + '/' + dateNow) + ".wav"
            val viewModel = activity.mainViewModel
            val recorder = viewModel.recorder
            if (recorder != null && !recorder.isRecording) {
                val context = viewModel.context
                recorder.sampleRate = 44100
                recorder.channels = 1
                recorder.outputFile = File(mFileName)
                try {
                    val minBufferSize = AudioRecord.getMinBufferSize(
                        44100,
                        AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT
                    )
                    recorder.bufferSize = minBufferSize
                    // the 44.1 kHz minimum is asked once more when the first query gives no valid size
                    if (minBufferSize == AudioRecord.ERROR || minBufferSize == AudioRecord.ERROR_BAD_VALUE) {
                        recorder.bufferSize = AudioRecord.getMinBufferSize(
                            44100,
                            AudioFormat.CHANNEL_IN_MONO,
                            AudioFormat.ENCODING_PCM_16BIT
                        )
                    }
                    // Tablets record from the plain MIC source; other devices use
                    // VOICE_RECOGNITION.
                    recorder.audioRecord = AudioRecord(
                        if (context.resources.getBoolean(R.bool.is_tablet)) MediaRecorder.AudioSource.MIC
                        else MediaRecorder.AudioSource.VOICE_RECOGNITION,
                        44100,
                        AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT,
                        recorder.bufferSize
                    )
                } catch (e: IllegalArgumentException) {
                    recorder.audioRecord?.release()
                }
                // Only an AudioRecord in STATE_INITIALIZED counts as ready; any other state is
                // reported to the listener as an error.
                if (recorder.audioRecord?.state == AudioRecord.STATE_INITIALIZED) {
                    recorder.listener?.onPrepareRecord()
                } else {
                    recorder.listener?.onRecordError()
                }
            }

            if (isRecordForPlaying) {
                // Recording is paused and the recorder's own file is played back, looping.
                activity.mainViewModel.pauseRecording()
                // If there is no recorder, the file name just built is used instead.
                val file = recorder?.outputFile ?: File(mFileName)
                activity.mainViewModel.playRecording(file, looping = true)
            }
        }

        @JvmStatic
        fun selectPlayingItem(activity: MainActivity, index: Int) {
            //pause all and stop player
            if (activity.playingIndex != -1) {
                activity.recordedFiles[activity.playingIndex].isPlay = false
                activity.mainViewModel.stopPlayback()
            }

            //select item
            activity.recordedFiles[index].isPlay = true

            activity.playingIndex = index
            activity.mainViewModel.playRecording(
                activity.recordedFiles[index].file,
                looping = false
            )
        }

        @JvmStatic
        fun openRecordedFile(activity: MainActivity, index: Int, action: () -> Unit) {
            val file = activity.recordedFiles[index]
            val uri = file.file.toUri()
            Checks.checkUri(
                activity, uri, PlayRecordedFileCallback(
                    activity,
                    index,
                    file,
                    action
                )
            )
        }
    }

    /**
     * Click handlers take the View argument that layout onClick attributes require.
     */
    fun onSetting(view: View) {
        startActivity(Intent(this, SettingsActivity::class.java))
    }

    fun onShowDevices(view: View) {
        showDeviceList()
    }

    fun onClickDiamond(view: View) {
        // Premium users get no response; everyone else sees the limit dialog with the Button media
        // type.
        if (!appManager.isPremium) {
            LimitDialogs.show(
                this,
                eventTrackingManager,
                MediaType.Button,
                false
            )
        }
    }

    fun showDeviceList() {
        // ChangeBounds animates the container's layout change on the next frame while its own
        // slide and fade run.
        TransitionManager.beginDelayedTransition(
            findViewById<LinearLayout>(R.id.containerListDevices),
            TransitionSet().addTransition(ChangeBounds())
        )
        findViewById<LinearLayout>(R.id.containerListDevices).animate()
            .translationY(
                0f
            )
            .setDuration(300)
            .withEndAction(ShowDevicesEndAction(this))
        // View.animate() returns the view's single animator, so this alpha change joins the
        // pending slide, starts with it on the next frame without start(), and keeps its
        // ShowDevicesEndAction.
        findViewById<LinearLayout>(R.id.containerListDevices).animate().alpha(
            1f
        ).setDuration(300)
    }

    /**
     * Unlike selectPlayingItem, this also sets playingIndex back to -1, so a second call does
     * nothing.
     */
    fun stopPlaying() {
        //pause all and stop player
        if (playingIndex != -1) {
            recordedFiles[playingIndex].isPlay = false
            playingIndex = -1
            mainViewModel.stopPlayback()
        }
    }

    fun updateHint(recorderState: RecorderState) {
        // Container and image are made visible first, so a hint hidden by an earlier myMusic call
        // comes back on any later call.
        findViewById<RelativeLayout>(R.id.parentContainerHint).visibility = View.VISIBLE
        findViewById<AppCompatImageView>(R.id.hintActionImg).visibility = View.VISIBLE
        when (recorderState) {
            // The idle hint depends on whether a device is connected.
            RecorderState.listDevices, RecorderState.none -> {
                if (deviceManager.connectedDevice != null) {
                    findViewById<AppCompatImageView>(R.id.hintActionImg).setImageDrawable(
                        LimitDialogs.getDrawable(
                            this,
                            R.drawable.add_icon
                        )
                    )
                    findViewById<AppCompatTextView>(R.id.hintActionTxt).text =
                        getText(R.string.add_string)
                } else {
                    // With no device connected only the search text shows; the image is hidden.
                    findViewById<AppCompatImageView>(R.id.hintActionImg).visibility = View.GONE
                    findViewById<AppCompatTextView>(R.id.hintActionTxt).text =
                        getText(R.string.search_or_connect_sono)
                }
            }
            RecorderState.recorderOn -> {
                findViewById<AppCompatImageView>(R.id.hintActionImg).setImageDrawable(
                    LimitDialogs.getDrawable(
                        this,
                        R.drawable.ic_record_tab_record_text
                    )
                )
                findViewById<AppCompatTextView>(R.id.hintActionTxt).text =
                    getText(R.string.recording)
            }

            RecorderState.recorderOff -> {
                findViewById<AppCompatImageView>(R.id.hintActionImg).setImageDrawable(
                    LimitDialogs.getDrawable(
                        this,
                        R.drawable.ic_my_music_start_record
                    )
                )
                findViewById<AppCompatTextView>(R.id.hintActionTxt).text =
                    getText(R.string.start_record)
            }

            RecorderState.liveMicroOn -> {
                findViewById<AppCompatImageView>(R.id.hintActionImg).setImageDrawable(
                    LimitDialogs.getDrawable(
                        this,
                        R.drawable.ic_live_mic_step_text
                    )
                )
                findViewById<AppCompatTextView>(R.id.hintActionTxt).text =
                    getText(R.string.connect_songs_and_play)
            }

            RecorderState.liveMicroOff -> {
                findViewById<AppCompatImageView>(R.id.hintActionImg).setImageDrawable(
                    LimitDialogs.getDrawable(
                        this,
                        R.drawable.ic_my_music_start_live_micro
                    )
                )
                findViewById<AppCompatTextView>(R.id.hintActionTxt).text =
                    getText(R.string.start_live_micro)
            }

            RecorderState.myMusic -> {
                // INVISIBLE hides the hint but keeps its space in the layout.
                findViewById<RelativeLayout>(R.id.parentContainerHint).visibility = View.INVISIBLE
            }
            else -> {}
        }
    }

}
