/*
 * Dialog fragment that caches view lookups by id, empties the cache when its view is destroyed or
 * clearViews is called, and attaches a key listener to the dialog on each resume.
 */
package co.solvaza.sonoscontroller.customViews.loadingdialog

import android.view.View
import co.solvaza.sonoscontroller.base.BaseDialogFragment
import unnamed.LoadingDialogKeyListener

class LoadingDialogFragment : BaseDialogFragment() {

    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onResume() {
        super.onResume()
        dialog?.setOnKeyListener(LoadingDialogKeyListener(this))
    }

    override fun clearViews() {
        viewCache.clear()
    }

    // Finds a view in the fragment's root view and caches it by id
    fun findCachedViewById(id: Int): View? =
        viewCache.getOrPut(id) { view?.findViewById(id) ?: return null }
}
