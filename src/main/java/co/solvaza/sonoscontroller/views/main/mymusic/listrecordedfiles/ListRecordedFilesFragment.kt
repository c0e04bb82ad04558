/*
 * A screen that lists recorded audio files from the view model and lets the user queue one or all
 * of them for playback, play one at once, or delete one after a confirmation dialog. Playback
 * requests go out on the EventBus as UpdatePlayingFile and UpdatePlayList events. The previous and
 * next flags come from where the chosen file sits among the files flagged isAdded. The fragment's
 * recordedFiles list is the shared state: the adapter gets ArrayList copies of it on each refresh,
 * and a delete reloads it from the view model. The screen also listens on the bus for PlayFinish
 * and SetupBannerAds, and shows a banner ad to non-premium users.
 */
package co.solvaza.sonoscontroller.views.main.mymusic.listrecordedfiles

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import co.solvaza.sonoscontroller.R
import co.solvaza.sonoscontroller.databinding.FragmentListRecordedFileBinding
import co.solvaza.sonoscontroller.management.PlayFinish
import co.solvaza.sonoscontroller.management.SetupBannerAds
import co.solvaza.sonoscontroller.management.UpdatePlayList
import co.solvaza.sonoscontroller.management.UpdatePlayingFile
import co.solvaza.sonoscontroller.objects.MediaItem
import co.solvaza.sonoscontroller.objects.RecordedFile
import co.solvaza.sonoscontroller.views.main.mymusic.MyMusicViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_list_recorded_file.*
import unnamed.AdsManager
import unnamed.BannerCallback
import unnamed.EventBus
import unnamed.MySharePreference
import unnamed.RecordedFileAdapter
import unnamed.addTracking
import unnamed.logDebug

class ListRecordedFilesFragment :
    Hilt_ListRecordedFilesFragment<FragmentListRecordedFileBinding>() {

    private lateinit var adapter: RecordedFileAdapter
    private val viewModel: MyMusicViewModel by viewModels()

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var mySharePreference: MySharePreference
    /**
     * The isAdded flag on each entry marks it as part of the playback queue; this list is
     * replaced, not edited, when a delete reloads it from the view model.
     */
    private var recordedFiles: List<RecordedFile> = emptyList()

    override fun getLayoutId(): Int = R.layout.fragment_list_recorded_file

    override fun setupView(binding: FragmentListRecordedFileBinding, savedInstanceState: Bundle?) {
        recordedFiles = viewModel.loadRecordedFiles()
        // The adapter starts with this fragment's own list cast to MutableList, while every later
        // refresh hands it a fresh ArrayList copy.
        adapter = RecordedFileAdapter(requireContext(), recordedFiles as MutableList<RecordedFile>)
        adapter.setupRecyclerView(recordedFileListView)
        // The first tap on a file that is not yet queued only flags it as added and posts it with
        // every play flag false. A tap on a file that is already queued sends it through
        // postPlayingFile without starting playback.
        adapter.setOnPlayClick { playingIndex ->
            if (recordedFiles[playingIndex].isAdded) {
                postPlayingFile(playingIndex, false)
            } else {
                recordedFiles[playingIndex].isAdded = true
                adapter.updateData(ArrayList(recordedFiles))
                EventBus.post(
                    UpdatePlayingFile(
                        null, isPlay = false, isMusic = false, isNext = false, isPrevious = false,
                        record = recordedFiles[playingIndex]
                    )
                )
            }
        }
        // The path is read when the delete is tapped, so the dialog callback deletes the file that
        // was shown at that index.
        adapter.setOnDeleteClick { index -> val audioPath = recordedFiles[index].file.path
            ChooseDeleteDialog.show(
                (requireContext()),
                childFragmentManager
            ) { userChoose ->
            if (userChoose) {
                viewModel.deleteRecordedFile(audioPath)
                // The list is reloaded after the delete, and the adapter, playlist and Add All
                // button are refreshed from it; the button is hidden once no recordings remain.
                recordedFiles = viewModel.loadRecordedFiles()
                updatePlayList()
                addAllBtn.visibility = if (recordedFiles.isEmpty()) View.GONE else View.VISIBLE
            }
            }
        }
        // A plain item tap starts playback right away and then leaves this screen.
        adapter.setOnItemClick { playingIndex ->
            postPlayingFile(playingIndex, true)
            findNavController().navigateUp()
        }

        addAllBtn.setOnClickListener {
            recordedFiles.forEach {
                it.isAdded = true
            }
            adapter.updateData(ArrayList(recordedFiles))
            // Index 0 is only safe while the list is non-empty; the button is hidden below, and
            // after a delete, when there are no recordings.
            postPlayingFile(DEFAULT_INDEX, false)
        }
        listenPlayFinish()
        // Exactly one of the list or the empty-state view is shown, and Add All appears only with
        // the list.
        if (recordedFiles.isEmpty()) {
            addAllBtn.visibility = View.GONE
            recordedFileListView.visibility = View.GONE
            noRecordView.visibility = View.VISIBLE
        } else {
            addAllBtn.visibility = View.VISIBLE
            recordedFileListView.visibility = View.VISIBLE
            noRecordView.visibility = View.GONE
        }

        setupBanner()
    }

    /**
     * The divider lines are hidden and the container is cleared first, so repeated calls from
     * SetupBannerAds events do not stack banners. The lines reappear only when an ad loads or
     * onLoaded reports the view as visible.
     */
    private fun setupBanner() {
        viewLineTop.visibility = View.GONE
        viewLineBottom.visibility = View.GONE
        linearBanner.removeAllViews()
        if (!mySharePreference.isPremium()) {
            adsManager.loadBanner(
                ListRecordedFilesFragment::class.java.name,
                linearBanner,
                object : BannerCallback {
                    override fun onAdClicked() {}

                    override fun onAdVisibilityChanged(isVisible: Boolean) {}

                    override fun onAdLoaded() {
                        viewLineTop.visibility = View.VISIBLE
                        viewLineBottom.visibility = View.VISIBLE
                    }

                    override fun onAdClosed() {}
                },
                onLoaded = { viewVisible: Boolean ->
                    if (viewVisible) {
                        viewLineTop.visibility = View.VISIBLE
                        viewLineBottom.visibility = View.VISIBLE
                    } else {
                        viewLineTop.visibility = View.GONE
                        viewLineBottom.visibility = View.GONE
                    }
                }
            )
        }
    }

    private fun listenPlayFinish() {
        // Subscriptions are kept on the event bus under this screen's tracking key
        if (EventBus.tracking[trackingKey()] == null) {
            addTracking(EventBus.tracking, trackingKey())
        }
        "Rxbus, New event listener: ${trackingKey()}".logDebug()
        EventBus.tracking[trackingKey()]?.add(
            EventBus.publisher.ofType(PlayFinish::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    when (event.status) {
                        // When a scan finishes, the adapter is refreshed from the current list; a
                        // finished track needs no change here.
                        PlayFinish.Status.SCAN_FINISH -> {
                            adapter.updateData(ArrayList(recordedFiles))
                        }
                        PlayFinish.Status.TRACK_PLAY_FINISH -> {
                        }
                    }
                }
        )
        if (EventBus.tracking[trackingKey()] == null) {
            addTracking(EventBus.tracking, trackingKey())
        }
        "Rxbus, New event listener: ${trackingKey()}".logDebug()
        EventBus.tracking[trackingKey()]?.add(
            EventBus.publisher.ofType(SetupBannerAds::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Re-running setupBanner reapplies the premium check, so the banner can be
                    // removed or reloaded when this event arrives.
                    setupBanner()
                }
        )
    }

    /**
     * Posts the recordings as the playlist with an empty music list and isMusic false.
     */
    private fun updatePlayList() {
        adapter.updateData(ArrayList(recordedFiles))
        EventBus.post(
            UpdatePlayList(
                musicList = ArrayList<MediaItem>(),
                recordList = recordedFiles as ArrayList<RecordedFile>,
                isMusic = false
            )
        )
    }

    /**
     * With more than one queued file, the chosen file's position among the queued ones sets the
     * flags. For example, with three queued files, the first gives no previous and a next, the
     * third gives a previous and no next, and the second gives both. A chosen file that is not
     * queued gets -1 from indexOf, which falls to the else branch. With zero or one queued file,
     * both flags are false.
     */
    private fun postPlayingFile(playingIndex: Int, shouldPlayNow: Boolean) {
        val addedFiles = recordedFiles.filter {
            it.isAdded
        }
        val (playPre, playNext) = if (addedFiles.size > 1) {
            when (addedFiles.indexOf(recordedFiles[playingIndex])) {
                DEFAULT_INDEX -> false to true
                addedFiles.size - 1 -> true to false
                else -> true to true
            }
        } else {
            false to false
        }
        EventBus.post(
            UpdatePlayingFile(
                null,
                recordedFiles[playingIndex],
                false,
                shouldPlayNow,
                playNext,
                playPre
            )
        )
        // The playlist is reposted so the player sees any isAdded changes made just before this
        // call.
        updatePlayList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Used both as the file Add All starts from and as the position of the first queued file
         * in postPlayingFile.
         */
        private const val DEFAULT_INDEX = 0
    }
}
