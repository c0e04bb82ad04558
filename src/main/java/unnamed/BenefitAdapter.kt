package unnamed

import android.view.View
import android.widget.TextView
import co.solvaza.sonoscontroller.R

/** The store screens' list of premium benefits: one row of the given layout per benefit text. */
class BenefitAdapter(private val layoutId: Int) : SkuBaseAdapter<String>(null) {
    val itemList: MutableList<String> get() = items

    override fun getLayoutResId(): Int = layoutId

    override fun createViewHolder(view: View): BaseViewHolder = object : BaseViewHolder(view) {}

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.benefitTextView)?.text = items[position]
    }
}
