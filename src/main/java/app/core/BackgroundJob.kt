package app.core

/** A launched coroutine's Job, as the screens keep it to cancel it. */
typealias BackgroundJob = kotlinx.coroutines.Job
