package unnamed

/** Where the billing connection, the product query and the purchases query stand. */
enum class ConnectionStatus {
    STOP,
    STOP_CONNECT,
    LOADING,
    CONNECTED,
    CONNECT_FAIL,
    LOAD_PRODUCT_SUCCESS,
    LOAD_PRODUCT_FAIL,
    LOAD_PURCHASE_SUCCESS,
    LOAD_PURCHASE_FAIL,
}
