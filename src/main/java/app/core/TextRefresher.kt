/*
 * Reloads the text store, then optionally tells the shared updater to refresh.
 */
package app.core

import dralalio.launcher.text.TextStore

internal suspend fun TextStore.refreshText(notifyUpdater: Boolean) {
    reload()

    if (notifyUpdater) {
        TextUpdates.updater.refresh()
    }
}
