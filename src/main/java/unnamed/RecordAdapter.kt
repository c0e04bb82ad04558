package unnamed

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import co.solvaza.sonoscontroller.R
import co.solvaza.sonoscontroller.objects.RecordedFile

/** The playlist's recordings, one item_media row each: name, play or pause, and more (remove). */
class RecordAdapter(val context: Context, val items: List<RecordedFile>) : RecyclerViewAdapter<RecordedFile>(items) {
    var onItemClickListener: (Int, RecordedFile) -> Unit = { _, _ -> }
    var onMoreClickListener: (Int, RecordedFile) -> Unit = { _, _ -> }
    var onPlayClickListener: (Int, RecordedFile) -> Unit = { _, _ -> }

    override fun getLayoutId(): Int = R.layout.item_media

    override fun createViewHolder(view: View): BaseViewHolder = RecordViewHolder(view)

    override fun bind(holder: BaseViewHolder, position: Int, item: RecordedFile) {
        val vh = holder as RecordViewHolder
        vh.nameText.text = FileUtils.fileName(item.file)
        vh.artistText.text = ""
        vh.playButton.setImageResource(if (item.isPlay) R.drawable.baseline_pause_circle_32dp else R.drawable.baseline_play_circle_32dp)
        vh.itemView.setOnClickListener { onItemClickListener(position, item) }
        vh.playButton.setOnClickListener { onPlayClickListener(position, item) }
        vh.moreButton.setOnClickListener { onMoreClickListener(position, item) }
    }

    class RecordViewHolder(view: View) : BaseViewHolder(view) {
        val nameText: AppCompatTextView = view.findViewById(R.id.mediaName)
        val artistText: AppCompatTextView = view.findViewById(R.id.mediaArtist)
        val playButton: AppCompatImageButton = view.findViewById(R.id.playMedia)
        val moreButton: AppCompatButton = view.findViewById(R.id.moreMedia)
    }
}
