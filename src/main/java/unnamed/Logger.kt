package unnamed

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonParser

/** Logging and JSON-array helpers, as remote-config readers and the ads code call them. */
object Logger {
    private const val TAG = "SpeakerCast"

    @JvmStatic
    fun parseJsonArray(json: String): JsonArray = JsonParser.parseString(json).asJsonArray

    @JvmStatic
    fun <R> mapToList(array: JsonArray, transform: (JsonElement) -> R): List<R> = array.map(transform)

    @JvmStatic
    fun gson(): Gson = AppHelper.getGsonInstance()

    @JvmStatic
    fun logException(e: Throwable) = AppHelper.logException(e)

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    /** A named event with its detail. */
    @JvmStatic
    fun logEvent(name: String, detail: String) {
        Log.i(TAG, "$name: $detail")
    }
}
