/*
 * Helpers for building fingerprint components: two fixed lists of native key names, a normalizer,
 * an insert that skips blank values, and a SHA-256 digest of a map. The normalizer trims the text,
 * collapses whitespace and passes the result to StringUtils.truncate with 512. putNormalized runs
 * values through normalize into a TreeMap, and computeHash turns such a map into a single digest
 * string.
 */
package app.startup;

import app.actions.LambdaDispatcher;
import app.collections.ArrayUtils;
import app.collections.CollectionUtils;
import kotlin.text.Charsets;
import app.text.StringUtils;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;

public abstract class SignalUtils {
    /**
     * Key names for native architecture, hardware, kernel, CPU, memory, storage and thermal-zone
     * values.
     */
    public static final List NATIVE_KEYS = ArrayUtils.toList(new String[]{"native.arch", "native.apiLevel", "native.prop.ro.product.cpu.abi", "native.prop.ro.product.cpu.abilist", "native.prop.ro.hardware", "native.prop.ro.boot.hardware", "native.kernel.sysname", "native.kernel.release", "native.kernel.version", "native.kernel.machine", "native.kernel.procVersion", "native.cpu.processorCount", "native.cpu.Hardware", "native.cpu.Processor", "native.cpu.model name", "native.cpu.CPU architecture", "native.cpu.CPU implementer", "native.cpu.CPU part", "native.cpu.Features", "native.memory.MemTotal", "native.memory.SwapTotal", "native.memory.CmaTotal", "native.storage.data.totalBytes", "native.storage.external.totalBytes", "native.thermalZoneCount"});

    /**
     * Key names for boot verification, emulator and translation properties, process status,
     * SELinux, network interfaces, service keywords and LD_PRELOAD.
     */
    public static final List SUSPICIOUS_KEYS = ArrayUtils.toList(new String[]{"native.prop.ro.boot.verifiedbootstate", "native.prop.vendor.boot.verifiedbootstate", "native.prop.ro.boot.vbmeta.device_state", "native.prop.vendor.boot.vbmeta.device_state", "native.prop.ro.boot.flash.locked", "native.prop.ro.kernel.qemu", "native.prop.ro.kernel.qemu.avd_name", "native.prop.ro.ndk_translation.version", "native.prop.ro.dalvik.vm.native.bridge", "native.proc.tracerPid", "native.proc.noNewPrivs", "native.proc.seccomp", "native.selinux.current", "native.selinux.previous", "native.net.interfaces", "native.service.keywords", "native.env.LD_PRELOAD"});

    // Collapses runs of whitespace into single spaces.
    public static String normalize(String value) {
        String trimmed = StringUtils.trim(value).toString();
        // The pattern is compiled on every call; \s+ matches any run of whitespace, so "a \t\n b"
        // becomes "a b".
        Pattern pattern = Pattern.compile("\\s+");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        Intrinsics.checkNotNullParameter(trimmed, "input");
        String collapsed = pattern.matcher(trimmed).replaceAll(" ");
        Intrinsics.checkNotNullExpressionValue(collapsed, "replaceAll(...)");
        return StringUtils.truncate(512, collapsed);
    }

    /**
     * Converts value with toString, treating null as the empty string, and stores the normalized
     * text only when it is not blank. A blank value leaves any existing entry for key untouched.
     * Example: 42 is stored as "42", while "   " or null adds nothing.
     */
    public static void putNormalized(TreeMap map, String key, Object value) {
        String text = value == null ? null : value.toString();
        String normalized = SignalUtils.normalize(text == null ? "" : text);
        if (!StringUtils.isBlank(normalized)) {
            map.put(key, normalized);
        }
    }

    // SHA-256 over the map's entries sorted by key, one entry per line.
    public static String computeHash(TreeMap map) throws IOException, NoSuchAlgorithmException {
        // Entries are sorted by string key with KeyComparator(2) before being joined with
        // newlines, so line order follows the keys rather than the map's own comparator.
        String joined = CollectionUtils.joinItems(CollectionUtils.sortedWith(map.entrySet(), new KeyComparator(2)), "\n", null, null, new LambdaDispatcher(10), 30);
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // Encoding explicitly as UTF-8 fixes the bytes that are hashed, whatever the platform's
        // default charset is.
        byte[] bytes = joined.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        byte[] hash = digest.digest(bytes);
        Intrinsics.checkNotNull(hash);
        // The 32-byte SHA-256 digest is rendered through ArrayUtils.joinBytes with an empty
        // separator, using LambdaDispatcher(11) for each byte.
        return ArrayUtils.joinBytes(hash, "", new LambdaDispatcher(11), 30);
    }
}
