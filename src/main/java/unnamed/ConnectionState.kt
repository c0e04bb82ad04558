package unnamed

import java.util.concurrent.atomic.AtomicInteger

/**
 * The billing status the app observes: the connection, the product query and the purchases query,
 * and how many purchase loads were retried. The application reads the three states as
 * connectionState, productState and purchaseState.
 */
class ConnectionState {
    var billingState: ConnectionStatus = ConnectionStatus.STOP
    var skuState: ConnectionStatus = ConnectionStatus.STOP
    var purchasesState: ConnectionStatus = ConnectionStatus.STOP
    val retryCount = AtomicInteger(0)

    val connectionState: ConnectionStatus get() = billingState
    val productState: ConnectionStatus get() = skuState
    val purchaseState: ConnectionStatus get() = purchasesState

    /** Sets the purchases query state. */
    fun updateStatus(status: ConnectionStatus) {
        purchasesState = status
    }
}
