/*
 * Drives a bottom-sheet dialog for recording audio and playing back recorded files, while the
 * recording itself, playback and saving are left to the host through the public callback
 * properties. The record button cycles recordStatus through STOP, RECORDING and PAUSED. The stop
 * and replay buttons end a take through resetRecordState, whose onReset lets the host save it and
 * hand the new list back through setFiles. The records list, selectedIndex and controllerVisible
 * are shared by the click handlers, setFiles and updateMiniController, and most actions pass
 * through runIfStopped, which blocks them during recording and closes the sheet when deviceManager
 * has no current device.
 */
package co.solvaza.sonoscontroller.views.main.recorder

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import co.solvaza.sonoscontroller.R
import co.solvaza.sonoscontroller.customViews.minicontroller.MiniControllerView
import co.solvaza.sonoscontroller.objects.RecordedFile
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.visualizer.amplitude.AudioRecordView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AdsManager
import unnamed.AnalyticsHelper
import unnamed.BannerCallback
import unnamed.DeviceManager
import unnamed.FileUtils
import unnamed.LimitDialogs
import unnamed.RecordStatus
import unnamed.RecordedFileAdapter
import unnamed.SharePreference

@AndroidEntryPoint
class RecorderFragment : Hilt_RecorderFragment() {

    /**
     * Read only by runIfStopped, where a null currentDevice closes the sheet instead of running
     * the action.
     */
    @Inject
    lateinit var deviceManager: DeviceManager

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var adsManager: AdsManager

    /**
     * Its isAdsRemoved result decides in loadBanner whether a banner is requested at all.
     */
    @Inject
    lateinit var mySharePreference: SharePreference

    private lateinit var closeBtn: AppCompatImageButton
    /**
     * Left public, like timerTxt, titleTxt, stopRecordBtn, replayBtn, audioRecordView and
     * miniControllerView, so the host can reach them. All view fields are lateinit and throw if
     * read before onCreateView has assigned them.
     */
    lateinit var recordBtn: AppCompatImageButton
    lateinit var timerTxt: AppCompatTextView
    private lateinit var listFilesView: RecyclerView
    private lateinit var noRecordTxt: AppCompatTextView
    private lateinit var showAllBtn: AppCompatButton
    private lateinit var recordView: ConstraintLayout
    private lateinit var listFilesContainer: ConstraintLayout
    lateinit var titleTxt: AppCompatTextView
    lateinit var stopRecordBtn: AppCompatImageButton
    lateinit var replayBtn: AppCompatImageButton
    lateinit var audioRecordView: AudioRecordView
    lateinit var miniControllerView: MiniControllerView
    private lateinit var linearBanner: LinearLayout
    private lateinit var viewLineTop: View
    private lateinit var viewLineBottom: View

    /**
     * Null until onCreateView, and setFiles uses this to tell whether the views exist yet.
     */
    private var adapter: RecordedFileAdapter? = null
    /**
     * Holds the files shown in the list and indexed by selectedIndex. setFiles replaces it with
     * the host's own list object, and the delete handler removes from it in place.
     */
    private var records = ArrayList<RecordedFile>()
    /**
     * True while the record view is pulled up and the list hidden (the "All Recordings" state from
     * showAllBtn). setFiles only animates the mini controller in this state.
     */
    private var controllerVisible = false
    @JvmField var recordStatus = RecordStatus.STOP
    /**
     * Index into records of the file shown in the mini controller. It falls back to 0 when records
     * is empty, so any records[selectedIndex] read needs a non-empty list.
     */
    @JvmField var selectedIndex = 0

    /**
     * Each host hook defaults to a no-op, so an unset one silently does nothing. onReset is called
     * from resetRecordState, and onNoDevice is called just before the sheet closes for want of a
     * device.
     */
    var onReset: () -> Unit = {}
    var onRecord: () -> Unit = {}
    var onNoDevice: () -> Unit = {}
    var onIndexChanged: (Int) -> Unit = {}
    var onNext: () -> Unit = {}
    /**
     * Receives true from the mini controller's play button, which is only passed on when not
     * recording and with a device, and false from its pause button, which has no such check.
     */
    var onPlayToggle: (Boolean) -> Unit = {}
    /**
     * Called after the record view has faded out following a row's play button, once selectedIndex
     * already points at that row.
     */
    var onPlay: () -> Unit = {}
    var onPause: () -> Unit = {}
    var onResumeRecord: () -> Unit = {}
    var onSkipNext: () -> Unit = {}
    var onItemSelect: (Int) -> Unit = {}
    var onItemReplay: (Int) -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog theme has to be set before the dialog is created, which happens after
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_recorder, container, false)


        closeBtn = view.findViewById(R.id.closeBtn)
        showAllBtn = view.findViewById(R.id.showAllBtn)
        recordView = view.findViewById(R.id.recordView)
        stopRecordBtn = view.findViewById(R.id.stopRecordBtn)
        replayBtn = view.findViewById(R.id.replayBtn)
        audioRecordView = view.findViewById(R.id.audioRecordView)
        miniControllerView = view.findViewById(R.id.miniControllerView)
        linearBanner = view.findViewById(R.id.linearBanner)
        viewLineTop = view.findViewById(R.id.viewLineTop)
        viewLineBottom = view.findViewById(R.id.viewLineBottom)

        listFilesView = view.findViewById(R.id.listFilesView)

        recordBtn = view.findViewById(R.id.recordBtn)
        timerTxt = view.findViewById(R.id.timerTxt)
        // The button is only looked up and type-checked, it is not kept
        view.findViewById<View>(R.id.menuBtn) as AppCompatButton

        noRecordTxt = view.findViewById(R.id.noRecordTxt)
        listFilesContainer = view.findViewById(R.id.listFilesContainer)
        titleTxt = view.findViewById(R.id.titleTxt)
        // The adapter starts with the records list as it stands now. Later lists reach it through
        // setItems in setFiles.
        adapter =
            RecordedFileAdapter(
                requireContext(),
                records
            ).also { it.attachToRecyclerView(listFilesView) }
        // A row tap changes the selection only while a take is paused. In STOP or RECORDING the
        // tap is ignored.
        adapter?.setOnItemClick { index ->
            if (recordStatus == RecordStatus.PAUSED) {
                runIfStopped(this) {
                    selectedIndex = index
                    updateMiniController()
                }
            }
        }
        // Playing a row has no recordStatus or device check. controllerVisible is cleared before
        // the fade starts.
        adapter?.setOnPlayClick { index ->
            controllerVisible = false
            selectedIndex = index
            recordView.animate()
                .alpha(0.0f)
                .withEndAction { onPlay() }
                .start()
        }
        // Only the list entry and its row are removed here. No file is deleted and no host
        // callback is made.
        adapter?.setOnDeleteClick { index ->
            records.removeAt(index)
            adapter?.notifyItemRemoved(index)
            // A selection past the end moves to the new last file.
            if (selectedIndex > records.lastIndex) selectedIndex = maxOf(records.lastIndex, 0)
            // Deleting the only file makes lastIndex -1, so maxOf keeps selectedIndex at 0 and the
            // empty text replaces the list.
            noRecordTxt.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
            listFilesView.visibility = if (records.isEmpty()) View.GONE else View.VISIBLE
        }
        // The initial visibility comes from whatever list setFiles stored before the view existed.
        // An empty list shows the no-records text.
        noRecordTxt.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
        listFilesView.visibility = if (records.isEmpty()) View.GONE else View.VISIBLE

        closeBtn.setOnClickListener {
            dismiss()
        }
        recordBtn.setOnClickListener {
            when (recordStatus) {
                RecordStatus.STOP -> {
                    runIfStopped(this) {
                        // The host starts the recorder (permission, daily limit); a refused start leaves the sheet stopped.
                        onRecord()
                        // onRecord runs synchronously, and the UI below changes only if it has
                        // already set recordStatus to RECORDING. The assignment on the next line
                        // then just repeats that value.
                        if (recordStatus != RecordStatus.RECORDING) return@runIfStopped
                        recordStatus = RecordStatus.RECORDING
                        recordBtn.setImageResource(R.drawable.ic_pause_record)
                        // Slides the list 150 dp down, converted to pixels by LimitDialogs.dpToPx,
                        // while the record view fades in.
                        listFilesContainer.animate()
                            .setDuration(200)
                            .translationY(LimitDialogs.dpToPx(requireActivity(), 150))
                            .start()
                        noRecordTxt.visibility = View.GONE
                        showAllBtn.visibility = View.GONE
                        controllerVisible = false
                        miniControllerView.visibility = View.GONE
                        // Parks the mini controller 300 px below its place, the same offset
                        // animateMiniController(false) uses, so a later show slides it up from
                        // there.
                        miniControllerView.translationY = 300f
                        audioRecordView.recreate()
                        recordView.animate()
                            .setDuration(200)
                            .alpha(1f)
                            .withStartAction {
                                titleTxt.text = "Recording"
                            }
                            .withEndAction {
                                audioRecordView.visibility = View.VISIBLE
                                timerTxt.visibility = View.VISIBLE
                            }
                            .start()
                        // Stop becomes usable only once a take runs. Replay stays off until the
                        // take is paused.
                        stopRecordBtn.isEnabled = true
                        replayBtn.isEnabled = false
                    }

                }

                // Pausing and resuming are not passed through runIfStopped, so they work whatever
                // the device state.
                RecordStatus.RECORDING -> {
                    onPause.invoke() // the callback, not Fragment.onPause()
                    recordStatus = RecordStatus.PAUSED
                    // The play icon now stands for resume. Replay is enabled so a paused take can
                    // be ended and played.
                    recordBtn.setImageResource(R.drawable.ic_play_record)
                    replayBtn.isEnabled = true
                }

                RecordStatus.PAUSED -> {
                    // Replay stays enabled from the pause, but its handler does nothing while
                    // RECORDING because runIfStopped blocks it.
                    onResumeRecord()
                    recordStatus = RecordStatus.RECORDING
                    recordBtn.setImageResource(R.drawable.ic_pause_record)
                }
            }
        }
        // The "show all" button only makes sense when there is at least one file.
        if (records.isNotEmpty()) {
            showAllBtn.visibility = View.VISIBLE
        } else {
            showAllBtn.visibility = View.GONE
        }

        // When controllerVisible is true the list is hidden. This branch shows the list again,
        // moves the record view back to 0 and fades it out.
        showAllBtn.setOnClickListener {
            if (controllerVisible) {
                titleTxt.text = "My Recordings"
                recordView.animate()
                    .alpha(0.0f)
                    .withStartAction {
                        listFilesContainer.visibility = View.VISIBLE
                    }
                    .setDuration(200)
                    .translationY(0f)
                    .withEndAction {
                        controllerVisible = false
                        replayBtn.isEnabled = false
                    }
                    .start()

            } else {
                // Moves the record view 300 dp up while fading it in, then hides the list and sets
                // controllerVisible once the animation ends.
                titleTxt.text = "All Recordings"
                recordView.animate()
                    .alpha(1.0f)
                    .setDuration(200)
                    .translationY(LimitDialogs.dpToPx(requireActivity(), -300))
                    .withEndAction {
                        listFilesContainer.visibility = View.GONE
                        controllerVisible = true
                    }
                    .start()
            }
        }

        // Stop starts disabled and is enabled only when the record button starts a take.
        stopRecordBtn.isEnabled = false
        stopRecordBtn.setOnClickListener {
            // The take ends first (the host saves and lists it), so the sheet is stopped for runIfStopped.
            resetRecordState()
            // records.lastIndex is read after onReset has run, so it reflects any list the host
            // stored through setFiles during that call. Without a device the sheet closes instead.
            runIfStopped(this) {
                recordBtn.setImageResource(R.drawable.ic_play_record)
                recordView.animate()
                    .alpha(0.0f)
                    .withEndAction {
                        audioRecordView.visibility = View.INVISIBLE
                        timerTxt.visibility = View.INVISIBLE
                    }
                    .start()
                stopRecordBtn.isEnabled = false
                replayBtn.isEnabled = true
                onIndexChanged(records.lastIndex)
            }
        }

        replayBtn.isEnabled = false
        replayBtn.setOnClickListener {
            // A paused take ends first (the host saves and lists it), as with the stop button.
            if (recordStatus == RecordStatus.PAUSED) resetRecordState()
            // recordStatus is set to STOP here. For a paused take resetRecordState has already
            // done so, and otherwise it was STOP already.
            runIfStopped(this) {
                listFilesContainer.visibility = View.GONE
                titleTxt.text = "Play"
                showAllBtn.text = "Show All"
                replayBtn.isEnabled = false
                recordStatus = RecordStatus.STOP
            }
        }

        // Play needs a stopped or paused sheet and a device. Pause is passed on without checks, so
        // playback can be halted even during a take.
        miniControllerView.onPlay = {
            runIfStopped(this) {
                onPlayToggle(true)
            }
        }
        miniControllerView.onPause = {
            onPlayToggle(false)
        }
        // Moving forward is left to the host through onNext, while previous is handled here by
        // lowering selectedIndex and then reporting it.
        miniControllerView.onNext = {
            runIfStopped(this) {
                onNext()
            }
        }
        miniControllerView.onPrevious = {
            runIfStopped(this) {
                // For example, at index 2 previous selects 1, refreshes the controller as playing
                // and calls onIndexChanged(1). At index 0 nothing happens.
                if (selectedIndex > 0) {
                    selectedIndex--
                    updateMiniController()
                    onIndexChanged(selectedIndex)
                }
            }
        }
        // The controller is filled only when a file exists, because updateMiniController reads
        // records[selectedIndex]. It starts paused and is then parked off-screen.
        if (records.isNotEmpty()) {
            updateMiniController(false)
        }
        animateMiniController(false)

        loadBanner()
        return view
    }

    // Expands or collapses the bottom sheet that hosts this dialog
    fun setBottomSheetExpanded(expanded: Boolean) {
        // The safe call and the as? cast make this a no-op when the dialog isn't created yet or
        // Material's bottom-sheet container isn't a FrameLayout.
        val bottomSheet =
            dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).state =
                if (expanded) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    fun loadBanner() {
        // The divider lines stay hidden until an ad is reported loaded. Old banner views are
        // removed so repeated calls don't stack banners.
        viewLineTop.visibility = View.GONE
        viewLineBottom.visibility = View.GONE

        linearBanner.removeAllViews()


        if (!mySharePreference.isAdsRemoved()) {
            val tag = RecorderFragment::class.java.name
            adsManager.loadBanner(
                tag,
                linearBanner,
                object : BannerCallback {
                    override fun onAdClicked() {}

                    override fun onAdVisibilityChanged(success: Boolean) {}

                    override fun onAdClosed() {}
                    // Both onAdLoaded and the onLoaded lambda show the dividers, and the lambda
                    // can also hide them again when it reports false.
                    override fun onAdLoaded() {
                        viewLineTop.visibility = View.VISIBLE
                        viewLineBottom.visibility = View.VISIBLE
                    }
                },
                onLoaded = {
                    viewLineTop.visibility = if (it) View.VISIBLE else View.GONE
                    viewLineBottom.visibility = if (it) View.VISIBLE else View.GONE
                }
            )
        }
    }

    private fun animateMiniController(show: Boolean) {
        // ChangeBounds animates layout changes inside the controller. The translation is a
        // separate ViewPropertyAnimator, which starts on the next frame without start(): 0 slides
        // it into place, 300 px parks it below.
        TransitionManager.beginDelayedTransition(
            miniControllerView,
            TransitionSet().addTransition(
                ChangeBounds()
            )
        )
        miniControllerView.animate()
            .translationY(if (show) 0f else 300f)
    }

    /**
     * With show true the record view fades in and the list slides back to 0. With false the record
     * view fades out and the list moves 300 dp up, then is hidden.
     */
    private fun animateListFiles(show: Boolean) {
        TransitionManager.beginDelayedTransition(
            listFilesContainer,
            TransitionSet().addTransition(
                ChangeBounds()
            )
        )
        if (show) {
            recordView.animate()
                .alpha(1.0f)
            listFilesContainer.animate()
                .translationY(0f)
                .withEndAction {
                    listFilesContainer.visibility = View.VISIBLE
                }
        } else {
            recordView.animate()
                .alpha(0.0f)
            listFilesContainer.animate()
                .translationY(LimitDialogs.dpToPx(requireActivity(), -300))
                .withEndAction {
                    listFilesContainer.visibility = View.GONE
                }
        }

        // Set at once rather than when the animations end, unlike the showAllBtn handler.
        controllerVisible = !show
    }

    /**
     * Before onCreateView (adapter still null) the list is only stored for onCreateView to apply.
     * Afterwards the views are refreshed and the selection stays on the same file if it is still
     * in the new list.
     */
    fun setFiles(files: List<RecordedFile>) {
        if (adapter != null) {
            // The current file is taken before records is replaced, so it can be found again in
            // the new list by equality.
            val currentFile = if (records.isEmpty()) {
                null
            } else {
                records[selectedIndex]
            }
            records = files as ArrayList<RecordedFile>
            adapter?.setItems(records)

            noRecordTxt.visibility = if (files.isEmpty()) View.VISIBLE else View.GONE
            listFilesView.visibility = if (files.isEmpty()) View.GONE else View.VISIBLE
            showAllBtn.visibility = if (files.isEmpty()) View.GONE else View.VISIBLE

            if (controllerVisible) {
                animateMiniController(files.isNotEmpty())
            }

            // With a single file the selection is 0. If it is a different file the controller is
            // refilled paused, otherwise only next and previous are turned off.
            if (files.size == 1) {
                selectedIndex = 0
                if (currentFile != files[0]) {
                    updateMiniController(false)
                } else {
                    miniControllerView.setNextEnabled(false)
                    miniControllerView.setPreviousEnabled(false)
                }
            } else if (files.size > 1) {
                // indexOf compares with equals. With new files [a, b, c] and old selection c,
                // selectedIndex becomes 2, next is off and previous on. A null currentFile gives
                // -1.
                val currentFileIndex = files.indexOf(currentFile)
                if (currentFileIndex >= 0) {
                    selectedIndex = currentFileIndex
                    // A file in the middle turns both the next and previous buttons on.
                    if (selectedIndex == files.size - 1) {
                        miniControllerView.setNextEnabled(false)
                        miniControllerView.setPreviousEnabled(true)
                    } else if (selectedIndex == 0) {
                        miniControllerView.setNextEnabled(true)
                        miniControllerView.setPreviousEnabled(false)
                    } else {
                        miniControllerView.setNextEnabled(true)
                        miniControllerView.setPreviousEnabled(true)
                    }
                } else {
                    // The old file is gone or there was none, so the first file is selected and
                    // the controller refilled paused.
                    selectedIndex = 0
                    updateMiniController(false)
                }
            } else {
                // With an empty list the list container is brought back and the record view faded
                // in.
                animateListFiles(true)
            }
        } else {
            records = files as ArrayList<RecordedFile>
        }
    }

    /**
     * Puts the sheet back to STOP with the first file selected and stop and replay off. onReset is
     * called last, so the host sees the reset state. The record button icon and the record views
     * are not changed here.
     */
    fun resetRecordState() {
        controllerVisible = false
        replayBtn.isEnabled = false
        stopRecordBtn.isEnabled = false
        recordStatus = RecordStatus.STOP
        selectedIndex = 0
        onReset()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Dismissal, including the one runIfStopped makes for a missing device, ends any take
        // through resetRecordState and so also calls onReset.
        resetRecordState()
    }

    fun updateMiniController(isPlaying: Boolean = true) {
        miniControllerView.setPlaying(isPlaying)
        // With three files and selectedIndex 2, next is off (2 < 2 is false) and previous on. This
        // needs a non-empty records, and the second track-info value is always empty.
        miniControllerView.setNextEnabled(selectedIndex < records.size - 1)
        miniControllerView.setPreviousEnabled(selectedIndex > 0)
        miniControllerView.setTrackInfo(
            FileUtils.displayName(records[selectedIndex].file),
            ""
        )
    }

    companion object {
        // Runs the action only while not recording; without a connected device the dialog is closed instead
        @JvmStatic
        fun runIfStopped(fragment: RecorderFragment, action: () -> Unit) {
            // STOP and PAUSED let the action through; while RECORDING the call does nothing at
            // all, including no device check and no dismiss.
            if (fragment.recordStatus != RecordStatus.RECORDING) {
                // Without a device, onNoDevice runs first and then the dialog closes, which
                // through onDismiss also resets the record state.
                if (fragment.deviceManager.currentDevice == null) {
                    fragment.onNoDevice()
                    fragment.dismissAllowingStateLoss()
                } else {
                    action()
                }
            }
        }
    }
}
