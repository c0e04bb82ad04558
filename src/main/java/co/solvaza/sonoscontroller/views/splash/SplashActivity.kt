/*
 * Shows the splash screen and picks the screen that follows it. getNextIntent opens onboarding
 * when remote config does not turn onboarding off and the stored onboarding flag is false or
 * missing; otherwise it opens the main screen.
 */
package co.solvaza.sonoscontroller.views.splash

import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import co.solvaza.sonoscontroller.R
import co.solvaza.sonoscontroller.views.main.MainActivity
import co.solvaza.sonoscontroller.views.onboarding.OnBoardActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.reflect.KClass
import unnamed.AppHelper
import unnamed.FloatPrefs
import unnamed.IntPrefs
import unnamed.LimitDialogs
import unnamed.LongPrefs
import unnamed.MySharePreference
import unnamed.RemoteConfigDefaults

@AndroidEntryPoint
class SplashActivity : BaseSplashActivity<ViewDataBinding>() {

    @Inject
    lateinit var mySharePreference: MySharePreference

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // When getColor returns null, the status bar keeps its current color.
        LimitDialogs.getColor(this, R.color.pageColor)?.let { color ->
            window.statusBarColor = color
        }
    }

    override fun getNextIntent(): Intent {
        // Any value except the exact string "false" keeps onboarding on, so both "true" and "0"
        // lead to checking the flag.
        if (RemoteConfigDefaults.isShowOnboard.second.toString() != "false") {
            val key = mySharePreference.hasShowedOnboardKey
            val defaultValue: Any = false
            val sharedPreferences = AppHelper.getSharedPreferences(mySharePreference.context)
            // Typed preference read, resolved for a Boolean value
            val type: KClass<*> = Boolean::class
            // Because type is Boolean::class, the value comes from getBoolean, which gives false
            // when the key is missing.
            val value: Any? = when (type) {
                Int::class -> IntPrefs.read(defaultValue as Int, sharedPreferences, key)
                Long::class -> LongPrefs.read(defaultValue as Long, sharedPreferences, key)
                Boolean::class -> sharedPreferences.getBoolean(key, false)
                String::class -> sharedPreferences.getString(key, defaultValue as String)
                Float::class -> FloatPrefs.read(defaultValue as Float, sharedPreferences, key)
                Set::class -> sharedPreferences.getStringSet(key, null)
                else -> defaultValue
            }
            // A null falls back to defaultValue false, so a missing flag also leads to onboarding.
            if (!((value ?: defaultValue) as Boolean)) {
                return Intent(this, OnBoardActivity::class.java)
            }
        }
        return Intent(this, MainActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After the base setup, the ads manager's context is set to this activity.
        adsManager.context = this
    }
}
