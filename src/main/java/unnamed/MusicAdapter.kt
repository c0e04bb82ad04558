/*
 * Binds a list of MediaItem rows to the item_media layout, showing name, artist and a play or
 * pause icon. Click callbacks are plain function properties that start as shared no-op lambdas and
 * are meant to be replaced by the owner. MediaItemViewHolder looks its views up once, and bind
 * reuses them for each row.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import co.solvaza.sonoscontroller.R
import co.solvaza.sonoscontroller.objects.MediaItem

class MusicAdapter(val context: Context, val items: List<MediaItem>) : RecyclerViewAdapter<MediaItem>(items) {
        /**
         * Replace these before rows are bound: each listener calls whichever callback the property
         * holds when it is clicked.
         */
        var onPlayClick: (Int, MediaItem) -> Unit = NoopPlayClick
        var onMoreClick: (Int, MediaItem) -> Unit = NoopMoreClick
        var onItemClick: (Int, MediaItem) -> Unit = NoopItemClick

        override fun getLayoutId(): Int {
            return R.layout.item_media
        }

        override fun createViewHolder(view: View): BaseViewHolder {
            return MediaItemViewHolder(view)
        }

        override fun bind(holder: BaseViewHolder, position: Int, item: MediaItem) {
            // The cast assumes holders come from createViewHolder.
            val vh = holder as MediaItemViewHolder
            vh.nameText.text = item.name
            vh.artistText.text = item.artist
            // The icon follows item.isPlay at bind time; a changed isPlay shows only after the row
            // is bound again.
            vh.playButton.setImageResource(if (item.isPlay) R.drawable.baseline_pause_circle_32dp else R.drawable.baseline_play_circle_32dp)

            // The listener captures the position passed to this bind, so a row that moves without
            // a rebind reports its old index.
            vh.playButton.setOnClickListener {
                onPlayClick.invoke(position, item)
            }
            vh.moreButton.setOnClickListener {
                onMoreClick.invoke(position, item)
            }
        }

        class MediaItemViewHolder(view: View) :
            BaseViewHolder(view) {

            init {
                // The image view is only looked up, not kept.
                view.findViewById<View>(R.id.mediaImage) as AppCompatImageView
            }

            /**
             * Each lookup runs once per holder, and its result is cast to the declared widget
             * type.
             */
            val nameText: AppCompatTextView = view.findViewById(R.id.mediaName)
            val artistText: AppCompatTextView = view.findViewById(R.id.mediaArtist)

            val playButton: AppCompatImageButton = view.findViewById(R.id.playMedia)
            val moreButton: AppCompatButton = view.findViewById(R.id.moreMedia)
        }
    }
