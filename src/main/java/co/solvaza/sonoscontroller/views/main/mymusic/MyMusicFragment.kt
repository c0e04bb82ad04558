/*
 * Shows a full-screen bottom-sheet dialog that hosts a nested navigation graph for music and
 * recorded files, and plays a chosen file on the selected device by serving it from a local HTTP
 * server. onCreate registers a lazy creator for the child nav host. onCreateView commits that
 * child, loads recorded files, inflates the views and subscribes event-bus handlers under this
 * fragment's tracking key. Listeners and handlers receive the fragment and call back into it.
 * onDismiss stops playback, runs the callbacks and unregisters from the bus, which onDestroy
 * repeats.
 */
package co.solvaza.sonoscontroller.views.main.mymusic

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import co.solvaza.sonoscontroller.R
import co.solvaza.sonoscontroller.base.BaseNavHostFragment
import co.solvaza.sonoscontroller.management.DeletRecordedFile
import co.solvaza.sonoscontroller.management.ExpandMiniController
import co.solvaza.sonoscontroller.management.GoMyMusic
import co.solvaza.sonoscontroller.management.GoRecordedFiles
import co.solvaza.sonoscontroller.management.RemoveMusicFromPlayList
import co.solvaza.sonoscontroller.management.RemoveRecordFromPlayList
import co.solvaza.sonoscontroller.management.UpdatePlayList
import co.solvaza.sonoscontroller.management.UpdatePlayingFile
import com.connectsdk.core.MediaInfo
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.net.URLEncoder
import javax.inject.Inject
import unnamed.AdsManager
import unnamed.AnalyticsHelper
import unnamed.AppHelper
import unnamed.BackClickListener
import unnamed.BottomSheetExpander
import unnamed.ClickDispatcher
import unnamed.CloseClickListener
import unnamed.DeleteRecordHandler
import unnamed.DeviceManager
import unnamed.EventBus
import unnamed.ExpandMiniHandler
import unnamed.GoMyMusicHandler
import unnamed.GoRecordedFilesHandler
import unnamed.MaintainedFragment
import unnamed.MediaPlaybackListener
import unnamed.PlaybackEndedHandler
import unnamed.PlaybackHandler
import unnamed.RatingManager
import unnamed.RecordedFilesLoader
import unnamed.RecordedFilesMapper
import unnamed.RecordedFilesObserver
import unnamed.RemoveMusicHandler
import unnamed.RemoveRecordHandler
import unnamed.TrackingKeyProvider
import unnamed.TrackingUtils
import unnamed.UpdatePlayListHandler

@AndroidEntryPoint
class MyMusicFragment : Hilt_MyMusicFragment(), TrackingKeyProvider {

    @Inject
    lateinit var deviceManager: DeviceManager

    @Inject
    lateinit var eventTrackingManager: AnalyticsHelper

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var ratingManager: RatingManager

    lateinit var closeBtn: AppCompatImageButton
    lateinit var backBtn: AppCompatImageButton
    lateinit var collapseBtn: AppCompatImageButton
    lateinit var titleView: AppCompatTextView

    lateinit var miniControllerLayout: ConstraintLayout
    lateinit var playlistLayout: ConstraintLayout
    lateinit var contentView: View

    /**
     * Created once, so every registerEvent call files its subscription under the same key for the
     * fragment's lifetime.
     */
    private val trackingUuid by lazy { EventBus.getNewUUID() }

    val viewModel: MyMusicViewModel by viewModels()

    /**
     * Keyed by tag; onSaveInstanceState saves each added child under this same tag.
     */
    var maintainFragmentList = HashMap<String, MaintainedFragment>()

    /**
     * Resolved once and cached. It must not be read before onCreate has stored the entry: a
     * missing entry, or a creator result that is not a BaseNavHostFragment, makes the final !!
     * throw.
     */
    val navHostFragment: BaseNavHostFragment by lazy {
        val holder = maintainFragmentList["BaseNavHostFragment"]
        var fragment: BaseNavHostFragment? = null
        if (holder != null) {
            // Create the child fragment on first use
            if (holder.fragment == null) {
                holder.fragment = holder.creator()
            }
            fragment = holder.fragment as? BaseNavHostFragment
        }
        fragment!!
    }

    /**
     * Default no-ops that the caller replaces. onDismiss runs the reset callback before
     * unregistering from the bus and the dismiss callback after it.
     */
    @JvmField var onDismissCallback: () -> Unit = {}
    @JvmField var onNoDeviceCallback: () -> Unit = {}
    @JvmField var onResetCallback: () -> Unit = {}

    override fun getTrackingKey(): Int {
        return trackingUuid
    }

    /**
     * Pops only when a previous back-stack entry exists, so the graph's start destination is never
     * popped. The isAdded check keeps the controller lookup to an attached host.
     */
    fun closeFragment() {
        backBtn.visibility = View.GONE

        if (navHostFragment.isAdded) {
            if (navHostFragment.findNavController().previousBackStackEntry != null) {
                navHostFragment.findNavController().popBackStack()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before onCreateDialog, which builds the dialog with this theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenBottomSheetDialog)

        // Passes the graph id under the navigation library's graph-id argument key, so the new
        // host starts on the my-music graph.
        val creator = {
            val fragment: Fragment = BaseNavHostFragment()
            val arguments = Bundle()
            arguments.putInt("android-support-nav:fragment:graphId", R.xml.my_music_content_navigation)
            fragment.arguments = arguments
            fragment
        }
        // The entry starts with no fragment; the first read of navHostFragment fills it through
        // the creator.
        maintainFragmentList["BaseNavHostFragment"] = MaintainedFragment(null, creator)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws ClassCastException if the base class returns any other Dialog type.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetExpander)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // commit is asynchronous, so the replace runs after the view below is returned and
        // R.id.container exists.
        childFragmentManager
            .beginTransaction()
            .replace(R.id.container, navHostFragment)
            .commit()

        // Load the recorded files in the background and deliver them on the main thread
        val observer = RecordedFilesObserver(viewModel) { }
        // Fills recordedFiles synchronously on the main thread. The callable then queries the view
        // model again on the io scheduler, and the mapped result reaches the observer on the main
        // thread.
        viewModel.recordedFiles = viewModel.loadRecordedFiles()
        Observable.fromCallable(RecordedFilesLoader(viewModel))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(RecordedFilesMapper::invoke)
            .subscribe(observer::invoke)

        // The handler holds this fragment so it can reach the fragment when playback ends.
        viewModel.onPlaybackEnded = PlaybackEndedHandler(this)

        val view = inflater.inflate(R.layout.fragment_mymusic, container, false)

        closeBtn = view.findViewById<View>(R.id.btnClose) as AppCompatImageButton
        collapseBtn = view.findViewById<View>(R.id.btn_collapse) as AppCompatImageButton
        backBtn = view.findViewById<View>(R.id.btnBack) as AppCompatImageButton
        titleView = view.findViewById<View>(R.id.title) as AppCompatTextView
        miniControllerLayout = view.findViewById<View>(R.id.miniControllerLayout) as ConstraintLayout
        playlistLayout = view.findViewById<View>(R.id.playlistLayout) as ConstraintLayout
        contentView = view.findViewById<View>(R.id.cl_content)

        closeBtn.setOnClickListener(CloseClickListener(this))
        backBtn.setOnClickListener(BackClickListener(this))
        collapseBtn.setOnClickListener(ClickDispatcher(this, 0))

        // Each event class gets its own handler. All of them run on the main thread through
        // registerEvent.
        registerEvent(GoMyMusic::class.java, GoMyMusicHandler(this))
        registerEvent(GoRecordedFiles::class.java, GoRecordedFilesHandler(this))
        registerEvent(UpdatePlayingFile::class.java, PlaybackHandler(this))
        registerEvent(UpdatePlayList::class.java, UpdatePlayListHandler(this))
        registerEvent(RemoveMusicFromPlayList::class.java, RemoveMusicHandler(this))
        registerEvent(RemoveRecordFromPlayList::class.java, RemoveRecordHandler(this))
        registerEvent(ExpandMiniController::class.java, ExpandMiniHandler(this))
        registerEvent(DeletRecordedFile::class.java, DeleteRecordHandler(this))

        return view
    }

    // Subscribes the handler to events of the given type under this fragment's tracking key
    private fun <T : Any> registerEvent(eventClass: Class<T>, handler: (T) -> Unit) {
        // The first registration creates the list for the key; later ones append to it.
        if (EventBus.tracking[getTrackingKey()] == null) {
            TrackingUtils.createEntry(EventBus.tracking, getTrackingKey())
        }
        AppHelper.log("Rxbus, New event listener: " + getTrackingKey())
        // ofType passes only events of eventClass to this handler. The subscription handle is kept
        // under the tracking key.
        EventBus.tracking[getTrackingKey()]?.add(
            EventBus.publisher
                .ofType(eventClass)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { handler(it) }
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        // Repeated here so the subscriptions are released even when the fragment is destroyed
        // without being dismissed.
        EventBus.unRegister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Playback stops before the callbacks run, so they see a stopped player.
        viewModel.stopPlayback()

        onResetCallback()

        EventBus.unRegister(this)

        onDismissCallback()

        super.onDismiss(dialog)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Save the maintained child fragments that are currently added
        maintainFragmentList.keys
            .toList()
            .filter { tag -> maintainFragmentList[tag] != null && maintainFragmentList[tag]?.fragment?.isAdded == true }
            .forEach { tag ->
                val fragment = maintainFragmentList[tag]?.fragment
                childFragmentManager.putFragment(outState, tag, fragment!!)
            }
    }

    companion object {
        @JvmStatic
        fun playRecordedFile(fragment: MyMusicFragment, file: File) {
            if (fragment.deviceManager.selectedDevice == null) {
                fragment.onNoDeviceCallback()
                fragment.dismissAllowingStateLoss()
            } else {
                val viewModel = fragment.viewModel
                // Reset before each new play request; the playback listener gets the same view
                // model.
                viewModel.hasStartedPlaying = false

                val httpServer = viewModel.httpServer
                if (httpServer != null) {
                    httpServer.fileToServe = file
                    // The server is pointed at the new file with looping off before it starts or
                    // keeps running.
                    httpServer.looping = false

                    if (!httpServer.isRunning) {
                        httpServer.start()
                    }

                    val encodedName = URLEncoder.encode(file.name, "utf-8")
                    val mediaURL = "http://" + AppHelper.formatIpAddress(httpServer.ipAddress) + ":7799/" + encodedName

                    val mediaPlayer = viewModel.deviceManager.mediaPlayer
                    if (mediaPlayer != null) {
                        // "track.wav" gives "audio/wav". With no dot, substringAfterLast returns
                        // "", giving "audio/".
                        val mimeType = "audio/" + file.name.substringAfterLast('.', "")
                        mediaPlayer.playMedia(MediaInfo.Builder(mediaURL, mimeType).setTitle(file.name).build(), false, MediaPlaybackListener(viewModel))
                    }
                }
            }
        }
    }
}
