package unnamed

/** The Adjust app secret: its id followed by its four info values. */
data class AdjustEnv(val secretId: Long, val info1: Long, val info2: Long, val info3: Long, val info4: Long)
