/*
 * Binds a list of MediaItem rows. Each row shows the item's name and artist, plus a button whose
 * filled or empty check icon follows isAdded. Rows use the layout from getLayoutId and are wrapped
 * in MediaItemViewHolder, which bind then casts back to reach its views. Taps on the add button go
 * to an ItemClickListener built from this adapter, the row position and the item.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import co.solvaza.sonoscontroller.R
import co.solvaza.sonoscontroller.objects.MediaItem

class MediaItemAdapter(val context: Context?, @set:JvmName("assignItems") var items: List<MediaItem>) :
    RecyclerViewAdapter<MediaItem>(items) {

    /**
     * Reassignable row callback taking the position and the item; DefaultItemClick ignores every
     * call.
     */
    @JvmField
    var onItemClick: (Int, MediaItem) -> Unit = DefaultItemClick

    object DefaultItemClick : (Int, MediaItem) -> Unit {
        override fun invoke(position: Int, item: MediaItem) {
            // do nothing
        }
    }

    override fun bind(
        holder: BaseViewHolder,
        position: Int,
        item: MediaItem
    ) {
        // Works only with holders made by createViewHolder here; any other holder type throws
        // ClassCastException.
        val itemViewHolder = holder as MediaItemViewHolder
        itemViewHolder.nameText.text = item.name
        itemViewHolder.artistText.text = item.artist
        itemViewHolder.addButton.setImageResource(
            if (item.isAdded) R.drawable.ic_check_circle_fill else
                R.drawable.ic_check_circle_empty
        )

        // A new listener is attached on every bind, so a recycled row's button reports its current
        // position and item, not those of its earlier use.
        itemViewHolder.addButton.setOnClickListener(
            ItemClickListener(
                this,
                position,
                item
            )
        )
    }

    override fun createViewHolder(view: View): BaseViewHolder {
        return MediaItemViewHolder(view)
    }

    override fun getLayoutId(): Int = R.layout.item_add_media_to_music_list

    class MediaItemViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * The lookup still fails with a cast exception if the layout's icon view is not an
         * AppCompatImageView.
         */
        init {
            // the icon is looked up and type-checked but not kept
            view.findViewById<View>(R.id.itemMMLIconImg) as AppCompatImageView
        }

        val nameText = view.findViewById<View>(R.id.itemMMLNameTxt) as AppCompatTextView
        val artistText = view.findViewById<View>(R.id.itemMMLArtistTxt) as AppCompatTextView
        val addButton = view.findViewById<View>(R.id.addMediaItemBtn) as AppCompatImageButton
    }
}
