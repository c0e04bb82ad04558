package co.solvaza.sonoscontroller.views.directstore

import co.solvaza.library.views.directStore.CommonDirectStoreActivity

/** The app's name for the library's direct-store base. */
typealias UnifiedStoreActivity = CommonDirectStoreActivity
