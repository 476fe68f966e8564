package app.bridge2

import okhttp3.OkHttpClient

/** A plain client for downloads from outside the API (APK files): no host rewrite, no API headers. */
object HttpClientHolder {
    val client: OkHttpClient by lazy { OkHttpClient() }
}
