package unnamed

/** Dotted form of an IPv4 address held as the platform's int, lowest byte first. */
fun ipString(ip: Int): String =
    "${ip and 0xff}.${ip shr 8 and 0xff}.${ip shr 16 and 0xff}.${ip ushr 24}"
