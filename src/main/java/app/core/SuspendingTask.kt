package app.core

/**
 * Runs [action] on [scope] and suspends until it has finished.
 */
internal suspend fun runSuspendingTask(action: SuspendAction, scope: Scope) {
    // Completes only when action does, so callers observe its effects afterward.
    action(scope)
}
