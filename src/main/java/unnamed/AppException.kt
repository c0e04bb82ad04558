package unnamed

import java.io.IOException

/** The app's failures; WrappedIoException is a purchase check that could not reach its answer and may be retried. */
open class AppException(message: String? = null) : IOException(message) {
    class WrappedIoException : AppException("The purchase check could not be completed")
}
