package globals;

import app.storage.encrypted.EncryptedPreferenceStore;
import app.storage.encrypted.KeyValueStore;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

/**
 * The app's globals: the key-value store and the secure store (set by BaseApplication.onCreate), plus the small
 * static helpers that R8 merged into this class (lazy, context combination, /proc readers of NativeDeviceInfoBridge).
 */
public final class AppGlobals {
    public static KeyValueStore store;
    public static EncryptedPreferenceStore secureStore;

    private AppGlobals() {
    }

    public static KeyValueStore getInstance() {
        return store;
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static CoroutineContext combine(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }

    public static CoroutineContext combineContext(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }

    /** Puts the value's text under key; a null value is left out. */
    public static void put(Map map, String key, Object value) {
        if (value != null) {
            map.put(key, value.toString());
        }
    }

    public static String readFileOrNull(String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (Exception | Error e) {
            return null;
        }
    }

    /** Value of the "name:" line of a /proc status text, trimmed; null if there is none. */
    public static String extractField(String text, String name) {
        for (String line : text.split("\n")) {
            if (line.startsWith(name + ":")) {
                return line.substring(name.length() + 1).trim();
            }
        }
        return null;
    }

    /** The first "key : value" line of each wanted key (as in /proc/cpuinfo and /proc/meminfo). */
    public static Map<String, String> parseKeyValues(String text, Set<String> keys) {
        LinkedHashMap<String, String> result = new LinkedHashMap<>();
        for (String line : text.split("\n")) {
            int colon = line.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String key = line.substring(0, colon).trim();
            if (keys.contains(key) && !result.containsKey(key)) {
                result.put(key, line.substring(colon + 1).trim());
            }
        }
        return result;
    }

    public static Set<String> toKeySet(String[] keys) {
        return new LinkedHashSet<>(Arrays.asList(keys));
    }

    /** Total and available bytes of the file system at path, under native.storage.&lt;label&gt;.* (SignalUtils.NATIVE_KEYS). */
    public static void putPath(Map map, String label, String path) {
        try {
            android.os.StatFs stat = new android.os.StatFs(path);
            put(map, "native.storage." + label + ".totalBytes", stat.getTotalBytes());
            put(map, "native.storage." + label + ".availableBytes", stat.getAvailableBytes());
        } catch (IllegalArgumentException e) {
            // the path is not mounted here
        }
    }
}
