package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The app's shared helpers: its preferences file, logging, JSON, package info and permissions. */
object AppHelper {
    private const val TAG = "AppHelper"
    private const val PREFERENCES = "app_preferences"
    private val gson = Gson()

    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    @JvmStatic
    fun getSharedPreferences(context: Context): SharedPreferences = getPreferences(context)

    @JvmStatic
    fun prefs(context: Context): SharedPreferences = getPreferences(context)

    @JvmStatic
    fun isNull(value: Any?): Boolean = value == null

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    /** The form Java callers use; tag and mask come from Kotlin's default arguments. */
    @JvmStatic
    fun log(message: String, tag: String?, mask: Int = 0) = Log.d(tag ?: TAG, message)

    /** A date written with a SimpleDateFormat pattern in the device's locale. */
    @JvmStatic
    fun formatDate(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    @JvmStatic
    fun showLog(message: String) = log(message)

    @JvmStatic
    fun logMessage(message: String) = log(message)

    @JvmStatic
    fun logException(e: Throwable) {
        Log.e(TAG, e.message, e)
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    @JvmStatic
    fun logError(e: Throwable) = logException(e)

    @JvmStatic
    fun recordException(e: Throwable) = logException(e)

    @JvmStatic
    fun getPackageInfo(context: Context): PackageInfo? =
        try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }

    @JvmStatic
    fun getGsonInstance(): Gson = gson

    /** Dotted form of the phone's IPv4 address (see ipString). */
    @JvmStatic
    fun formatIpAddress(ip: Int): String = ipString(ip)

    @JvmStatic
    fun toJsonMap(json: String): Map<String, JsonElement> = JsonParser.parseString(json).asJsonObject.asMap()

    @JvmStatic
    fun hasPermissions(context: Context, permissions: List<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /** Opens the URL in a browser; a failure to open it is logged under the given description. */
    @JvmStatic
    fun openUrl(context: Context, url: String, description: String) {
        try {
            context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)))
        } catch (e: Exception) {
            log(description)
            logException(e)
        }
    }

    /** The HTML text as styled text, with CSS colours kept. */
    @JvmStatic
    fun fromHtml(html: String): android.text.Spanned =
        android.text.Html.fromHtml(html, android.text.Html.FROM_HTML_OPTION_USE_CSS_COLORS)
}
