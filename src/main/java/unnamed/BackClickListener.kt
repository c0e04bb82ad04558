package unnamed

import android.app.Activity
import android.view.View
import co.solvaza.sonoscontroller.views.main.mymusic.MyMusicFragment

/** A back button: in My Music it returns from a list to the playlist; on a screen it acts as the system back. */
class BackClickListener private constructor(private val fragment: MyMusicFragment?, private val activity: Activity?) : View.OnClickListener {
    constructor(fragment: MyMusicFragment) : this(fragment, null)

    constructor(activity: Activity) : this(null, activity)

    @Suppress("DEPRECATION")
    override fun onClick(view: View?) {
        fragment?.closeFragment() ?: activity?.onBackPressed()
    }
}
