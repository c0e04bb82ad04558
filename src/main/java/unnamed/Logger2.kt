package unnamed

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonParser

/** Logging and JSON-array helpers, as remote-config readers call them. */
object Logger2 {
    @JvmStatic
    fun parseJsonArray(json: String): JsonArray = JsonParser.parseString(json).asJsonArray

    @JvmStatic
    fun <R> mapToList(array: JsonArray, transform: (JsonElement) -> R): List<R> = array.map(transform)

    @JvmStatic
    fun logException(e: Throwable) = AppHelper.logException(e)
}
