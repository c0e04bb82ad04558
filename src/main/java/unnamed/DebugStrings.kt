package unnamed

/** The object's identity hash in hex, as toString names jobs and nodes. */
val Any.hexAddress: String
    get() = Integer.toHexString(System.identityHashCode(this))
