// Stands in for the kotlin-android-extensions plugin's generated views of layout
// fragment_setting_store_tab (the plugin is gone from Kotlin 1.8+): the used ones, looked up in the fragment's view.
package kotlinx.android.synthetic.main.fragment_setting_store_tab

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.sonoscontroller.R
import co.solvaza.sonoscontroller.customViews.PrSansW400TextView
import com.andexert.library.RippleView

val Fragment.listView: RecyclerView get() = requireView().findViewById(R.id.listView)
val Fragment.termTextView: PrSansW400TextView get() = requireView().findViewById(R.id.termTextView)
val Fragment.termConditionTextView: RippleView get() = requireView().findViewById(R.id.termConditionTextView)
val Fragment.privacyTextView: RippleView get() = requireView().findViewById(R.id.privacyTextView)
