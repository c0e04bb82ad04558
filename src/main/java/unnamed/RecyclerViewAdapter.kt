package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the app's list adapters: holds the shown items, inflates getLayoutId() for each row and
 * hands the row's holder, position and item to bind().
 */
abstract class RecyclerViewAdapter<T>(items: List<T>) : RecyclerView.Adapter<BaseViewHolder>() {
    private var shown: List<T> = items

    abstract fun bind(holder: BaseViewHolder, position: Int, item: T)

    abstract fun createViewHolder(view: View): BaseViewHolder

    abstract fun getLayoutId(): Int

    /** Shows the list in the recycler view, one row under another. */
    fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = this
    }

    fun attachToRecyclerView(recyclerView: RecyclerView) = setupRecyclerView(recyclerView)

    fun attachTo(recyclerView: RecyclerView) = setupRecyclerView(recyclerView)

    fun bindToRecyclerView(recyclerView: RecyclerView) = setupRecyclerView(recyclerView)

    /** Replaces the shown items. */
    fun setItems(items: List<T>) {
        shown = items
        notifyDataSetChanged()
    }

    fun updateData(items: List<T>) = setItems(items)

    override fun getItemCount(): Int = shown.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        createViewHolder(LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) =
        bind(holder, position, shown[position])
}
