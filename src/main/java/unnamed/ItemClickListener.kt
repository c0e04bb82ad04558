package unnamed

import android.view.View
import co.solvaza.sonoscontroller.objects.MediaItem

/** The add button of a song row: hands its position and song to the adapter's onItemClick. */
class ItemClickListener(
    private val adapter: MediaItemAdapter,
    private val position: Int,
    private val item: MediaItem
) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.onItemClick(position, item)
    }
}
