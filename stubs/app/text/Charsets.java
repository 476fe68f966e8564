// Adapter for kotlin.text.Charsets (named app.text.Charsets; DEFAULT is UTF-8 as in Kotlin's readers).
package app.text;

import java.nio.charset.Charset;

public final class Charsets {
    public static final Charset UTF_8 = kotlin.text.Charsets.UTF_8;
    public static final Charset DEFAULT = kotlin.text.Charsets.UTF_8;
}
