package unnamed

/** A job state before completion: the job is active and has at most a list of handlers. */
interface Incomplete {
    val isActive: Boolean
    val list: NodeList?
}
