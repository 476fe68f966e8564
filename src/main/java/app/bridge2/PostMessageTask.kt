package app.bridge2

/** Posts [json] to the page (window.postMessage) on the WebView's thread; kind 0 is the only kind. */
class PostMessageTask(private val bridge: WebBridge, private val json: String, kind: Int) : Runnable {
    override fun run() {
        bridge.webView.evaluateJavascript("window.postMessage($json, '*');", null)
    }
}
