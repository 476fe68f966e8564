package app.navigation

import android.net.Uri
import app.bridge2.DomainManager
import globals.AppGlobals
import java.net.URLEncoder

/**
 * Maps app routes ("/home", "/home?url=<encoded>", a deep-link path?query or a full URL) to the URL the web
 * screen loads. Target URLs are built on the current domain, or on the admin entry-URL override when set.
 */
class RouteMapper {
    /** The route of the last launch or navigation. */
    @JvmField
    var currentRoute: String = HOME

    /** Base URL of the web app: the admin entry-URL override, else https://<current domain>/. */
    fun entryUrl(): String {
        val override = AppGlobals.store.getString(ENTRY_URL_OVERRIDE, null)?.trim()
        if (!override.isNullOrEmpty()) return override
        return "https://" + DomainManager.currentDomain + "/"
    }

    fun buildHomeRoute(url: String): String = "$HOME?url=" + URLEncoder.encode(url, "UTF-8")

    /** An absolute http(s) URL stays as it is; a path is resolved against the entry URL. */
    fun mapUrl(url: String): String {
        val trimmed = url.trim()
        if (trimmed.isEmpty()) return entryUrl()
        if (trimmed.startsWith("http://", true) || trimmed.startsWith("https://", true)) return trimmed
        val base = entryUrl().trimEnd('/')
        return if (trimmed.startsWith("/")) base + trimmed else "$base/$trimmed"
    }

    /**
     * Normalizes [route]. [fromNavigation] is true for in-app navigation (clicked links, the bridge) and false for
     * a launch or a new intent; it only shows in the reason.
     */
    fun normalizeRoute(route: String?, fromNavigation: Boolean): RouteResolution {
        val source = if (fromNavigation) "navigate" else "launch"
        val raw = route?.trim().orEmpty()
        if (raw.isEmpty()) return RouteResolution(HOME, entryUrl(), "$source:empty", route != HOME)
        if (raw.startsWith("http://", true) || raw.startsWith("https://", true)) {
            val normalized = buildHomeRoute(raw)
            return RouteResolution(normalized, raw, "$source:absolute_url", normalized != route)
        }
        val path = if (raw.startsWith("/")) raw else "/$raw"
        val uri = Uri.parse(path)
        val uriPath = uri.path.orEmpty().trimEnd('/')
        if (uriPath.isEmpty() || uriPath == HOME) {
            val url = uri.getQueryParameter("url")?.trim()
            if (!url.isNullOrEmpty()) {
                val target = mapUrl(url)
                val normalized = buildHomeRoute(target)
                return RouteResolution(normalized, target, "$source:home_url", normalized != route)
            }
            return RouteResolution(HOME, entryUrl(), "$source:home", route != HOME)
        }
        // Any other deep-link path is a page of the web app.
        val target = mapUrl(path)
        val normalized = buildHomeRoute(target)
        return RouteResolution(normalized, target, "$source:path", normalized != route)
    }

    companion object {
        const val HOME = "/home"
        const val ENTRY_URL_OVERRIDE = "debug_admin_entry_url_override"

        @JvmField
        val shared = RouteMapper()
    }
}
