/*
 * Shows a list of media items passed in as JSON strings under the listMusic argument, decoded with
 * Logger's Gson into mediaItems and bound to a MediaItemAdapter. Clicking a row toggles that
 * item's isAdded flag. Through syncPlayList, it then refreshes the row and posts the whole list as
 * an UpdatePlayList event. A banner ad is loaded unless the user is premium. The fragment reloads
 * the banner whenever a SetupBannerAds event arrives on the EventBus, keeping that subscription in
 * EventBus.tracking under trackingKey().
 */
package co.solvaza.sonoscontroller.views.main.mymusic.listmymusic

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import co.solvaza.sonoscontroller.R
import co.solvaza.sonoscontroller.management.RemoveMusicFromPlayList
import co.solvaza.sonoscontroller.management.SetupBannerAds
import co.solvaza.sonoscontroller.management.UpdatePlayList
import co.solvaza.sonoscontroller.objects.MediaItem
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_list_music.*
import unnamed.AddAllClickListener
import unnamed.AdsManager
import unnamed.AppComponent
import unnamed.BannerCallback
import unnamed.EventBus
import unnamed.Logger
import unnamed.MediaItemAdapter
import unnamed.SubscriptionMaps

@AndroidEntryPoint
class ListMyMusicFragment : Hilt_ListMyMusicFragment(){
    var mediaItems: List<MediaItem> = emptyList()
    companion object {
        // Points the adapter at the fragment's own mediaItems, so edits made directly to those
        // items show once notifyItemChanged redraws just the row at index.
        fun syncPlayList(listMyMusicFragment: ListMyMusicFragment, index: Int) {
            listMyMusicFragment.adapter.items =
                listMyMusicFragment.mediaItems as MutableList<MediaItem>
            listMyMusicFragment.adapter.notifyItemChanged(index)

            EventBus.post(
                UpdatePlayList(
                    listMyMusicFragment.mediaItems as ArrayList<MediaItem>,
                    arrayListOf(),
                    true
                )
            )
        }
    }

    @Inject
    lateinit var mySharePreference: AppComponent

    @Inject
    lateinit var adsManager: AdsManager

    lateinit var adapter: MediaItemAdapter
    override fun setupView(binding: ViewDataBinding, savedInstanceState: Bundle?) {

        val lstMusicJson =
            arguments?.getStringArrayList("listMusic") ?: emptyList()
        mediaItems = lstMusicJson.map {
            Logger.gson().fromJson(
                it,
                MediaItem::class.java
            )
        }
       adapter = MediaItemAdapter(requireContext(), mediaItems as MutableList<MediaItem>)
       adapter.bindToRecyclerView(musicListView)
        // Example: with A playing and B idle, clicking B finds indexFound 0 and B not playing, so
        // only the sync runs. Clicking A, or any row when nothing is playing, also clears isPlay
        // and posts RemoveMusicFromPlayList.
        adapter.onItemClick = { index, mediaItem ->
            val indexFound = mediaItems.indexOfFirst { mediaInList ->
                mediaInList.isPlay
            }
            mediaItems[index].isAdded = !mediaItem.isAdded
            if (mediaItems[index].isPlay || indexFound == -1) {
                mediaItems[index].isPlay = false
                syncPlayList(this, index)
                EventBus.post(RemoveMusicFromPlayList())
            } else {
                syncPlayList(this, index)

            }
        }


        addAllBtn.setOnClickListener(AddAllClickListener(this))
        // An empty argument list hides the button and the list and shows the empty-state view
        // instead.
        if (mediaItems.isEmpty()) {
            addAllBtn.visibility = View.GONE
            musicListView.visibility = View.GONE
            noRecordView.visibility = View.VISIBLE
        } else {
            addAllBtn.visibility = View.VISIBLE
            musicListView.visibility = View.VISIBLE
            noRecordView.visibility = View.GONE
        }

        updateBanner()

        // The tracking entry is created first so the add below has a collection to hold the
        // subscription.
        if (EventBus.tracking[trackingKey()] == null) {
            SubscriptionMaps.createEntry(EventBus.tracking, trackingKey())
        }
        Logger.log("Rxbus, New event listener: ${trackingKey()}")

        // Reload the banner whenever a SetupBannerAds event is published
        EventBus.tracking[trackingKey()]?.add(
            EventBus.publisher
                .ofType(SetupBannerAds::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    updateBanner()
                }
        )
    }

    private fun updateBanner() {
        // Divider lines stay hidden until an ad actually loads, and the container is emptied so a
        // reload does not stack banners.
        viewLineTop.visibility = View.GONE
        viewLineBottom.visibility = View.GONE

        linearBanner.removeAllViews()
        if (!mySharePreference.isPremium()) {
            adsManager.loadBanner(
                ListMyMusicFragment::class.java.name,
                linearBanner,
                object :
                    BannerCallback {
                    override fun onAdVisibilityChanged(isVisible: Boolean) {
                    }

                    override fun onAdClicked() {
                    }

                    override fun onAdClosed() {
                    }

                    override fun onAdLoaded() {
                        viewLineTop.visibility = View.VISIBLE
                        viewLineBottom.visibility = View.VISIBLE
                    }

                },
                onLoaded = { isLoaded ->
                    viewLineTop.visibility = if (isLoaded) View.VISIBLE else View.GONE
                    viewLineBottom.visibility = if (!isLoaded) View.GONE else View.VISIBLE
                }
            )
        }
    }

    /**
     * The synthetic view references used above, such as musicListView and linearBanner, come from
     * this layout.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_list_music
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }
}
