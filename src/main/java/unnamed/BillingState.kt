package unnamed

/** The name the application's billing observer gives to [ConnectionStatus]. */
typealias BillingState = ConnectionStatus
