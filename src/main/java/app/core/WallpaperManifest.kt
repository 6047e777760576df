/*
 * Fetches and parses the wallpaper manifest on the IO dispatcher. fetchManifest builds the
 * manifest URL, sends a GET and maps the JSON wallpapers array to WallpaperInfo objects in array
 * order; a ServerConnectionException becomes a failed Result. The two small extensions forward to
 * the companion loader and to AttrResolver.
 */
package app.core

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import dralalio.launcher.theming.wallpapers.WallpaperInfo
import dralalio.launcher.util.exception.ParseServerResponseException
import dralalio.launcher.util.exception.ServerConnectionException
import kotlin.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

/** The wallpapers the backend offers in the collection. */
class WallpaperManifest(val wallpapers: List<WallpaperInfo>)

/** Loads the collection's manifest from the backend; a failed exchange comes back as its ServerConnectionException. */
suspend fun WallpaperRepository.fetchManifest(): Result<WallpaperManifest> = withContext(Dispatchers.IO) {
    /**
     * Segments are appended in order, giving the base URL followed by /wallpapers/manifest.
     */
    val url = ApiRequestsKt.buildRequest { builder ->
        ApiRequestsKt.applyBaseUrl(builder, true)
        builder.pathSegment("wallpapers")
        builder.pathSegment("manifest")
    }
    try {
        val body = ApiRequestsKt.client.send(ConsentRequest(url, "GET", emptyMap(), null))
        val wallpapers = try {
            // Each element needs a string id and name; for example
            // {"wallpapers":[{"id":"a","name":"A"}]} yields one WallpaperInfo(a, A), and a missing
            // key throws JSONException.
            JSONObject(body).getJSONArray("wallpapers").let { list ->
                (0 until list.length()).map { list.getJSONObject(it).run { WallpaperInfo(getString("id"), getString("name")) } }
            }
        } catch (e: JSONException) {
            throw ParseServerResponseException(0, e)
        }
        Result.success(WallpaperManifest(wallpapers))
    } catch (e: ServerConnectionException) {
        Result.failure(e)
    }
}

/** The companion's loadWallpapers, called on the screen. */
suspend fun WallpaperCollectionActivity.loadWallpapers() = WallpaperCollectionActivity.loadWallpapers(this)

/** The colour a theme attribute of this context points at. */
fun android.content.Context.getThemeColor(attr: Int): Int = AttrResolver.resolveColor(this, attr)
