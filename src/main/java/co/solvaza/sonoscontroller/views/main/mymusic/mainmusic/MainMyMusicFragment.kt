/*
 * Shows the user's added songs and recordings in two lists, drives a mini controller bar, and
 * keeps playback state in step through a shared event bus. onBindingCreated wires the views,
 * rebuilds both adapters from the fragment's kept lists and state fields, loads a banner unless
 * the user is premium, and subscribes once per instance to eight event types, each handled on the
 * main thread by an object holding this fragment. The companion functions take the fragment as an
 * argument, change its current item and flags, and post UpdatePlayingFile and UpdatePlayList
 * events. miniControllerView is lateinit, so selectFirstMusic and selectFirstRecord need
 * onBindingCreated to have run first.
 */
package co.solvaza.sonoscontroller.views.main.mymusic.mainmusic

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.sonoscontroller.R
import co.solvaza.sonoscontroller.customViews.minicontroller.MiniControllerView
import co.solvaza.sonoscontroller.management.CollapseMiniController
import co.solvaza.sonoscontroller.management.DeletRecordedFile
import co.solvaza.sonoscontroller.management.MusicPlayEvent
import co.solvaza.sonoscontroller.management.PlayFinish
import co.solvaza.sonoscontroller.management.RemoveMusicFromPlayList
import co.solvaza.sonoscontroller.management.RemoveRecordFromPlayList
import co.solvaza.sonoscontroller.management.SetupBannerAds
import co.solvaza.sonoscontroller.management.UpdatePlayList
import co.solvaza.sonoscontroller.management.UpdatePlayingFile
import co.solvaza.sonoscontroller.objects.MediaItem
import co.solvaza.sonoscontroller.objects.RecordedFile
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import unnamed.AdsManager
import unnamed.AppManager
import unnamed.BannerCallback
import unnamed.DeviceManager
import unnamed.EventBus
import unnamed.EventTracker
import unnamed.FileUtils
import unnamed.MusicAdapter
import unnamed.MusicItemClickAction
import unnamed.MusicMoreClickAction
import unnamed.MusicPlayClickAction
import unnamed.MyMusicClickAction
import unnamed.MyMusicPlaybackAction
import unnamed.MiniControllerClickAction
import unnamed.MiniControllerNextAction
import unnamed.MiniControllerPauseAction
import unnamed.MiniControllerPlayAction
import unnamed.CollapseMiniControllerAction
import unnamed.PlayingFileObserver
import unnamed.UpdatePlayListObserver
import unnamed.PlayFinishObserver
import unnamed.RecordAdapter
import unnamed.RecordFilesClickAction
import unnamed.RecordItemClickAction
import unnamed.RecordMoreClickAction
import unnamed.RecordPlayClickAction
import unnamed.RemoveMusicFromPlayListObserver
import unnamed.RemoveRecordFromPlayListObserver
import unnamed.DeleteRecordedFileObserver
import unnamed.SetupBannerAdsObserver
import unnamed.SharePreference
import unnamed.QuotaManager
import unnamed.TrackingHelper
import unnamed.logDebug
import java.util.ArrayList
import javax.inject.Inject

@AndroidEntryPoint
class MainMyMusicFragment :
    Hilt_MainMyMusicFragment() {
    /**
     * Item the mini controller shows while isMusicMode is true; playNextMusic needs it non-null
     * because it dereferences it with !!.
     */
    @JvmField var currentMediaItem : MediaItem? = null
    /**
     * Recording the mini controller shows while isMusicMode is false; playNextRecord needs it
     * non-null.
     */
    @JvmField var currentRecordedFile : RecordedFile? = null
    /**
     * Button states and play state are kept on the fragment, not the view, so a rebuilt view is
     * given them again in onBindingCreated.
     */
    @JvmField var hasPrevious : Boolean = false
    @JvmField var hasNext : Boolean = false
    /**
     * Set only after every bus subscription in onBindingCreated is added, so a second call for a
     * rebuilt view does not subscribe again.
     */
    var listenersRegistered : Boolean = false
    /**
     * Full list, including items with isAdded false; the adapters and the next/previous logic
     * filter it, while isPlay flags are set on its elements.
     */
    @JvmField var myMusicList : ArrayList<MediaItem> = ArrayList()
    @JvmField var myRecordedFilesList : ArrayList<RecordedFile> = ArrayList()
    /**
     * Chooses whether onBindingCreated fills the mini controller from currentMediaItem or from
     * currentRecordedFile.
     */
    @JvmField var isMusicMode = true
    @JvmField var isPlaying: Boolean = false


    /**
     * Null when the layout has no adContainer or it is not a LinearLayout; setupAds then loads no
     * banner.
     */
    var adContainer: LinearLayout? = null
    lateinit var miniControllerView: MiniControllerView
    lateinit var musicAdapter: MusicAdapter
    lateinit var recordAdapter: RecordAdapter
    @Inject
    lateinit var quotaManager: QuotaManager
    @Inject
    lateinit var deviceManager: DeviceManager
    @Inject
    lateinit var appManager: AppManager
    @Inject
    lateinit var adsManager: AdsManager
    @Inject
    lateinit var eventTrackingManager: EventTracker
    @Inject
    lateinit var mySharePreference: SharePreference
    /**
     * Both stay GONE until the banner reports it has loaded.
     */
    var adViewFirst: View? = null
    var adViewSecond: View? = null
    override fun getLayoutId(): Int = R.layout.fragment_main_my_music


    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // Must be assigned before the callbacks and state setters below, and before the companion
        // select functions run, since the property is lateinit.
        miniControllerView = view?.findViewById<View>(R.id.miniController) as MiniControllerView
        requireView().findViewById<RelativeLayout>(R.id.miniControllerContainer)
            .setOnClickListener(MiniControllerClickAction(this))
        // Each listener is tracked on the event bus under this fragment's key
        if (EventBus.tracking[eventKey()] == null) {
            // Creates the per-key holder the first time, so the add call below has somewhere to
            // put the subscription.
            TrackingHelper.addTracking(EventBus.tracking, eventKey())
        }
        "Rxbus, New event listener: ${eventKey()}".logDebug()
        // Once per fragment instance, as the listeners below.
        if (!listenersRegistered) EventBus.tracking[eventKey()]?.add(
            EventBus.publisher.ofType(CollapseMiniController::class.java).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(CollapseMiniControllerAction(this)::invoke)
        )
        // The previous button is bound to MyMusicPlaybackAction, the others to their
        // MiniController actions.
        miniControllerView.onPlay = MiniControllerPlayAction(this)
        miniControllerView.onPause = MiniControllerPauseAction(this)
        miniControllerView.onNext = MiniControllerNextAction(this)
        miniControllerView.onPrevious = MyMusicPlaybackAction(this)


        requireView().findViewById<RelativeLayout>(R.id.myMusicView)
            .setOnClickListener(MyMusicClickAction)
        requireView().findViewById<RelativeLayout>(R.id.recordFilesView)
            .setOnClickListener(RecordFilesClickAction)

        // Restores the controller from the fragment fields, so after the view is rebuilt it
        // matches the last known state.
        miniControllerView.setPlaying(isPlaying)
        miniControllerView.setPreviousEnabled(hasPrevious)
        miniControllerView.setNextEnabled(hasNext)


        // New adapters are built on each call, because the RecyclerViews belong to the newly
        // created view.
        musicAdapter = MusicAdapter(requireContext(), ArrayList())
        musicAdapter.setupRecyclerView(requireView().findViewById<RecyclerView>(R.id.musicPlayList))
        // Only items with isAdded true are listed; e.g. with four songs of which two are added,
        // the list shows two rows.
        musicAdapter.setItems(
            myMusicList.filter {
                it.isAdded == true
            }
        )
        musicAdapter.onItemClick = MusicItemClickAction(this)
        musicAdapter.onMoreClick = MusicMoreClickAction(this)
        musicAdapter.onPlayClick = MusicPlayClickAction(this)

        recordAdapter = RecordAdapter(requireContext(), ArrayList())
        recordAdapter.setupRecyclerView(requireView().findViewById<RecyclerView>(R.id.recordPlayList))
        recordAdapter.setItems(
            myRecordedFilesList.filter {
                it.isAdded == true
            }
        )
        recordAdapter.onItemClickListener = RecordItemClickAction(this)
        recordAdapter.onMoreClickListener = RecordMoreClickAction(this)
        recordAdapter.onPlayClickListener = RecordPlayClickAction(this)
        // Safe cast yields null rather than throwing when the view is missing or of another type.
        adContainer = view?.findViewById<View>(R.id.adContainer) as? LinearLayout
        adViewFirst = view?.findViewById(R.id.adViewFirst)
        adViewSecond = view?.findViewById(R.id.adViewSecond)
        // Runs after the three ad views are found, because setupAds reads them.
        setupAds()

        // The bar is visible only when the current item matches the mode; a music item whose name
        // or artist is null leaves the bar visible without new track info.
        if (isMusicMode && currentMediaItem != null) {
            miniControllerView.visibility = View.VISIBLE
            currentMediaItem?.name?.let { name ->
                currentMediaItem?.artist?.let { artistName ->
                    miniControllerView.setTrackInfo(
                        name,
                        artistName
                    )
                }
            }
        } else if (!isMusicMode && currentRecordedFile != null) {
            miniControllerView.visibility = View.VISIBLE
            currentRecordedFile?.let {
                // Recordings have no artist, so the fixed text "Unknown" is shown in that place.
                miniControllerView.setTrackInfo(
                    FileUtils.fileName(it.file),
                    "Unknown"
                )
            }
        } else {
            // INVISIBLE keeps the bar's space in the layout, unlike GONE.
            miniControllerView.visibility = View.INVISIBLE
        }

        // Seven subscriptions follow, each for one event class, filtered with ofType and moved to
        // the main thread so the observers can touch views.
        if (!listenersRegistered) {
            if (EventBus.tracking[eventKey()] == null) {
                TrackingHelper.addTracking(EventBus.tracking, eventKey())
            }
            "Rxbus, New event listener: ${eventKey()}".logDebug()
            // Each observer object is built with this fragment, so it reads and changes this
            // instance's fields when the event arrives.
            EventBus.tracking[eventKey()]?.add(
                EventBus.publisher.ofType(UpdatePlayingFile::class.java).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe(PlayingFileObserver(this)::invoke)
            )
            if (EventBus.tracking[eventKey()] == null) {
                TrackingHelper.addTracking(EventBus.tracking, eventKey())
            }
            "Rxbus, New event listener: ${eventKey()}".logDebug()
            EventBus.tracking[eventKey()]?.add(
                EventBus.publisher.ofType(UpdatePlayList::class.java).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe(UpdatePlayListObserver(this)::invoke)
            )
            if (EventBus.tracking[eventKey()] == null) {
                TrackingHelper.addTracking(EventBus.tracking, eventKey())
            }
            "Rxbus, New event listener: ${eventKey()}".logDebug()
            EventBus.tracking[eventKey()]?.add(
                EventBus.publisher.ofType(PlayFinish::class.java).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe(PlayFinishObserver(this)::invoke)
            )
            if (EventBus.tracking[eventKey()] == null) {
                TrackingHelper.addTracking(EventBus.tracking, eventKey())
            }
            "Rxbus, New event listener: ${eventKey()}".logDebug()
            EventBus.tracking[eventKey()]?.add(
                EventBus.publisher.ofType(RemoveMusicFromPlayList::class.java).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe(RemoveMusicFromPlayListObserver(this)::invoke)
            )
            if (EventBus.tracking[eventKey()] == null) {
                TrackingHelper.addTracking(EventBus.tracking, eventKey())
            }
            "Rxbus, New event listener: ${eventKey()}".logDebug()
            EventBus.tracking[eventKey()]?.add(
                EventBus.publisher.ofType(RemoveRecordFromPlayList::class.java).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe(RemoveRecordFromPlayListObserver(this)::invoke)
            )
            if (EventBus.tracking[eventKey()] == null) {
                TrackingHelper.addTracking(EventBus.tracking, eventKey())
            }
            "Rxbus, New event listener: ${eventKey()}".logDebug()
            EventBus.tracking[eventKey()]?.add(
                EventBus.publisher.ofType(DeletRecordedFile::class.java).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe(DeleteRecordedFileObserver(this)::invoke)
            )
            if (EventBus.tracking[eventKey()] == null) {
                TrackingHelper.addTracking(EventBus.tracking, eventKey())
            }
            "Rxbus, New event listener: ${eventKey()}".logDebug()
            EventBus.tracking[eventKey()]?.add(
                EventBus.publisher.ofType(SetupBannerAds::class.java).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe(SetupBannerAdsObserver(this)::invoke)
            )
            // Set last, so the CollapseMiniController check at the top of this method also saw
            // false on the first call.
            listenersRegistered = true
        }
    }

    /**
     * Returns true when an added item follows the current one, matched by name among added items
     * only. Zero or one added item gives false. With added [A, B, C]: B gives index 1 and 1 < 2 is
     * true, C gives 2 < 2 false. A name not found gives index -1, and -1 < size - 1 is true. With
     * duplicate names, the first match counts.
     */
    fun hasNextMusic(
        list: ArrayList<MediaItem>,
        currentItem: MediaItem
    ): Boolean {
        val filteredList = list.filter {
            it.isAdded == true
        }
        return if (filteredList.isEmpty() || filteredList.size == 1) {
            false
        } else {
            val currentItemIndex = filteredList.indexOfFirst {
                it.name == currentItem.name
            }
            currentItemIndex < filteredList.size - 1
        }
    }

    /**
     * Mirror of hasNextMusic: true when the matched index is above 0. With added [A, B, C], A
     * gives false and B gives true; a name not found gives -1 and so false.
     */
    fun hasPreviousMusic(
        list: ArrayList<MediaItem>,
        currentItem: MediaItem
    ): Boolean {
        val filteredList = list.filter {
            it.isAdded == true
        }
        return if (filteredList.isEmpty() || filteredList.size == 1) {
            false
        } else {
            val currentItemIndex = filteredList.indexOfFirst {
                it.name == currentItem.name
            }
            currentItemIndex > 0
        }
    }

    /**
     * Same rule as hasNextMusic, but recordings are matched by the file's name instead of the item
     * name.
     */
    fun hasNextRecord(
        list: ArrayList<RecordedFile>,
        currentItem: RecordedFile
    ): Boolean {
        val filteredList = list.filter {
            it.isAdded == true
        }
        return if (filteredList.isEmpty() || filteredList.size == 1) {
            false
        } else {
            val currentItemIndex = filteredList.indexOfFirst {
                it.file.name == currentItem.file.name
            }
            currentItemIndex < filteredList.size - 1
        }
    }

    /**
     * Same rule as hasPreviousMusic, matching recordings by file name.
     */
    fun hasPreviousRecord(
        list: ArrayList<RecordedFile>,
        currentItem: RecordedFile
    ): Boolean {
        val filteredList = list.filter {
            it.isAdded == true
        }
        return if (filteredList.isEmpty() || filteredList.size == 1) {
            false
        } else {
            val currentItemIndex = filteredList.indexOfFirst {
                it.file.name == currentItem.file.name
            }
            currentItemIndex > 0
        }
    }

    override fun onDestroy() {
        // Called with the fragment itself, whose eventKey() is the key the subscriptions were
        // added under; this runs on fragment destruction, not when only the view is destroyed.
        EventBus.unRegister(this)
        super.onDestroy()
    }

    /**
     * Resets the ad views to hidden and empties the container before any load, so repeated calls
     * do not stack banners.
     */
    fun setupAds() {
        adViewFirst?.visibility = View.GONE
        adViewSecond?.visibility = View.GONE
        adContainer?.removeAllViews()
        // Premium users get no banner; the views stay hidden and the container empty.
        if (!mySharePreference.isPremium()) {
            val container = adContainer
            if (container != null) {
                // The class name is passed to loadBanner as the banner's key, with the container
                // to fill.
                adsManager.loadBanner(
                    MainMyMusicFragment::class.java.name,
                    container,
                    object : BannerCallback {
                        // Shows both ad views once the banner reports it has loaded.
                        override fun onAdLoaded() {
                            adViewFirst?.visibility = View.VISIBLE
                            adViewSecond?.visibility = View.VISIBLE
                        }

                        // Click, visibility and close events need no handling here.
                        override fun onAdClicked() {
                        }

                        override fun onAdVisibilityChanged(status: Boolean) {
                        }

                        override fun onAdClosed() {
                        }

                    }, onLoaded = {
                        adViewFirst?.visibility =
                            if (it) View.VISIBLE else View.GONE
                        adViewSecond?.visibility =
                            if (it) View.VISIBLE else View.GONE
                    }
                )
            }
        }
    }

    /**
     * The record list is sent empty and the flag true; postRecordPlayList sends the reverse, so a
     * receiver can tell from the flag which list is filled.
     */
    fun postMusicPlayList(playList: ArrayList<MediaItem>) {
        EventBus.post(
            UpdatePlayList(
                playList,
                ArrayList(),
                true
            )
        )
    }

    /**
     * Wraps the arguments, in the same order, in one UpdatePlayingFile event; it does not change
     * this fragment's own fields.
     */
    fun postPlayingFile(
        currentMusic: MediaItem?,
        currentRecord: RecordedFile?,
        isMusic: Boolean,
        isPlaying: Boolean,
        hasNext: Boolean,
        hasPrevious: Boolean
    ) {
        EventBus.post(
            UpdatePlayingFile(
                currentMusic,
                currentRecord,
                isMusic,
                isPlaying,
                hasNext,
                hasPrevious
            )
        )
    }

    /**
     * Counterpart of postMusicPlayList for recordings, with an empty music list and the flag
     * false.
     */
    fun postRecordPlayList(playList: ArrayList<RecordedFile>) {
        EventBus.post(
            UpdatePlayList(
                ArrayList(),
                playList,
                false
            )
        )
    }

    companion object {
        // Moves to the next added song after the current one, wrapping to the start of the list
        @JvmStatic
        fun playNextMusic(fragment: MainMyMusicFragment) {
            // Logs the play event and marks the state as playing before the next item is chosen.
            fragment.eventTrackingManager.logEvent(MusicPlayEvent())
            fragment.isPlaying = true
            // Matches by name; if the current item is not found, the index is -1 and the sublist
            // below starts at 0, so the whole list is searched.
            val currentIndex = fragment.myMusicList.indexOfFirst {
                it.name == fragment.currentMediaItem!!.name
            }
            // Items after the current one that have isAdded true. Example: [A added, B not, C
            // added] with current A gives [C]; with current C it gives [], and the wrap picks A.
            val nextAddedItems = fragment.myMusicList.subList(
                currentIndex + 1,
                fragment.myMusicList.size
            ).filter {
                it.isAdded == true
            }
            val nextItem =
                if (nextAddedItems.isEmpty()) fragment.myMusicList.first() else nextAddedItems[0]
            fragment.currentMediaItem = nextItem
            // indexOf looks the chosen object up again by equality; the check below passes for any
            // found element.
            val index = fragment.myMusicList.indexOf(nextItem)
            if (index >= 0 && index < fragment.myMusicList.size) {
                // map is used only for its side effect of clearing every isPlay flag, so exactly
                // one element is then marked.
                fragment.myMusicList.map {
                    it.isPlay = false
                }
                fragment.myMusicList[index].isPlay = true
                fragment.currentMediaItem!!.isPlay = true
                val item = fragment.currentMediaItem!!
                // Posts the new item with playing true and its button states, then the whole music
                // list, so receivers see the updated isPlay flags.
                fragment.postPlayingFile(
                    item,
                    null,
                    true,
                    fragment.isPlaying,
                    fragment.hasNextMusic(fragment.myMusicList, item),
                    fragment.hasPreviousMusic(fragment.myMusicList, fragment.currentMediaItem!!)
                )
                fragment.postMusicPlayList(fragment.myMusicList)
            }
        }

        // Moves to the next added recording after the current one, wrapping to the start of the list
        @JvmStatic
        fun playNextRecord(fragment: MainMyMusicFragment) {
            // Same steps as playNextMusic for recordings, matching by file name; no play event is
            // logged here.
            fragment.isPlaying = true
            val currentIndex = fragment.myRecordedFilesList.indexOfFirst {
                it.file.name == fragment.currentRecordedFile!!.file.name
            }
            // With current index 2 in [X, Y, Z added], the sublist from 3 is empty and the wrap
            // picks X.
            val nextAddedFiles = fragment.myRecordedFilesList.subList(
                currentIndex + 1,
                fragment.myRecordedFilesList.size
            ).filter {
                it.isAdded == true
            }
            val nextFile =
                if (nextAddedFiles.isEmpty()) fragment.myRecordedFilesList.first() else nextAddedFiles[0]
            fragment.currentRecordedFile = nextFile
            val index = fragment.myRecordedFilesList.indexOf(nextFile)
            if (index >= 0 && index < fragment.myRecordedFilesList.size) {
                // Clears every recording's isPlay before marking the chosen one.
                fragment.myRecordedFilesList.map {
                    it.isPlay = false
                }
                fragment.myRecordedFilesList[index].isPlay = true
                fragment.currentRecordedFile!!.isPlay = true
                val record = fragment.currentRecordedFile!!
                // Posts the recording with a null music item and isMusic false, then the full
                // record list.
                fragment.postPlayingFile(
                    null,
                    record,
                    false,
                    fragment.isPlaying,
                    fragment.hasNextRecord(fragment.myRecordedFilesList, record),
                    fragment.hasPreviousRecord(fragment.myRecordedFilesList, fragment.currentRecordedFile!!)
                )
                fragment.postRecordPlayList(fragment.myRecordedFilesList)
            }
        }

        /**
         * Picks the first added song as current without playing it; hasNext is true only when at
         * least two songs are added, and hasPrevious is always false here.
         */
        @JvmStatic
        fun selectFirstMusic(fragment: MainMyMusicFragment) {
            fragment.currentMediaItem = fragment.myMusicList.firstOrNull {
                it.isAdded == true
            }
            fragment.isPlaying = false
            fragment.hasPrevious = false
            fragment.hasNext = fragment.myMusicList.filter {
                it.isAdded == true
            }.size > 1
            val item = fragment.currentMediaItem
            // No added song hides the bar; otherwise only the track info is set, with "" for a
            // null name or artist, and visibility is left as it was.
            if (item == null) {
                fragment.miniControllerView.visibility = View.INVISIBLE
            } else {
                fragment.miniControllerView.setTrackInfo(
                    item.name ?: "",
                    fragment.currentMediaItem?.artist ?: ""
                )
            }
        }

        /**
         * index points into the full myMusicList, not the added-only list; an index outside that
         * list throws.
         */
        @JvmStatic
        fun playMusicAt(fragment: MainMyMusicFragment, index: Int, isPlaying: Boolean) {
            val addedItems = fragment.myMusicList.filter {
                it.isAdded == true
            }
            var hasNext = false
            var hasPrevious = false
            // With one or no added items both buttons stay off. Otherwise the position among added
            // items sets them: with added [A, B, C], A gives next only, C gives previous only, B
            // gives both.
            if (addedItems.size > 1) {
                // An item at index that is not added gives -1, which falls to the else branch and
                // turns both buttons on.
                when (addedItems.indexOf(fragment.myMusicList[index])) {
                    0 -> {
                        hasPrevious = false
                        hasNext = true
                    }
                    addedItems.size - 1 -> {
                        hasNext = false
                        hasPrevious = true
                    }
                    else -> {
                        hasNext = true
                        hasPrevious = true
                    }
                }
            }
            // Posts the event directly with the item at index; the fragment's currentMediaItem and
            // flags are not changed here.
            EventBus.post(
                UpdatePlayingFile(
                    fragment.myMusicList[index],
                    null,
                    true,
                    isPlaying,
                    hasNext,
                    hasPrevious
                )
            )
            fragment.postMusicPlayList(fragment.myMusicList)
        }

        /**
         * Same as playMusicAt for the recordings list, with a null music item and isMusic false in
         * the event.
         */
        @JvmStatic
        fun playRecordAt(fragment: MainMyMusicFragment, index: Int, isPlaying: Boolean) {
            val addedFiles = fragment.myRecordedFilesList.filter {
                it.isAdded == true
            }
            var hasNext = false
            var hasPrevious = false
            if (addedFiles.size > 1) {
                // For two added files the 0 branch is checked first, so index 0 gives next only
                // and index 1 gives previous only.
                when (addedFiles.indexOf(fragment.myRecordedFilesList[index])) {
                    0 -> {
                        hasPrevious = false
                        hasNext = true
                    }
                    addedFiles.size - 1 -> {
                        hasNext = false
                        hasPrevious = true
                    }
                    else -> {
                        hasNext = true
                        hasPrevious = true
                    }
                }
            }
            EventBus.post(
                UpdatePlayingFile(
                    null,
                    fragment.myRecordedFilesList[index],
                    false,
                    isPlaying,
                    hasNext,
                    hasPrevious
                )
            )
            fragment.postRecordPlayList(fragment.myRecordedFilesList)
        }

        /**
         * Same as selectFirstMusic for recordings; a found record with a null file leaves the
         * track info unchanged, and the artist text is the fixed "Unknown".
         */
        @JvmStatic
        fun selectFirstRecord(fragment: MainMyMusicFragment) {
            fragment.currentRecordedFile = fragment.myRecordedFilesList.firstOrNull {
                it.isAdded == true
            }
            fragment.isPlaying = false
            fragment.hasPrevious = false
            fragment.hasNext = fragment.myRecordedFilesList.filter {
                it.isAdded == true
            }.size > 1
            val record = fragment.currentRecordedFile
            if (record == null) {
                fragment.miniControllerView.visibility = View.INVISIBLE
            } else {
                val file = record.file
                if (file != null) {
                    fragment.miniControllerView.setTrackInfo(FileUtils.fileName(file), "Unknown")
                }
            }
        }
    }
}
