package unnamed

/** A completion handler that is also a list node, so a job can keep its handlers in a NodeList. */
abstract class CompletionHandlerBase : LockFreeLinkedListNode() {
    /** Runs when the job completes; [cause] is its failure, null when it completed normally. */
    abstract fun invoke(cause: Throwable?)
}
