/*
 * Shows SettingItem rows in a vertical RecyclerView once setUp attaches it; each bound row fills
 * its icon and text and forwards taps to onItemClick.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.sonoscontroller.R

/** The settings list: one row of the item layout per setting; a tap reports the row's index and item. */
class SettingAdapter(items: List<SettingItem>, private val itemLayoutId: Int) : SkuBaseAdapter<SettingItem>(items) {
    var onItemClick: ((Int, SettingItem) -> Unit)? = null

    fun setUp(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = this
    }

    override fun getLayoutResId(): Int = itemLayoutId

    override fun createViewHolder(view: View): BaseViewHolder = object : BaseViewHolder(view) {}

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = items[position]
        // The ?. lets an item layout that lacks the icon or text view still bind; that part is
        // simply skipped.
        holder.itemView.findViewById<ImageView>(R.id.settingIcon)?.setImageResource(item.icon)
        holder.itemView.findViewById<TextView>(R.id.settingText)?.text = item.title
        holder.itemView.setOnClickListener {
            // The index is read at tap time rather than at bind time, so a moved row reports its
            // current place; taps that give NO_POSITION are dropped.
            val index = holder.adapterPosition
            if (index != RecyclerView.NO_POSITION) onItemClick?.invoke(index, items[index])
        }
    }
}
