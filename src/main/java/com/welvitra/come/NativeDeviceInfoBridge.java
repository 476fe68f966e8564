/*
 * Gathers a snapshot of the device and current process into a flat string-keyed map: the preferred
 * ABI, selected system properties, readings from /proc and /sys, and LD_PRELOAD. It then merges in
 * values and signals returned by a native library. The library is loaded once in the static
 * initializer. A load failure is kept in loadError; it makes collect return only the Java-side
 * values plus an evidence string, and makes protectedDigest return null. configure stores a
 * package name and files directory that collect later passes to the native call; until configure
 * runs, both are empty strings.
 */
package com.welvitra.come;

import java.util.Iterator;
import kotlin.text.StringsKt;
import app.text.StringUtils;

import app.startup.NativeDeviceInfo;
import app.startup.ThermalZoneFilter;
import app.startup.EnvironmentSignal;

import android.os.Build;

import kotlin.Result.Failure;
import core.ResultUtils;
import kotlin.Unit;

import kotlin.collections.ArraysKt;
import app.collections.ListOps;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

import kotlin.ResultKt;

import kotlin.collections.builders.MapBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.ranges.IntRange;
import kotlin.collections.IntIterator;

import kotlin.ranges.RangesKt;
import strings.StringConcat;
import kotlin.text.CharsKt;
import globals.AppGlobals;
import java.util.Collections;

public final class NativeDeviceInfoBridge {
    /**
     * Single shared instance; the private constructor keeps it the only one, and all state is
     * static.
     */
    public static final NativeDeviceInfoBridge INSTANCE = new NativeDeviceInfoBridge();

    private static final String LIBRARY_NAME = "come_device_info";
    private static final String SIGNAL_PREFIX = "signal.";

    /**
     * Holds the throwable from System.loadLibrary, or null when loading succeeded. It is assigned
     * once during class initialization and checked by collect and protectedDigest before any
     * native call.
     */
    private static final Throwable loadError;

    /**
     * Written by configure and read by collect, possibly on different threads; volatile makes the
     * latest assignment visible to the reader.
     */
    private static volatile String contextPackageName;
    private static volatile String contextFilesDir;

    static {
        Object loadResult;

        // Any Throwable, including UnsatisfiedLinkError, is caught so class initialization itself
        // cannot fail; the failure is wrapped as a Kotlin Result failure and unwrapped into
        // loadError below.
        try {
            System.loadLibrary(LIBRARY_NAME);
            loadResult = Unit.INSTANCE;
        } catch (Throwable t) {
            loadResult = ResultKt.createFailure(t);
        }

        loadError = ResultUtils.exceptionOrNull(loadResult);
        contextPackageName = "";
        contextFilesDir = "";
    }

    private NativeDeviceInfoBridge() {
        super();
    }

    /**
     * Implemented by the loaded library; with no library bound, a JNI call like this throws
     * UnsatisfiedLinkError, which is why callers test loadError first.
     */
    public final native Map<String, String> collectNativePayload(String packageName, String filesDir);

    public final native String deriveNativeDigest(String input);

    /**
     * Decodes signals from flat payload keys. "signal.count" gives the number of indices to try.
     * For each index, a prefix built from SIGNAL_PREFIX and the index must have type, category and
     * source keys, and keys under its "evidence." sub-prefix form the evidence map. A missing or
     * non-numeric count yields an empty list.
     */
    private final List<EnvironmentSignal> toEnvironmentSignals(Map<String, String> payload) {
        String countValue = payload.get("signal.count");
        if (countValue != null) {
            Integer parsedCount = StringsKt.toIntOrNull(countValue);
            if (parsedCount != null) {
                int count = parsedCount;
                // One timestamp is taken before the loop, so every signal from a single payload
                // carries the same capture time.
                long capturedAtEpochMillis = System.currentTimeMillis();
                // until excludes the upper bound, so a count of 3 visits indices 0, 1 and 2. A
                // zero or negative count gives an empty range and an empty result.
                IntRange indices = RangesKt.until(0, count);
                ArrayList<EnvironmentSignal> signals = new ArrayList<>();
                Iterator iterator = indices.iterator();

                while (true) {
                    IntIterator indexIterator = (IntIterator) iterator;
                    if (!indexIterator.hasNext()) {
                        return signals;
                    }
                    String prefix = StringConcat.joinIndexed(indexIterator.nextInt(), SIGNAL_PREFIX, ".");
                    String type = payload.get(prefix + "type");
                    EnvironmentSignal signal = null;
                    if (type != null) {
                        String category = payload.get(prefix + "category");
                        if (category != null) {
                            String source = payload.get(prefix + "source");
                            if (source != null) {
                                String evidencePrefix = StringConcat.join(prefix, "evidence.");
                                LinkedHashMap<String, String> evidenceEntries = new LinkedHashMap<>();
                                // The whole payload is scanned once per signal, so cost grows with
                                // count times payload size. Matching is case-sensitive because
                                // ignoreCase is false.
                                for (Map.Entry<String, String> entry : payload.entrySet()) {
                                    if (StringsKt.startsWith(entry.getKey(), evidencePrefix, false)) {
                                        evidenceEntries.put(entry.getKey(), entry.getValue());
                                    }
                                }

                                // Evidence keys are stored without the per-signal prefix
                                Map evidence = new LinkedHashMap<>(MapsKt.mapCapacity(evidenceEntries.size()));
                                for (Map.Entry<String, String> entry : evidenceEntries.entrySet()) {
                                    evidence.put(StringUtils.removePrefix(entry.getKey(), evidencePrefix), entry.getValue());
                                }

                                signal = new EnvironmentSignal(type, category, source, evidence, capturedAtEpochMillis);
                            }
                        }
                    }

                    // A null signal means type, category or source was absent for that index. It
                    // is skipped without affecting other indices, so the list can be shorter than
                    // the count.
                    if (signal != null) {
                        signals.add(signal);
                    }
                }
            }
        }

        return EmptyList.INSTANCE;
    }

    /**
     * Formats an error as simple class name, colon and message, with a null message leaving the
     * tail empty; for example, a message-less UnsatisfiedLinkError gives "UnsatisfiedLinkError:".
     */
    private final String toEvidence(Throwable error) {
        String simpleName = error.getClass().getSimpleName();
        String message = error.getMessage();
        if (message == null) {
            message = "";
        }

        return simpleName + ":" + message;
    }

    /**
     * Builds the Java-side map first, then tries the native payload. The first constructor
     * argument is false only when the library failed to load; it stays true even if the native
     * call throws. The last two arguments are the signal list and the evidence strings.
     */
    public final NativeDeviceInfo collect() {
        EmptyList emptyList = EmptyList.INSTANCE;
        MapBuilder values = new MapBuilder(8);
        String[] supported = Build.SUPPORTED_ABIS;
        String abi;
        // The first SUPPORTED_ABIS entry is the most preferred ABI; an empty array falls back to
        // the os.arch system property.
        if (supported.length == 0) {
            abi = null;
        } else {
            abi = supported[0];
        }

        AppGlobals.put(values, "native.arch", abi == null ? System.getProperty("os.arch") : abi);
        AppGlobals.put(values, "native.apiLevel", Build.VERSION.SDK_INT);
        AppGlobals.put(values, "native.pid", android.os.Process.myPid());
        AppGlobals.put(values, "native.uid", android.os.Process.myUid());
        Iterator propertyNames = ArraysKt.asList(new String[]{"ro.product.cpu.abi", "ro.product.cpu.abilist", "ro.hardware", "ro.boot.hardware", "ro.boot.verifiedbootstate", "ro.boot.vbmeta.device_state", "vendor.boot.verifiedbootstate", "vendor.boot.vbmeta.device_state", "ro.boot.flash.locked", "ro.kernel.qemu", "ro.kernel.qemu.avd_name", "ro.ndk_translation.version", "ro.dalvik.vm.native.bridge"}).iterator();

        while (propertyNames.hasNext()) {
            String propertyName = (String) propertyNames.next();
            Object result;
            try {
                // SystemProperties is reached by reflection for each property. A failure is caught
                // per property, so it drops only that one entry and the loop continues.
                Object raw = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, propertyName);
                if (raw != null) {
                    result = raw.toString();
                } else {
                    result = null;
                }

                if (result == null) {
                    result = "";
                }
            } catch (Throwable t) {
                result = ResultKt.createFailure(t);
            }

            // Both a failed lookup and a blank value end up null, so only non-blank values get a
            // "native.prop." key.
            String propertyValue = result instanceof Failure ? "" : (String) result;
            if (StringUtils.isBlank(propertyValue)) {
                propertyValue = null;
            }

            if (propertyValue != null) {
                AppGlobals.put(values, "native.prop." + propertyName, propertyValue);
            }
        }

        // A missing or unreadable status file becomes an empty string, which skips the whole block
        // of status fields below.
        String status = AppGlobals.readFileOrNull("/proc/self/status");
        if (status == null) {
            status = "";
        }

        if (!StringUtils.isBlank(status)) {
            AppGlobals.put(values, "native.proc.name", AppGlobals.extractField(status, "Name"));
            AppGlobals.put(values, "native.proc.state", AppGlobals.extractField(status, "State"));
            AppGlobals.put(values, "native.proc.uid", AppGlobals.extractField(status, "Uid"));
            AppGlobals.put(values, "native.proc.gid", AppGlobals.extractField(status, "Gid"));
            // A missing or non-numeric TracerPid is recorded as 0 rather than omitted.
            Integer tracerPid = StringsKt.toIntOrNull(AppGlobals.extractField(status, "TracerPid"));
            AppGlobals.put(values, "native.proc.tracerPid", tracerPid != null ? tracerPid.intValue() : 0);
            AppGlobals.put(values, "native.proc.noNewPrivs", AppGlobals.extractField(status, "NoNewPrivs"));
            AppGlobals.put(values, "native.proc.seccomp", AppGlobals.extractField(status, "Seccomp"));
        }

        AppGlobals.put(values, "native.proc.cmdline", AppGlobals.readFileOrNull("/proc/self/cmdline"));
        AppGlobals.put(values, "native.selinux.current", AppGlobals.readFileOrNull("/proc/self/attr/current"));
        AppGlobals.put(values, "native.selinux.previous", AppGlobals.readFileOrNull("/proc/self/attr/prev"));
        AppGlobals.put(values, "native.kernel.sysname", "Linux");
        AppGlobals.put(values, "native.kernel.release", System.getProperty("os.version"));
        AppGlobals.put(values, "native.kernel.machine", System.getProperty("os.arch"));
        String procVersion = AppGlobals.readFileOrNull("/proc/version");
        String firstVersionLine;
        if (procVersion != null) {
            // Only the first line of /proc/version is kept; an empty file yields null.
            Iterator versionLines = (Iterator) StringUtils.lines(procVersion).iterator();
            firstVersionLine = (String) (!versionLines.hasNext() ? null : versionLines.next());
        } else {
            firstVersionLine = null;
        }

        AppGlobals.put(values, "native.kernel.procVersion", firstVersionLine);
        String bootId = AppGlobals.readFileOrNull("/proc/sys/kernel/random/boot_id");
        // Trimming removes surrounding whitespace, such as the newline that ends the file content.
        AppGlobals.put(values, "native.kernel.bootId", bootId != null ? StringUtils.trim(bootId).toString() : null);
        String cpuInfo = AppGlobals.readFileOrNull("/proc/cpuinfo");
        if (cpuInfo == null) {
            cpuInfo = "";
        }

        if (!StringUtils.isBlank(cpuInfo)) {
            Iterator lineIterator = StringUtils.lines(cpuInfo).iterator();
            int processorCount = 0;

            while (true) {
                Iterator lines = (Iterator) lineIterator;
                if (!lines.hasNext()) {
                    break;
                }
                String line = (String) lines.next();
                int length = line.length();
                int index = 0;
                // Skip leading whitespace before matching the "processor" entry
                CharSequence trimmed;
                while (true) {
                    if (index >= length) {
                        trimmed = "";
                        break;
                    }
                    if (!CharsKt.isWhitespace(line.charAt(index))) {
                        trimmed = line.subSequence(index, line.length());
                        break;
                    }
                    index++;
                }

                // Counts lines whose text after leading whitespace starts with "processor",
                // matched case-sensitively. A cpuinfo listing four "processor : n" lines gives 4.
                // The exception is thrown only if the counter wraps past Integer.MAX_VALUE.
                if (StringsKt.startsWith(trimmed.toString(), "processor", false) && ++processorCount < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }

            // A count of 0 is omitted rather than stored, so the key is absent when no processor
            // lines matched.
            if (processorCount > 0) {
                AppGlobals.put(values, "native.cpu.processorCount", processorCount);
            }

            // Only the listed cpuinfo keys are requested, and each returned entry is stored under
            // "native.cpu." plus its key, e.g. "native.cpu.Hardware".
            for (Object item : AppGlobals.parseKeyValues(cpuInfo, AppGlobals.toKeySet(new String[]{"Hardware", "Processor", "model name", "CPU architecture", "CPU implementer", "CPU part", "Features"})).entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                AppGlobals.put(values, "native.cpu." + key, value);
            }
        }

        String memInfo = AppGlobals.readFileOrNull("/proc/meminfo");
        if (memInfo == null) {
            memInfo = "";
        }

        // Unlike cpuinfo, an empty meminfo string is still passed to parseKeyValues. Each returned
        // entry becomes "native.memory." plus its key.
        for (Object item : AppGlobals.parseKeyValues(memInfo, AppGlobals.toKeySet(new String[]{"MemTotal", "MemAvailable", "SwapTotal", "SwapFree", "Zram", "CmaTotal", "CmaFree"})).entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            AppGlobals.put(values, "native.memory." + key, value);
        }

        AppGlobals.putPath(values, "data", "/data");
        AppGlobals.putPath(values, "external", "/storage/emulated/0");
        // listFiles returns null when the directory is missing or cannot be listed; that case
        // falls back to the empty list below.
        File[] interfaceDirs = new File("/sys/class/net").listFiles();
        List networkInterfaces;
        if (interfaceDirs != null) {
            ArrayList<String> names = new ArrayList<>(interfaceDirs.length);
            for (File file : interfaceDirs) {
                names.add(file.getName());
            }

            ArrayList<String> nonBlankNames = new ArrayList<>();
            networkInterfaces = nonBlankNames;
            for (String name : names) {
                if (!StringUtils.isBlank(name)) {
                    nonBlankNames.add(name);
                }
            }
        } else {
            networkInterfaces = null;
        }

        List interfaceNames = ListOps.toList(networkInterfaces == null ? emptyList : networkInterfaces);
        for (Object item : interfaceNames) {
            String name = (String) item;
            // Lowercasing with Locale.US keeps keys independent of the device locale. The sysfs
            // paths still use the original name, because interface directory names are
            // case-sensitive.
            String lowerName = name.toLowerCase(Locale.US);
            String keyPrefix = StringConcat.joinWith("native.net.", lowerName, ".");
            AppGlobals.put(values, StringConcat.join(keyPrefix, "address"), AppGlobals.readFileOrNull("/sys/class/net/" + name + "/address"));
            AppGlobals.put(values, new StringBuilder().append(keyPrefix).append("operstate").toString(), AppGlobals.readFileOrNull("/sys/class/net/" + name + "/operstate"));
            AppGlobals.put(values, new StringBuilder().append(keyPrefix).append("type").toString(), AppGlobals.readFileOrNull("/sys/class/net/" + name + "/type"));
        }

        if (!interfaceNames.isEmpty()) {
            // Per-interface keys are written for every interface, but the summary joins at most
            // the first 32 names with commas.
            AppGlobals.put(values, "native.net.interfaces", ListOps.joinToString(ListOps.take(32, interfaceNames), ",", null, null, null, 62));
        }

        File[] thermalZones = new File("/sys/class/thermal").listFiles(new ThermalZoneFilter(0));
        if (thermalZones != null) {
            // Only the number of entries accepted by the filter is stored, and only when the
            // directory could be listed.
            AppGlobals.put(values, "native.thermalZoneCount", thermalZones.length);
        }

        String preload = System.getenv("LD_PRELOAD");
        // LD_PRELOAD is recorded only when the variable is set and not blank.
        if (preload != null) {
            String nonBlankPreload = StringUtils.isBlank(preload) ? null : preload;
            if (nonBlankPreload != null) {
                AppGlobals.put(values, "native.env.LD_PRELOAD", nonBlankPreload);
            }
        }

        MapBuilder collected = (MapBuilder) MapsKt.build(values);
        Throwable loadError = NativeDeviceInfoBridge.loadError;
        if (loadError != null) {
            // Library not loaded: the map holds only Java-side values, there are no signals, and
            // the evidence holds the load error.
            return new NativeDeviceInfo(false, collected, emptyList, Collections.singletonList(toEvidence(loadError)));
        }

        Object result;
        try {
            Map<String, String> payload = collectNativePayload(contextPackageName, contextFilesDir);
            LinkedHashMap<String, String> nativeValues = new LinkedHashMap<>();
            for (Map.Entry<String, String> entry : payload.entrySet()) {
                // Signal keys are kept out of the merged map; they reach the result only through
                // toEnvironmentSignals.
                if (!StringsKt.startsWith(entry.getKey(), SIGNAL_PREFIX, false)) {
                    nativeValues.put(entry.getKey(), entry.getValue());
                }
            }

            // Kotlin's map plus keeps right-hand entries on key clashes, so a native value
            // replaces a Java-side value with the same key.
            LinkedHashMap merged = (LinkedHashMap) MapsKt.plus(collected, nativeValues);
            List<EnvironmentSignal> signals = toEnvironmentSignals(payload);
            result = new NativeDeviceInfo(true, merged, signals, emptyList);
        } catch (Throwable t) {
            result = ResultKt.createFailure(t);
        }

        // If the native call or signal decoding threw, the result keeps the true flag but falls
        // back to the Java-side map, with the error as its only evidence.
        Throwable failure = ResultUtils.exceptionOrNull(result);
        return (NativeDeviceInfo) (failure != null ? new NativeDeviceInfo(true, collected, emptyList, Collections.singletonList(INSTANCE.toEvidence(failure))) : result);
    }

    /**
     * Values are stored as given without checks, and only collect calls made after this see them.
     */
    public final void configure(String packageName, String filesDir) {
        contextPackageName = packageName;
        contextFilesDir = filesDir;
    }

    /**
     * Returns null both when the library is missing and when the native call throws, so callers
     * cannot tell the cause from the return value alone.
     */
    public final String protectedDigest(String input) {
        Throwable loadError = NativeDeviceInfoBridge.loadError;
        if (loadError != null) {
            return null;
        }

        Object result;
        try {
            result = deriveNativeDigest(input);
        } catch (Throwable t) {
            result = ResultKt.createFailure(t);
        }

        return (String) (!(result instanceof Failure) ? result : null);
    }
}
