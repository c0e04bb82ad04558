/*
 * Settings list fragment. When the binding is created, it finds the list RecyclerView through a
 * per-view cache, adds vertical dividers, and builds a SettingAdapter from createItems and
 * getItemLayoutId. Item clicks are routed to onItemClicked. Subclasses override these three
 * members to supply rows, row layout and click handling. The cache is emptied in onDestroyView, so
 * later lookups do not return views from a destroyed layout.
 */
package co.solvaza.library.views.setting

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.R
import co.solvaza.library.views.base.CommonBaseFragment
import unnamed.SettingAdapter
import unnamed.SettingItem

open class CommonSettingFragment : CommonBaseFragment() {
    /**
     * The non-null casts throw if listSetingView is absent from the layout or if the fragment has
     * no view yet.
     */
    override fun onBindingCreated(binding: ViewDataBinding?, savedInstanceState: Bundle?) {
        (findCachedView(R.id.listSetingView) as RecyclerView).addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        )

        val settingAdapter = SettingAdapter(
            createItems(),
            getItemLayoutId()
        )
        settingAdapter.setUp(findCachedView(R.id.listSetingView) as RecyclerView)
        // Clicks reach onItemClicked with the row position and its item.
        settingAdapter.onItemClick = ::onItemClicked
    }

    override fun getLayoutId(): Int {
        return R.layout.setting_fragment
    }

    open fun getItemLayoutId(): Int {
        return R.layout.item_setting
    }

    /**
     * The default is empty, so the list shows no rows unless a subclass overrides it.
     */
    open fun createItems(): ArrayList<SettingItem> = arrayListOf()

    override fun clearViewCache() {
        viewCache.clear()
    }

    private var viewCache: MutableMap<Int, View> = mutableMapOf()
    /**
     * Returns the cached view if there is one; otherwise it searches the current fragment view and
     * caches only a non-null result. It returns null when the fragment has no view.
     */
    fun findCachedView(id: Int): View? =
        viewCache[id] ?: view?.findViewById<View>(id)?.also {
            viewCache[id] = it
        }

    open fun onItemClicked(position: Int, item: SettingItem){}

    /**
     * Clears the cache after the base class has destroyed the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
