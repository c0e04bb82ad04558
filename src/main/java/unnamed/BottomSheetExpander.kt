/*
 * Used as a dialog show listener: once a BottomSheetDialog appears, it finds the sheet's container
 * and opens it to the display's full pixel height.
 */
package unnamed

import android.content.DialogInterface
import android.content.res.Resources
import android.view.View
import android.widget.FrameLayout
import androidx.navigation.ui.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Expands a bottom sheet dialog to the full screen height when it is shown.
 */
object BottomSheetExpander : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        ((dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout)?.let {
            BottomSheetBehavior.from(it).apply {
                peekHeight = Resources.getSystem().displayMetrics.heightPixels
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
