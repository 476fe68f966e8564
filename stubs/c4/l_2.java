// Adapter for NanoHTTPD's statics (obfuscated as c4.l_2; c = newFixedLengthResponse, g = its logger).
package c4;

import fi.iki.elonen.NanoHTTPD;
import java.util.logging.Logger;

public final class l_2 {
    public static final Logger g = Logger.getLogger(NanoHTTPD.class.getName());

    public static NanoHTTPD.Response c(NanoHTTPD.Response.IStatus status, String mimeType, String text) {
        return NanoHTTPD.newFixedLengthResponse(status, mimeType, text);
    }
}
