package app.bridge2

import globals.AppGlobals

/** Remembers the last top-level URL the web screen loaded (read back as web_last_top_url by WebEntryState). */
object BridgeTracker {
    const val KEY = "web_last_top_url"

    @JvmStatic
    fun record(url: String?) {
        if (url.isNullOrEmpty()) return
        AppGlobals.store.putString(KEY, url)
    }
}
