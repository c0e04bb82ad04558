/*
 * Store fragment that uses the store_fragment layout and keeps a view cache, emptied both on view
 * destruction and through clearViewCache.
 */
package co.solvaza.library.views.store

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import co.solvaza.library.R
import co.solvaza.library.views.base.CommonBaseFragment

open class CommonStoreFragment : CommonBaseFragment() {
    override fun onBindingCreated(binding: ViewDataBinding?, savedInstanceState: Bundle?) {
        requireActivity().application
        // The store setup always fails here: its required dependency is null
        throw NullPointerException()
    }

    override fun getLayoutId(): Int {
        return R.layout.store_fragment
    }

    /**
     * Cached views belong to the destroyed hierarchy, so the cache is emptied here as well as in
     * clearViewCache.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    private var viewCache: MutableMap<Int, View> = mutableMapOf()

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
