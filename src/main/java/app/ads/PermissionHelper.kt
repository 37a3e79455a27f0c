package app.ads

/**
 * The main screen's hook for the back key after its own back handling. The permission requests
 * (valvaria PermissionHelper over XXPermissions) run on the system's screens, which take their own
 * back press, so no request of the app waits on it here.
 */
class PermissionHelper private constructor() {

    fun handleBackPressed() {}

    companion object {
        val instance by lazy { PermissionHelper() }
    }
}
