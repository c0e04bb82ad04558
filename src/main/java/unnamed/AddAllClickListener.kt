package unnamed

import co.solvaza.sonoscontroller.management.UpdatePlayList
import co.solvaza.sonoscontroller.objects.MediaItem
import co.solvaza.sonoscontroller.views.main.mymusic.listmymusic.ListMyMusicFragment
import android.view.View

/** "Add all" in the list of the phone's songs: every song goes on the playlist. */
class AddAllClickListener(private val fragment: ListMyMusicFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.mediaItems.forEach { it.isAdded = true }
        fragment.adapter.notifyDataSetChanged()
        EventBus.post(UpdatePlayList(ArrayList<MediaItem>(fragment.mediaItems), arrayListOf(), true))
    }
}
