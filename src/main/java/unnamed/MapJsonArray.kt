package unnamed

import com.google.gson.JsonElement

/** Maps each element of a JSON array; throws when the element is not an array. */
fun <T> JsonElement.mapJsonArray(transform: (JsonElement) -> T): List<T> = asJsonArray.map(transform)
