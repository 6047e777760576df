package app.core

/** A runtime permission asked of the user; target is the fragment ("who") the answer goes back to. */
open class PermissionRequest(@JvmField val target: String?) {
    /** Asks for permission; true when granted. Nothing is granted where nobody can be asked. */
    open suspend fun requestPermission(permission: String): Boolean = false
}
