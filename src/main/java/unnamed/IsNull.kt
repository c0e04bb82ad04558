package unnamed

/** True when the value is null (the billing code's defensive check on platform values). */
fun isNull(value: Any?): Boolean = value == null
