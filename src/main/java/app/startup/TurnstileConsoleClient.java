/*
 * Forwards every console message from the verification page to the Android log under the
 * TurnstileVerifier tag, as level, text and source:line.
 */
package app.startup;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import kotlin.jvm.internal.Intrinsics;

public final class TurnstileConsoleClient extends WebChromeClient {
    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Intrinsics.checkNotNullParameter(consoleMessage, "consoleMessage");
        ConsoleMessage.MessageLevel level = consoleMessage.messageLevel();
        String msg = consoleMessage.message();
        String source = consoleMessage.sourceId();
        int line = consoleMessage.lineNumber();
        Log.i(
                "TurnstileVerifier",
                "console " + level + " " + msg + " @" + source + ":" + line
        );
        // Returning true marks the message as handled, so WebView does not log it again by its
        // default route.
        return true;
    }
}
