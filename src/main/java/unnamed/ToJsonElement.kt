package unnamed

import com.google.gson.JsonElement
import com.google.gson.JsonParser

/** Parses the string as JSON. */
fun String.toJsonElement(): JsonElement = JsonParser.parseString(this)
