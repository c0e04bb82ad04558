package unnamed

import android.view.View

/** A recorded file row's delete button: reports the row's position to the adapter's callback. */
class DeleteClickListener(private val adapter: RecordedFileAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) = adapter.onDeleteClick(position)
}
