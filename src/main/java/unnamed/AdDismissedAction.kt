package unnamed

/** Runs the action when the open ad is dismissed. */
class AdDismissedAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
