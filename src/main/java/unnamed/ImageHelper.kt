package unnamed

import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** Sets a drawable resource on a fragment's image view (the context expression names where it comes from). */
object ImageHelper {
    @JvmStatic
    fun setImage(fragment: Fragment, contextExpression: String, resId: Int, view: ImageView) {
        view.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), resId))
    }
}
