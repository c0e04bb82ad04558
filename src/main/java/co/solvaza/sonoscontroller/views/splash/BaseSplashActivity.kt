package co.solvaza.sonoscontroller.views.splash

import android.content.Intent
import androidx.databinding.ViewDataBinding
import unnamed.AdsManager

/** The app's splash over the library's: it names the next screen and holds the ad manager. */
abstract class BaseSplashActivity<VB : ViewDataBinding> : co.solvaza.library.views.base.BaseSplashActivity() {
    lateinit var adsManager: AdsManager

    abstract fun getNextIntent(): Intent

    override fun createNextIntent(): Intent = getNextIntent()
}
