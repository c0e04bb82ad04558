package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Base of the store screens' list adapters: holds the items, inflates the row layout and makes each row's holder. */
abstract class SkuBaseAdapter<T>(items: List<T>?) : RecyclerView.Adapter<BaseViewHolder>() {
    @JvmField
    val items: MutableList<T> = items.orEmpty().toMutableList()

    abstract fun getLayoutResId(): Int

    abstract fun createViewHolder(view: View): BaseViewHolder

    open fun setItems(items: List<T>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        createViewHolder(LayoutInflater.from(parent.context).inflate(getLayoutResId(), parent, false))
}
