/*
 * Maps a theme to an UnlockedTheme or LockedTheme wrapper.
 */
package app.core

/** A theme's picker entry: unlocked when the user has Pro, or the theme uses only free components. */
class ItemMapper(private val purchaseClient: PurchaseClient, private val componentChecker: ComponentChecker) {
    /**
     * Pro users skip the component check, since the || short-circuits.
     */
    suspend fun map(theme: ThemeItem): Any =
        if (purchaseClient.state().isPro || componentChecker.check(theme.config.state.value)) UnlockedTheme(theme) else LockedTheme(theme)
}
