package co.solvaza.library.objects

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** One product of the "iapItemConfigs" JSON array: id, title, price format, kind and promotion flag. */
@Keep
data class IAPItem(
    val item: String = "",
    val title: String = "",
    val format: String = "",
    val type: String = "",
    val isPromoted: Boolean = false
) {
    companion object {
        fun fromJsonArray(json: String): List<IAPItem> =
            Gson().fromJson(json, object : TypeToken<List<IAPItem>>() {}.type) ?: listOf()

        fun fromJson(json: String): List<IAPItem> = fromJsonArray(json)
    }
}
