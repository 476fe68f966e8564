package util

import org.json.JSONObject
import org.json.JSONTokener

/** The string inside the JSON string literal that evaluateJavascript returns ("null" stays "null"). */
fun String.decodeJsString(): String {
    val text = trim()
    if (!text.startsWith("\"")) return text
    return try {
        JSONTokener(text).nextValue() as? String ?: text
    } catch (e: Exception) {
        text.removeSurrounding("\"")
    }
}

/**
 * Whether the page probe ({href, readyState, bodyChildren, title} or {error}) shows a blank page: an error, an
 * about:blank or chrome-error page, or a body without children. [strict] also counts a page still loading.
 */
fun String.isBlankContent(strict: Boolean): Boolean {
    val probe = try {
        JSONObject(this)
    } catch (e: Exception) {
        return true
    }
    if (probe.has("error")) return true
    val href = probe.optString("href")
    if (href.isEmpty() || href == "about:blank" || href.startsWith("chrome-error://")) return true
    if (probe.optInt("bodyChildren", -1) <= 0) return true
    return strict && probe.optString("readyState") != "complete"
}
