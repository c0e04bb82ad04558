/*
 * Runs a bottom-sheet dialog for recorded audio files, with a file list, a mini playback
 * controller, a volume seekbar and a banner ad. The host pushes files in through setRecordedFiles
 * and hears about user actions through the callback fields, while the click and seek handlers are
 * action objects that receive the fragment itself. If setRecordedFiles runs before onCreateView,
 * it only stores the list for the adapter to pick up; later calls refresh the adapter, the
 * empty-state views, the selection and the skip buttons. Dismissal reports a pending result at
 * most once, then resets the selection and flags so the same instance can be shown again.
 */
package co.solvaza.sonoscontroller.views.main.livemicro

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
import com.warkiz.widget.IndicatorSeekBar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AdsManager
import unnamed.AnalyticsHelper
import unnamed.BannerCallback
import unnamed.DeviceManager
import unnamed.FileNames
import unnamed.ItemClickAction
import unnamed.CloseClickAction
import unnamed.DeleteClickAction
import unnamed.MakeRecordClickAction
import unnamed.MiniNextAction
import unnamed.MiniPauseAction
import unnamed.MiniPlayAction
import unnamed.MiniPreviousAction
import unnamed.PlayClickAction
import unnamed.RecordedFileAdapter
import unnamed.SeekChangeAction
import unnamed.SharedPreferenceManager
import unnamed.ShowAllClickAction
import unnamed.StartLivingClickAction
import unnamed.ListFilesHiddenAction
import unnamed.ListFilesShownAction
import unnamed.dpToPx

@AndroidEntryPoint
class LiveMicroFragment : Hilt_LiveMicroFragment() {

    /**
     * The adapter is built over this list, and selectedIndex indexes into it; setRecordedFiles
     * replaces the reference and then passes the new list to the adapter.
     */
    var recordedFiles = ArrayList<RecordedFile>()
    /**
     * Delivered through onPendingResultCallback on dismissal only while hasPendingResult is true.
     */
    var pendingResult = false
    /**
     * While true, runIfDeviceConnected ignores every action, and onDismiss reports pendingResult.
     */
    var hasPendingResult = false
    /**
     * Set by setListFilesVisible; while true, setRecordedFiles also shows or hides the mini
     * controller depending on whether any files remain.
     */
    var listFilesHidden = false
    /**
     * Position of the current file in recordedFiles; setRecordedFiles keeps it pointing at the
     * same file after the list changes.
     */
    var selectedIndex = 0

    /**
     * Every callback defaults to an empty lambda, so calling one before the host assigns it does
     * nothing.
     */
    var onDismissCallback: () -> Unit = {}
    var onCloseCallback: () -> Unit = {}
    var onPendingResultCallback: (Boolean) -> Unit = {}
    var onStartLivingCallback: () -> Unit = {}
    var onRecordSelectedCallback: (Int) -> Unit = {}
    var onRecordRemovedCallback: (Int) -> Unit = {}
    var onRecordIndexCallback: (Int) -> Unit = {}
    var onVolumeChangedCallback: (Float) -> Unit = {}

    /**
     * A null device makes runIfDeviceConnected close the sheet instead of running the action.
     */
    @Inject
    lateinit var deviceManager: DeviceManager

    @Inject
    lateinit var eventTrackingManager: AnalyticsHelper

    // Ads
    @Inject
    lateinit var adsManager: AdsManager

    /**
     * Premium users get no banner; see loadBanner.
     */
    @Inject
    lateinit var mySharePreference: SharedPreferenceManager

    // View
    lateinit var closeBtn: AppCompatImageButton
    lateinit var startLivingBtn: AppCompatImageButton
    lateinit var recordTitleTxt: AppCompatTextView
    lateinit var makeRecordBtn: AppCompatButton
    lateinit var listFilesView: RecyclerView
    lateinit var noRecordTxt: AppCompatTextView
    lateinit var showAllBtn: AppCompatButton
    lateinit var recordView: ConstraintLayout
    lateinit var listFilesContainer: ConstraintLayout
    lateinit var voiceSeekbar: IndicatorSeekBar
    lateinit var infoTxt: AppCompatTextView
    lateinit var miniControllerView: MiniControllerView
    lateinit var linearBanner: LinearLayout
    lateinit var viewLineTop: View
    lateinit var viewLineBottom: View

    // Adapters
    var listAdapter: RecordedFileAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applying the style in onCreate, before the dialog and view exist, makes it take effect.
        setStyle(STYLE_NORMAL, R.style.ThemeOverlay_Sonos_BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        val v = inflater.inflate(R.layout.fragment_live_micro, container, false)

        // View
        closeBtn = v.findViewById<View>(R.id.imgBtnClose) as AppCompatImageButton
        startLivingBtn = v.findViewById<View>(R.id.imgBtnStartLiving) as AppCompatImageButton
        recordTitleTxt = v.findViewById<View>(R.id.txtListRecordTitle) as AppCompatTextView
        makeRecordBtn = v.findViewById<View>(R.id.btnMakeRecord) as AppCompatButton
        listFilesView = v.findViewById<View>(R.id.listFilesView) as RecyclerView
        noRecordTxt = v.findViewById<View>(R.id.txtNoRecordTxt) as AppCompatTextView
        showAllBtn = v.findViewById<View>(R.id.btnShowAll) as AppCompatButton
        recordView = v.findViewById<View>(R.id.clOptionView) as ConstraintLayout
        listFilesContainer = v.findViewById<View>(R.id.clListFileContainer) as ConstraintLayout
        voiceSeekbar = v.findViewById<View>(R.id.sbVolume) as IndicatorSeekBar
        infoTxt = v.findViewById<View>(R.id.txtHelpTxtInfo) as AppCompatTextView
        miniControllerView = v.findViewById<View>(R.id.miniControllerView) as MiniControllerView
        linearBanner = v.findViewById<View>(R.id.linearAdView) as LinearLayout
        viewLineTop = v.findViewById<View>(R.id.viewLineTop)
        viewLineBottom = v.findViewById<View>(R.id.viewLineBottom)
        // Built from whatever recordedFiles holds now, so files set before the view existed appear
        // straight away.
        listAdapter = RecordedFileAdapter(requireContext(), recordedFiles).apply {
            attachTo(listFilesView)
        }
        listAdapter?.setOnItemClick(ItemClickAction(this@LiveMicroFragment))
        listAdapter?.setOnPlayClick(PlayClickAction(this@LiveMicroFragment))
        listAdapter?.setOnDeleteClick(DeleteClickAction(this@LiveMicroFragment))

        // The no-records text and the list are mutually exclusive; setRecordedFiles repeats these
        // rules on every update.
        noRecordTxt.visibility = if (recordedFiles.isEmpty()) View.VISIBLE else View.GONE
        listFilesView.visibility = if (recordedFiles.isEmpty()) View.GONE else View.VISIBLE

        closeBtn.setOnClickListener(CloseClickAction(this@LiveMicroFragment))
        startLivingBtn.setOnClickListener(StartLivingClickAction(this@LiveMicroFragment, 0))
        makeRecordBtn.setOnClickListener(MakeRecordClickAction(this@LiveMicroFragment, 0))

        showAllBtn.visibility = if (recordedFiles.isEmpty()) View.GONE else View.VISIBLE
        showAllBtn.setOnClickListener(ShowAllClickAction(this@LiveMicroFragment))

        voiceSeekbar.setOnSeekChangeListener(SeekChangeAction(this@LiveMicroFragment))
        miniControllerView.onPlay = MiniPlayAction(this@LiveMicroFragment)
        miniControllerView.onPause = MiniPauseAction(this@LiveMicroFragment)
        miniControllerView.onNext = MiniNextAction(this@LiveMicroFragment)
        miniControllerView.onPrevious = MiniPreviousAction(this@LiveMicroFragment)

        // updateMiniController reads recordedFiles[selectedIndex], so it must not run on an empty
        // list.
        if (recordedFiles.isNotEmpty()) {
            updateMiniController(false)
        }

        // The controller starts pushed off-screen; it is only shown via
        // setMiniControllerVisible(true).
        setMiniControllerVisible(false)

        loadBanner()
        return v
    }

    // Runs the action only while no result is pending and a device is still connected
    fun runIfDeviceConnected(action: () -> Unit) {
        // While a result is pending, the action is dropped silently; with no device, the host is
        // told to close and the sheet is dismissed even if state was already saved.
        if (!hasPendingResult) {
            if (deviceManager.device == null) {
                onCloseCallback()
                dismissAllowingStateLoss()
            } else {
                action()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Reports the pending result at most once per dismissal before the general reset below.
        if (hasPendingResult) {
            onPendingResultCallback(pendingResult)
            hasPendingResult = hasPendingResult.not()
        }

        onDismissCallback()
        // Resetting here lets a reused fragment instance start from the first file with the list
        // shown and nothing pending.
        pendingResult = false
        listFilesHidden = false
        hasPendingResult = false
        selectedIndex = 0
    }

    fun setBottomSheetExpanded(expanded: Boolean) {
        // Looks up the sheet container inside the dialog; the method returns silently if there is
        // no dialog or the container is not a FrameLayout.
        val bottomSheet = dialog?.findViewById<View>(
            com.google.android.material.R.id.design_bottom_sheet
        ) as? FrameLayout ?: return
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = if (expanded) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
    }

    fun loadBanner() {
        // Dividers are hidden and any old banner is removed first, so a premium user ends with
        // neither; the dividers reappear only when an ad loads or onLoaded reports true.
        viewLineTop.visibility = View.GONE
        viewLineBottom.visibility = View.GONE
        linearBanner.removeAllViews()
        if (mySharePreference.isPremium()) {
            return
        }

        val className = LiveMicroFragment::class.java.name
        adsManager.loadBanner(className, linearBanner, object : BannerCallback {
            override fun onAdClicked() {}

            override fun onAdVisibilityChanged(isVisible: Boolean) {}

            override fun onAdLoaded() {
                viewLineTop.visibility = View.VISIBLE
                viewLineBottom.visibility = View.VISIBLE
            }

            override fun onAdImpression() {}
        }, onLoaded = { isLoaded ->
            viewLineTop.visibility = if (isLoaded)  View.VISIBLE else View.GONE
            viewLineBottom.visibility = if (!isLoaded)  View.GONE else View.VISIBLE
        })
    }

    fun setMiniControllerVisible(visible: Boolean) {
        TransitionManager.beginDelayedTransition(miniControllerView, TransitionSet().addTransition(ChangeBounds()))
        // Hidden means translated 300 px down from its layout position, not a change of
        // visibility.
        val yPosition = if (visible) 0.0f else 300F
        miniControllerView.animate().translationY(yPosition)
    }

    /**
     * Hiding fades the record view and slides the list container up by 330 dp; listFilesHidden
     * changes immediately, before the animation ends.
     */
    fun setListFilesVisible(visible: Boolean) {
        TransitionManager.beginDelayedTransition(listFilesContainer, TransitionSet().addTransition(ChangeBounds()))
        if (visible) {
            recordView.animate().alpha(1f)
            listFilesContainer.animate().translationY(0f)
                .withEndAction(ListFilesShownAction(this, 1))
        } else {
            recordView.animate().alpha(0f)
            listFilesContainer.animate()
                .translationY(requireActivity().dpToPx(-330).toFloat())
                .withEndAction(ListFilesHiddenAction(this, 1))
        }

        listFilesHidden = visible.not()
    }

    fun setRecordedFiles(files: List<RecordedFile>) {
        if (listAdapter == null) {
            // The argument is cast, so at runtime it must be an ArrayList; before the view exists,
            // only the list is stored.
            this.recordedFiles = files as ArrayList<RecordedFile>
            return
        }

        // The current file is captured before the list is replaced, so it can be found again by
        // equality in the new list.
        var selectedFile: RecordedFile? = null
        if (recordedFiles.isNotEmpty()) {
            selectedFile = recordedFiles[selectedIndex]
        }

        this.recordedFiles = files as ArrayList<RecordedFile>
        listAdapter?.updateData(recordedFiles)
        noRecordTxt.visibility = if (files.isEmpty()) View.VISIBLE else View.GONE
        listFilesView.visibility = if (files.isEmpty()) View.GONE else View.VISIBLE
        showAllBtn.visibility = if (files.isEmpty()) View.GONE else View.VISIBLE
        if (listFilesHidden) {
            setMiniControllerVisible(files.isNotEmpty())
        }

        // A single file is always index 0; if it is a different file from before, the controller
        // is reloaded in the paused state, otherwise only both skip buttons are turned off.
        if (files.size == 1) {
            selectedIndex = 0
            if (selectedFile != files[0]) {
                updateMiniController(false)
            } else {
                miniControllerView.setNextEnabled(false)
                miniControllerView.setPreviousEnabled(false)
            }
        } else if (files.size > 1) {
            // Example: the old list [a,b,c] with selectedIndex 2 (c) becomes the new list [a,c]; c
            // is found at index 1, the last position, so next is turned off and previous on.
            val index = files.indexOf(selectedFile)
            if (index >= 0) {
                selectedIndex = index
                // At the last or first position the matching skip button is turned off; in the
                // middle both are on.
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
                // The selected file is gone from the new list, so selection falls back to the
                // first file in the paused state.
                selectedIndex = 0
                updateMiniController(false)
            }
        } else {
            // No files left: the list container is brought back into view.
            setListFilesVisible(true)
        }
    }

    /**
     * Requires a non-empty recordedFiles and an in-range selectedIndex. Example: with 3 files and
     * index 0, next is on and previous is off. The second track-info text is set to an empty
     * string.
     */
    fun updateMiniController(playing: Boolean) {
        miniControllerView.setPlaying(playing)
        miniControllerView.setNextEnabled(selectedIndex < recordedFiles.size - 1)
        miniControllerView.setPreviousEnabled(selectedIndex > 0)
        val fileName = FileNames.displayName(recordedFiles[selectedIndex].file)
        miniControllerView.setTrackInfo(fileName, "")
    }
}
