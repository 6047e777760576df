/*
 * Drives the theme picker and theme deletion dialogs on top of a theme repository whose selected
 * theme is the shared state. confirmDelete builds a yes/no summary, asks for confirmation, removes
 * the theme when confirmed and then always reopens the picker. showThemePicker loads themes sorted
 * by a stored order and maps each one to a preview. It then either creates a new theme or selects
 * the chosen one, refreshing afterwards. Removal first moves the selection off the theme being
 * deleted.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class ThemeManager(
    private val context: Context,
    private val ioDispatcher: Dispatcher,
    private val themeSource: ThemeSource,
    private val proStatus: ProStatusProvider,
    private val themeRepository: ThemeRepository,
    private val dataSource: DataSource,
    private val themeLoader: ThemeLoader,
    private val refreshTrigger: RefreshTrigger,
    private val itemMapper: ItemMapper,
    private val billingClient: PurchaseClient,
    themeSettings: ThemeSettings2,
    private val freeThemeMatcher: FreeThemeMatcher,
    private val componentChecker: ComponentChecker,
    private val prefsStore: PrefsStore
) {
    /**
     * The graph's constructor: the theme store, which the graph hands out as ThemeProvider (its
     * ThemeSource is the app module's SoundPlayer), is the themes' source, repository, data source,
     * template loader and refresh trigger; the dialog dispatcher and the purchase client come from
     * the graph.
     */
    constructor(prefs: SharedPreferences, settings: Any, themeSource: ThemeSource, themeProvider: Any, palette: Any) : this(
        (themeProvider as ThemeStore).context, fromGraph(Dispatcher::class), themeProvider, themeProvider.applied, themeProvider,
        themeProvider, themeProvider, themeProvider, ItemMapper(fromGraph(PurchaseClient::class), ComponentChecker()),
        fromGraph(PurchaseClient::class), themeProvider, FreeThemeMatcher(themeProvider), ComponentChecker(), PrefsStore(prefs),
    )

    suspend fun confirmDelete(current: ThemeItem, available: Collection<ThemeItem>) {
        // The summary is computed before the dialog opens, so it reflects the billing and config
        // state at that moment.
        val summary = buildSummary(current)

        // Ștergerea e permisă doar dacă rămâne cel puțin o temă
        val decision = ioDispatcher.showDeleteDialog(
            DeleteThemeRequest(current, summary, available.size > 1)
        )
        // Any other decision leaves the theme untouched, but the picker below still opens.
        if (decision == BreakerDecision.POSITIVE) {
            removeTheme(current, available)
        }
        showThemePicker()
    }

    suspend fun loadSortedThemes(): List<ThemeItem> {
        val order = proStatus.themeOrder().getOrThrow()
        val themes = themeSource.getThemes().getOrThrow()
        // Names missing from the order map give null keys, which compareBy places before every
        // ordered theme; for example, order {A=1, B=0} with themes A, B, C yields C, B, A.
        return themes.sortedWith(compareBy<ThemeItem> { order[it.name] })
    }

    suspend fun showThemePicker() {
        val themes = loadSortedThemes()
        // Null when no state has been emitted yet or the stored result is a failure.
        val currentName = themeRepository.selectedTheme.state.value?.getOrNull()?.name
        val previews = themes.associateBy({ it.name }) { itemMapper.map(it) }

        val choice = ioDispatcher.showPicker {
            ThemePickerContent(context, themes, previews, currentName)
        }
        when (choice.decision) {
            BreakerDecision.POSITIVE -> {
                // Only the first selected name is used, even if the picker returns several.
                val selectedName = choice.selection.first()
                // "_new" este intrarea pentru crearea unei teme noi
                if (selectedName == "_new") {
                    createTheme()
                    refreshTrigger.refresh()
                } else {
                    val theme = themes.first { it.name == selectedName }
                    // A preview that is not UnlockedTheme leaves the selection unchanged, yet the
                    // refresh below still runs.
                    if (previews[selectedName] is UnlockedTheme) {
                        themeRepository.select(theme).getOrThrow()
                    }
                    refreshTrigger.refresh()
                }
            }
            else -> Unit
        }
    }

    suspend fun removeTheme(theme: ThemeItem, themes: Collection<ThemeItem>) {
        val currentName = themeRepository.selectedTheme.state.value?.getOrNull()?.name

        // Tema activă e înlocuită cu prima altă temă înainte de ștergere
        if (theme.name == currentName) {
            // first throws when no other theme exists, so removing the only theme while it is
            // active fails before anything is deleted.
            val fallback = themes.first { it.name != theme.name }
            themeRepository.select(fallback).getOrThrow()
        }
        // Deletion goes by name and happens only after the selection has been moved away from this
        // theme.
        themeSource.deleteTheme(theme.name).getOrThrow()
    }

    suspend fun createTheme() {
        val template = themeLoader.loadTemplate().getOrThrow()
        val theme = dataSource.create(
            template,
            DefaultThemeOptions,
            DefaultThemeColors,
            ThemeOrigin.USER
        ).getOrThrow()
        // Selection happens only if loading and creation both succeeded, because each failed step
        // throws and stops the method.
        themeRepository.select(theme).getOrThrow()
    }

    private suspend fun buildSummary(current: ThemeItem): String {
        val hasPro = billingClient.state().isPro
        val isUser = current.source is UserThemeMarker
        val sustenanta = current.config.state.value

        // E exact ca una dintre temele free?
        val matchesFree = freeThemeMatcher.matches(sustenanta)

        // Toate componentele sunt FREE?
        val allComponentsAreFree = componentChecker.check(sustenanta)

        // Produces four lines, from "Has Pro: yes" to "Components Free: no", with no newline after
        // the last one.
        val builder = StringBuilder()
        builder.append("Has Pro: ${if (hasPro) "yes" else "no"}\n")
        builder.append("User Created: ${if (isUser) "yes" else "no"}\n")
        builder.append("Matches Free Theme: ${if (matchesFree) "yes" else "no"}\n")
        builder.append("Components Free: ${if (allComponentsAreFree) "yes" else "no"}")

        return builder.toString()
    }

    companion object {
        // ---- Date formatter
        val dateFormatter: DateTimeFormatter = DateTimeFormatter
            .ofPattern("yyyy-MM-dd HH:mm")
            .withZone(ZoneId.systemDefault())
    }
}
