/*
 * EventBus is another name for RxBus; both name one type.
 */
package unnamed

/**
 * Every EventBus reference compiles to RxBus.
 */
typealias EventBus = RxBus
