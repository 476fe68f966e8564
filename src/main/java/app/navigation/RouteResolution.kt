package app.navigation

/** Result of [RouteMapper.normalizeRoute]: the route the app keeps and the URL the web screen loads. */
class RouteResolution(
    @JvmField val normalizedRoute: String,
    @JvmField val targetUrl: String,
    @JvmField val reason: String,
    @JvmField val changed: Boolean,
) {
    override fun toString(): String =
        "RouteResolution(normalizedRoute=$normalizedRoute, targetUrl=$targetUrl, reason=$reason, changed=$changed)"
}
