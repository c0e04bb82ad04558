/*
 * Each check throws NullPointerException with a message naming the value; areEqual uses ==, so two
 * nulls compare equal. checkUri answers synchronously through its callback.
 */
package unnamed

import android.content.Context
import android.net.Uri

/** Kotlin's null checks, as Java code names them. */
object Checks {
    @JvmStatic
    fun checkNotNull(value: Any?, name: String) {
        if (value == null) throw NullPointerException("$name must not be null")
    }

    @JvmStatic
    fun checkParameterNotNull(value: Any?, paramName: String) {
        if (value == null) throw NullPointerException("Parameter specified as non-null is null: parameter $paramName")
    }

    @JvmStatic
    fun checkValueNotNull(value: Any?, expression: String) {
        if (value == null) throw NullPointerException("$expression must not be null")
    }

    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second

    /** Tells callback whether the file behind uri can be opened for reading. */
    @JvmStatic
    fun checkUri(context: Context, uri: Uri, callback: (Boolean) -> Unit) {
        val readable = try {
            // A null stream makes the safe call null; an opened stream is closed at once, and
            // close() returns Unit, which is never null.
            context.contentResolver.openInputStream(uri)?.close() != null
        } catch (e: Exception) {
            // Any exception while opening or closing counts as unreadable.
            false
        }
        callback(readable)
    }
}
