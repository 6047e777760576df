/*
 * Wraps remote database calls that save the applied theme and read it back, along with
 * name-to-version maps, and returns each outcome as a Result instead of throwing. Every method
 * catches any Exception from its remote call and converts the failure through
 * toAppliedThemeRepositoryException, so callers see a single failure type. loadThemesByIds reduces
 * its entries to names and hands them to loadThemesFor, which queries versions chunk by chunk.
 */
package app.core

import java.util.LinkedHashSet
import kotlin.Result

class AppliedThemeStore(
    private val remote: PlayerDao,
) : ProStatusProvider {

    @JvmName("saveTheme")
    suspend fun saveTheme(theme: ThemeRef): Result<Unit> {
        // Runs as a write transaction and succeeds with Unit only when executeRemote returns
        // without throwing.
        val result: Result<Unit> = try {
            remote.database.executeRemote(
                isRead = false,
                isTransaction = true,
                TrackIndicatorVisibility(29, remote, ThemeRecord(0, version = theme.version, name = theme.name)),
            )
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
        // Failures are reported as repository exceptions
        return result.exceptionOrNull()
            ?.let { Result.failure<Unit>((it as Exception).toAppliedThemeRepositoryException()) }
            ?: result
    }

    /**
     * A null record maps to success(null), not a failure, so callers must handle there being no
     * saved theme.
     */
    suspend fun loadTheme(): Result<ThemeRef?> {
        val result: Result<ThemeRef?> = try {
            Result.success(
                remote.database.executeRemote(
                    isRead = true,
                    isTransaction = false,
                    TicketRepository<ThemeRecord?>(29),
                )?.let { ThemeRef(name = it.name, version = it.version) }
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
        // The cast cannot fail, because only Exception is caught above.
        return result.exceptionOrNull()
            ?.let { Result.failure<ThemeRef?>((it as Exception).toAppliedThemeRepositoryException()) }
            ?: result
    }

    /**
     * associateBy keeps the last version for a repeated name, so entries (a,1) and (a,2) give
     * {a=2}.
     */
    suspend fun loadThemeVersions(): Result<Map<String, Long>> {
        val result: Result<Map<String, Long>> = try {
            Result.success(
                remote.database.executeRemote(
                    isRead = true,
                    isTransaction = false,
                    TicketRepository<List<ThemeVersion>>(28),
                ).associateBy({ it.name }, { it.version })
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
        return result.exceptionOrNull()
            ?.let { Result.failure<Map<String, Long>>((it as Exception).toAppliedThemeRepositoryException()) }
            ?: result
    }

    /**
     * Collecting into a LinkedHashSet drops duplicate names and keeps first-seen order, so [x,y,x]
     * becomes {x,y}.
     */
    suspend fun loadThemesByIds(themes: Collection<ThemeEntry>): Result<Map<String, Long>> =
        loadThemesFor(themes.mapTo(linkedSetOf()) { it.name })

    suspend fun loadThemesFor(ids: LinkedHashSet<String>): Result<Map<String, Long>> {
        val result: Result<Map<String, Long>> = try {
            // Each chunk's versions are appended to one list. An exception in any chunk discards
            // the earlier chunks' results and yields a failure.
            Result.success(
                // Ids are queried in batches
                ids.chunked().fold(mutableListOf<ThemeVersion>()) { acc, chunk ->
                    acc.addAll(remote.getVersions(chunk))
                    acc
                }.associateBy({ it.name }, { it.version })
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
        return result.exceptionOrNull()
            ?.let { Result.failure<Map<String, Long>>((it as Exception).toAppliedThemeRepositoryException()) }
            ?: result
    }
}
