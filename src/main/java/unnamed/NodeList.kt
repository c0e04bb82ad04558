package unnamed

/** The state of an active job with several completion handlers: the head of their list. */
class NodeList : LockFreeLinkedListNode(), Incomplete {
    override val isActive: Boolean get() = true
    override val list: NodeList get() = this

    override fun toString(): String = "List{Active}"
}
