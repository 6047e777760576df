/*
 * A text store whose reload brings the home screen's labels up to date by syncing the installed
 * apps; the coroutine scope goes straight to TextStore.
 */
package app.core

import dralalio.launcher.text.TextStore
import kotlinx.coroutines.CoroutineScope

/** The home screen's texts, the labels of its apps: reload reads them again from the installed apps. */
class HomeTextStore(scope: CoroutineScope, private val apps: AppsChangedOwner) : TextStore(scope) {
    override suspend fun reload() {
        apps.sync()
    }
}
