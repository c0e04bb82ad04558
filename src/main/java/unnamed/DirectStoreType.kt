package unnamed

/** The direct-store designs that the store config's name chooses between. */
enum class DirectStoreType {
    DirectStoreOne, DirectStoreTwo, DirectStoreThree
}
