package co.solvaza.library.objects

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** One store screen of the "storeConfigs" JSON array: its name, tracking name, product ids, type and banner flag. */
@Keep
data class StoreConfigItem(
    val name: String = "",
    val trackingName: String = "",
    val items: List<String> = listOf(),
    val type: String = "",
    val enableBanner: Boolean = false
) {
    companion object {
        const val TYPE_DIRECT_STORE = "direct"

        fun parseList(json: String): List<StoreConfigItem> =
            Gson().fromJson(json, object : TypeToken<List<StoreConfigItem>>() {}.type) ?: listOf()

        fun getConfigItems(json: String): List<StoreConfigItem> = parseList(json)

        /** The direct store of the array, else its first item; null when the JSON holds none. */
        fun parse(json: Any?): StoreConfigItem? =
            try {
                parseList(json.toString()).let { items -> items.firstOrNull { it.type == TYPE_DIRECT_STORE } ?: items.firstOrNull() }
            } catch (e: Exception) {
                null
            }

        fun fromJson(json: String): StoreConfigItem? = parse(json)
    }
}
