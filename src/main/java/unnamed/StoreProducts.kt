package unnamed

/** Another name of the store fragments' product list adapter. */
typealias StoreProducts = SkuListAdapter
