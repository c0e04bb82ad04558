package unnamed

/** The library's name for the store screens' list adapter. */
typealias StoreProductAdapter<T> = SkuBaseAdapter<T>
