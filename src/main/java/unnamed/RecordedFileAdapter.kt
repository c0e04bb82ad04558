/*
 * Binds RecordedFile rows, each showing the file name with a play button and a delete button. Play
 * taps call onPlayClick directly with the bound position. Delete taps go through a
 * DeleteClickListener built from this adapter and the position. The three callbacks are public
 * fields with no-op defaults, and they can be replaced either by assigning the field or through
 * the matching setter.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import co.solvaza.sonoscontroller.R
import co.solvaza.sonoscontroller.objects.RecordedFile

class RecordedFileAdapter(val context: Context?, val items: List<RecordedFile>) :
    RecyclerViewAdapter<RecordedFile>(items) {

    @JvmField
    var onPlayClick: (Int) -> Unit = DefaultPlayClick
    @JvmField
    var onDeleteClick: (Int) -> Unit = DefaultDeleteClick
    @JvmField
    var onItemClick: (Int) -> Unit = DefaultItemClick

    object DefaultItemClick : (Int) -> Unit {
        override fun invoke(value: Int) {
            // do nothing
        }
    }

    object DefaultPlayClick : (Int) -> Unit {
        override fun invoke(value: Int) {
            // do nothing
        }
    }

    object DefaultDeleteClick : (Int) -> Unit {
        override fun invoke(value: Int) {
            // do nothing
        }
    }

    override fun bind(holder: BaseViewHolder, position: Int, item: RecordedFile) {
        // Works only with holders made by createViewHolder here; any other holder type throws
        // ClassCastException.
        val recordedFileViewHolder = holder as RecordedFileViewHolder

        recordedFileViewHolder.titleText.text = item.file.fileName

        // The lambda reads onPlayClick when tapped, not when bound, so a callback assigned after
        // binding still applies. The position, though, is fixed at bind time.
        recordedFileViewHolder.playButton.setOnClickListener(
            View.OnClickListener { onPlayClick(position) }
        )

        // The icon is chosen only during bind, so a changed isPlay shows only after the row is
        // rebound.
        recordedFileViewHolder.playButton.setImageResource(
            if (item.isPlay) R.drawable.ic_recording else
                R.drawable.ic_stop
        )

        // A fresh listener per bind keeps a recycled row's delete button tied to its current
        // position.
        recordedFileViewHolder.deleteButton.setOnClickListener(
            DeleteClickListener(
                this,
                position
            )
        )
    }

    override fun createViewHolder(view: View): BaseViewHolder {
        return RecordedFileViewHolder(view)
    }

    fun setOnItemClick(onItemClick: (Int) -> Unit) {
        this.onItemClick = onItemClick
    }

    /**
     * Replacing this callback also affects play buttons that are already bound, since their lambda
     * reads the field when tapped.
     */
    fun setOnPlayClick(onPlayClick: (Int) -> Unit) {
        this.onPlayClick = onPlayClick
    }

    fun setOnDeleteClick(onDeleteClick: (Int) -> Unit) {
        this.onDeleteClick = onDeleteClick
    }

    override fun getLayoutId(): Int {
        return R.layout.item_recorded_file
    }

    class RecordedFileViewHolder(view: View) : BaseViewHolder(view) {
        val playButton = view.findViewById<View>(R.id.playAudioBtn) as AppCompatImageButton
        val titleText = view.findViewById<View>(R.id.audioTitleTxt) as AppCompatTextView
        val deleteButton = view.findViewById<View>(R.id.deleteBtn) as AppCompatImageButton
    }
}
