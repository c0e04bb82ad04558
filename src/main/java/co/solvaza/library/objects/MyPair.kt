package co.solvaza.library.objects

/** A remote-config key and its value: the default until a fetch writes the fetched value into second. */
class MyPair<A, B>(val first: A, var second: B)
