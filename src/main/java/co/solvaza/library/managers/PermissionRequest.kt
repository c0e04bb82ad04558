package co.solvaza.library.managers

/** Asks the visible screen, over the bus, for permissions; the callback hears whether all were granted. */
class PermissionRequest(val permissionList: List<String>, val callback: (Boolean) -> Unit)
