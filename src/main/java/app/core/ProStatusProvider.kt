package app.core

import kotlin.Result

/** The store of the applied themes (AppliedThemeStore), read for the order of the themes. */
interface ProStatusProvider {
    /** Each stored theme's name with the version it was saved under; the theme picker orders by it. */
    suspend fun themeOrder(): Result<Map<String, Long>> = (this as AppliedThemeStore).loadThemeVersions()
}
