package app.util;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.io.TextStreamsKt;

/** URL helpers of the web screen and admin panel; listOf/readText/readLines as in Kotlin's library, sp = Compose's Int.sp. */
public final class ListUtils {
    private ListUtils() {
    }

    /** Trimmed, with https:// added when the URL has no scheme. */
    public static String normalizeUrl(String url) {
        String trimmed = url.trim();
        if (trimmed.isEmpty() || trimmed.contains("://")) {
            return trimmed;
        }
        if (trimmed.startsWith("//")) {
            return "https:" + trimmed;
        }
        return "https://" + trimmed;
    }

    /** Sets the query parameter (replacing an earlier value of it). */
    public static String appendParam(String url, String key, String value) {
        return Uri.parse(stripParams(url, Collections.singleton(key))).buildUpon().appendQueryParameter(key, value).build().toString();
    }

    /** The URL without the given query parameters. */
    public static String stripParams(String url, Collection<String> keys) {
        Uri uri = Uri.parse(url);
        if (uri.getEncodedQuery() == null) {
            return url;
        }
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            if (!keys.contains(name)) {
                for (String old : uri.getQueryParameters(name)) {
                    builder.appendQueryParameter(name, old);
                }
            }
        }
        return builder.build().toString();
    }

    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }

    public static String readText(Reader reader) throws IOException {
        return TextStreamsKt.readText(reader);
    }

    public static ArrayList<String> readLines(BufferedReader reader) throws IOException {
        return new ArrayList<>(TextStreamsKt.readLines(reader));
    }

    /** value.sp (R8 merged Compose's TextUnit helper here). */
    public static long sp(int value) {
        return androidx.compose.ui.unit.TextUnitKt.sp(value);
    }
}
