// Stands in for the kotlin-android-extensions plugin's generated views of layout
// fragment_store_in_onboard_may (the plugin is gone from Kotlin 1.8+): the used ones, looked up in the fragment's view.
package kotlinx.android.synthetic.main.fragment_store_in_onboard_may

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.sonoscontroller.R
import co.solvaza.sonoscontroller.customViews.PrSansW400TextView
import co.solvaza.sonoscontroller.customViews.PrSansW700TextView
import com.andexert.library.RippleView

/**
 * Without a fragment view these throw from requireView(), where the plugin's lookups give null;
 * they also skip the plugin's view cache.
 */
val Fragment.listView: RecyclerView get() = requireView().findViewById(R.id.listView)
val Fragment.rvDirectStoreBenefit: RecyclerView get() = requireView().findViewById(R.id.rvDirectStoreBenefit)
val Fragment.termTextView: PrSansW400TextView get() = requireView().findViewById(R.id.termTextView)
val Fragment.termAndConditionsTextView: RippleView get() = requireView().findViewById(R.id.termAndConditionsTextView)
val Fragment.privacyPolicyTextView: RippleView get() = requireView().findViewById(R.id.privacyPolicyTextView)
val Fragment.imageHeader: AppCompatImageView get() = requireView().findViewById(R.id.imageHeader)
val Fragment.exitButton: AppCompatImageView get() = requireView().findViewById(R.id.exitButton)
val Fragment.continueVersionTxt: PrSansW700TextView get() = requireView().findViewById(R.id.continueVersionTxt)
