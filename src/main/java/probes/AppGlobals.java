package probes;

import android.os.StatFs;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** Helpers of NativeDeviceInfoBridge's Java collection path: proc/sys file reads and fact maps. */
public final class AppGlobals {

    private AppGlobals() {
    }

    /** Puts value's text under key; null and blank values are left out. */
    public static void put(Map map, String key, Object value) {
        if (value == null) {
            return;
        }
        String text = value.toString().replace('\u0000', ' ').trim();
        if (!text.isEmpty()) {
            map.put(key, text);
        }
    }

    /** The file's text, or null when it can't be read. */
    public static String readFileOrNull(String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (Throwable t) {
            return null;
        }
    }

    /** The value of a "Name:\tvalue" line of /proc/self/status, or "" when there is none. */
    public static String extractField(String procStatus, String name) {
        for (String line : procStatus.split("\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equals(name)) {
                return line.substring(colon + 1).trim();
            }
        }
        return "";
    }

    /** The first value of each wanted key among "key : value" lines (/proc/cpuinfo, /proc/meminfo). */
    public static Map<String, String> parseKeyValues(String text, Set<String> keys) {
        LinkedHashMap<String, String> values = new LinkedHashMap<>();
        for (String line : text.split("\n")) {
            int colon = line.indexOf(':');
            if (colon <= 0) {
                continue;
            }
            String key = line.substring(0, colon).trim();
            if (keys.contains(key) && !values.containsKey(key)) {
                values.put(key, line.substring(colon + 1).trim());
            }
        }
        return values;
    }

    public static Set<String> toKeySet(String[] keys) {
        LinkedHashSet<String> set = new LinkedHashSet<>();
        Collections.addAll(set, keys);
        return set;
    }

    /** Puts the total and available bytes of the file system at path under native.storage.<label>. */
    public static void putPath(Map map, String label, String path) {
        try {
            StatFs stat = new StatFs(path);
            put(map, "native.storage." + label + ".totalBytes", stat.getTotalBytes());
            put(map, "native.storage." + label + ".availableBytes", stat.getAvailableBytes());
        } catch (Throwable t) {
            // the path is not mounted here
        }
    }
}
