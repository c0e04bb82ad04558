package unnamed

import kotlinx.coroutines.DisposableHandle

/**
 * Completion handler node that is registered on a [JobSupport] and can be disposed.
 */
public abstract class JobSupportNode : CompletionHandlerBase(), DisposableHandle, Incomplete {
    public lateinit var job: JobSupport

    // Incomplete
    override val isActive: Boolean get() = true
    /**
     * A lone node has no list, because JobSupport holds it directly as its state.
     */
    override val list: NodeList? get() = null

    // DisposableHandle
    override fun dispose() {
        val job = this.job
        while (true) { // this is an atomic-iteration
            val state = job.state
            if (state !is JobSupportNode) {
                // Remove node from list
                if (state is Incomplete && state.list != null) {
                    while (true) {
                        val next = this.next
                        if (next is Removed) return // already removed
                        if (next === this) return // never added to a list
                        next as LockFreeLinkedListNode
                        // Reuse the successor's cached Removed marker or create one; a lost
                        // lazySet only means another wrapper for the same node gets built.
                        var removed = LockFreeLinkedListNode.d.get(next) as Removed?
                        if (removed == null) {
                            removed = Removed(next)
                            LockFreeLinkedListNode.d.lazySet(next, removed)
                        }
                        // Swapping our next pointer for the Removed marker deletes this node
                        // logically; if the swap fails, next has changed, so re-read it and retry.
                        if (LockFreeLinkedListNode.b.compareAndSet(this, next, removed)) {
                            // Physically unlinks the node by repairing the prev links around it.
                            next.correctPrev(null)
                            return
                        }
                    }
                } // else state is complete (nothing to do in this case)
                return
            }
            if (state !== this) return // a different job node --> we were already removed
            // this node is the whole state: replace it with the empty active state
            if (JobSupport.b_3.compareAndSet(job, state, EMPTY_ACTIVE)) return
        }
    }

    override fun toString(): String = "${this::class.java.simpleName}@${hexAddress}[job@${job.hexAddress}]"
}
