package co.solvaza.sonoscontroller.views.directstore.may

import co.solvaza.library.views.directStore.CommonDirectStoreActivity

/** The May direct store's name for the library's direct-store base. */
typealias UnifiedMayStoreActivity = CommonDirectStoreActivity
