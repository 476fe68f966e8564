/*
 * Bundles many unrelated jobs behind one class. The constructor that is called sets `kind` and
 * decides what the two untyped fields `primary` and `secondary` hold. Each method casts those
 * fields to the type its job expects, so calling a method on a probe built by a different
 * constructor fails with a ClassCastException. The main job is `collectSignals`: it runs fixed
 * groups of checks for root, key attestation, emulators, cloud-phone hardware, debugging and
 * hooks, sandboxes and device settings, builds each hit with `newFinding`, and drops duplicates.
 * The other jobs are building HTTP responses with fixed headers, saved-state registry calls that
 * must follow a set order, a serial async task chain, flow collection, analytics message dispatch
 * and object-constructor selection.
 */
package app.bridge

import N2.C1_2
import N2.G1_2
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraManager
import android.location.LocationManager
import android.media.MediaCodecList
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.Debug
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.provider.Settings
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.telephony.TelephonyManager
import android.view.WindowInsetsAnimation
import app.startup.EnvironmentIndicators
import app.startup.EnvironmentResult
import app.startup.EnvironmentSignal
import app.startup.SensorSummary
import app.startup.ThermalZoneFilter
import cn.thinkingdata.analytics.ThinkingAnalyticsSDK
import cn.thinkingdata.analytics.utils.j_2
import cn.thinkingdata.core.router.provider.callback.ISensitivePropertiesCallBack
import com.google.common.util.concurrent.ListenableFuture
import com.welvitra.come.model.ResJson
import java.io.File
import java.io.IOException
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.net.InetSocketAddress
import java.net.NetworkInterface
import java.net.Socket
import java.security.InvalidAlgorithmParameterException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.cert.CertificateException
import java.util.ArrayDeque
import java.util.Collections
import java.util.EnumMap
import java.util.EnumSet
import java.util.Locale
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import java.util.logging.Level
import kotlin.coroutines.coroutineContext
import org.json.JSONException
import org.json.JSONObject

/*
 * 设备完整性探测引擎
 * 包括硬件密钥证明、Root/Hook 检测、模拟器与云手机特征检测等
 */
class DeviceIntegrityProbe(
    @JvmField val kind: Int,
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?
) : Cancellable, F4.e, G.I_2, d5.s_2, X2.y_2, ISensitivePropertiesCallBack, j_2 {

    /**
     * Takes its two values in the reverse parameter order of the primary constructor. The Boolean
     * only tells this overload apart from the others and is not stored.
     */
    constructor(kind: Int, secondary: Any?, primary: Any?, swapped: Boolean) : this(kind, primary, secondary)

    constructor(service: C1_2) : this(15, null, service)

    /**
     * Starts a dedicated HandlerThread before reading its looper, because `looper` returns null
     * for a thread that has not been started. The handler bound to that looper goes into
     * `primary`, and `onSuccess` later reads it back through `sdk.mMessages.b` to queue non-debug
     * events off the caller's thread.
     */
    constructor(messages: cn.thinkingdata.analytics.data.e) : this(27, null, messages) {
        val thread = HandlerThread("thinkingData.sdk.saveMessageWorker", 1)
        thread.start()
        primary = cn.thinkingdata.analytics.data.b_2(this, thread.looper)
    }

    /**
     * Kind 4 wraps a second, kind-3 probe over the same registry in `secondary`. Every other kind
     * leaves `secondary` null here.
     */
    constructor(registry: H1.a_2, kind: Int) : this(kind, registry, null) {
        if (kind == 4) {
            secondary = DeviceIntegrityProbe(registry, 3)
        }
    }

    /**
     * Stores the application context instead of the passed context, so the probe does not keep a
     * short-lived context alive. `collectSignals` and `collectEnvironmentSignals` read `primary`
     * as a Context and `secondary` as a PackageManager, so they only work on probes built by this
     * constructor.
     */
    constructor(context: Context) : this(12, null, null) {
        val applicationContext = context.applicationContext
        primary = applicationContext
        secondary = applicationContext.packageManager
    }

    /**
     * Pairs the callback with a counter that starts at 0. `cancel` flips the counter to 1 with
     * compare-and-set, so the callback runs at most once however often cancel is called.
     */
    constructor(callback: CancelCallback) : this(1, callback, N.a_2(0))

    /**
     * Kind 7 stores an upstream flow and a transform. The kind-7 branch of `k` combines them when
     * a collector arrives.
     */
    constructor(upstream: F4.e, transform: r4.e) : this(7, upstream, transform)

    /**
     * Wraps the two sides of the connection's streams in the stored objects that `i()` and `j()`
     * later return.
     */
    constructor(connection: StreamConnection) : this(19, null, null) {
        val streams = connection.d as R4.e
        primary = Q4.e(connection, streams.d().i(), -1L, true)
        secondary = Q4.f_2(connection, streams.d().j(), -1L, true)
    }

    /**
     * Converts both inset bounds when the probe is built. `toString` for kind 29 prints the two
     * converted values.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) : this(
        29,
        Z0.b_2.c(bounds.lowerBound),
        Z0.b_2.c(bounds.upperBound)
    )

    /**
     * Picks storage by kind. Any kind not listed, including typos, falls to the last branch and
     * gets two empty scatter maps.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            11 -> {
                primary = o3.e(8)
                secondary = collection.LruCache(16)
            }
            18 -> {
                // Kind 18 keeps a thread-safe route table keyed by method, filled by
                // `registerRoute`. Its fixed header map in `secondary` is copied onto every
                // response by `applyHeaders`, and through it by `jsonResponse` and `textResponse`.
                primary = Collections.synchronizedMap(LinkedHashMap<Any?, Any?>())
                secondary = mapOf(
                    "Access-Control-Allow-Origin" to "*",
                    "Access-Control-Allow-Methods" to "POST, GET, OPTIONS",
                    "Access-Control-Allow-Headers" to "Content-Type, X-Admin-Token"
                )
            }
            // Kind 20 deliberately leaves both fields null.
            20 -> {
            }
            22 -> {
                // Kind 22 keeps the tail future of the serial chain in `primary`. Each
                // `submitAsync` call swaps in a new tail, so the first submission waits on the
                // `X2.P_2.m` value stored here.
                primary = AtomicReference<Any?>(X2.P_2.m)
                secondary = A4.i_2(16, false)
            }
            24 -> {
                // Kind 24 uses the JVM temp directory and creates it if it is missing; the result
                // of `mkdirs` is not checked. `secondary` collects temp file objects that `clear`
                // deletes later.
                val tempDir = File(System.getProperty("java.io.tmpdir"))
                primary = tempDir
                if (!tempDir.exists()) {
                    tempDir.mkdirs()
                }
                secondary = ArrayList<Any?>()
            }
            else -> {
                primary = collection.MutableScatterMap()
                secondary = collection.MutableScatterMap()
            }
        }
    }

    companion object {

        /**
         * Any failure, such as a missing file or denied access, gives null. Every caller here
         * replaces null with an empty string, so an unreadable file simply matches nothing.
         */
        @JvmStatic
        fun readFileText(path: String): String? {
            return try {
                File(path).reader().use { it.readText() }
            } catch (e: Exception) {
                null
            }
        }

        // region 底层操作 (getprop / shell)

        @JvmStatic
        fun runShellCommand(command: String): String {
            // Stderr is merged into stdout, and the output is read fully before `waitFor`, so a
            // command that fills its pipe cannot block the wait. Any failure returns "", which
            // callers treat as no answer; for example a blank `getenforce` result produces no
            // finding.
            return try {
                val process = ProcessBuilder("sh", "-c", command)
                    .redirectErrorStream(true)
                    .start()
                val output = process.inputStream.bufferedReader().use { it.readText() }
                process.waitFor()
                output.trim()
            } catch (e: Exception) {
                ""
            }
        }

        @JvmStatic
        fun getSystemProperty(key: String): String {
            return try {
                // Reads properties through the hidden SystemProperties class first; a null value
                // becomes "". Only if the reflection throws does it fall back to running `getprop`
                // in a shell, which costs a process launch per key.
                val clazz = Class.forName("android.os.SystemProperties")
                val method = clazz.getMethod("get", String::class.java)
                method.invoke(null, key)?.toString() ?: ""
            } catch (e: Exception) {
                runShellCommand("getprop $key").trim()
            }
        }

        // endregion

        @JvmStatic
        fun newFinding(type: String, category: String, source: String, details: Map<String, String>): EnvironmentSignal {
            // Stamps each finding with wall-clock milliseconds when it is created, so findings
            // from one run carry slightly different times.
            return EnvironmentSignal(type, category, source, details, System.currentTimeMillis())
        }

        @JvmStatic
        fun instantiationError(type: Class<*>): String? {
            // The interface test must come first, because the modifiers of an interface also
            // include abstract; in the other order interfaces would get the abstract-class
            // message. Returns null for concrete classes.
            val modifiers = type.modifiers
            if (Modifier.isInterface(modifiers)) {
                return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " +
                    type.name
            }
            if (Modifier.isAbstract(modifiers)) {
                return "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: " +
                    type.name + "\nSee " + "https://github.com/google/gson/blob/main/Troubleshooting.md#" + "r8-abstract-class"
            }
            return null
        }

        // region 1. 硬件密钥证明 (AndroidKeyStore Attestation)
        //
        // 在 AndroidKeyStore 中生成 EC 密钥并读取其证书链，
        // 记录叶证书的 Key Attestation 扩展以及根证书信息。

        @JvmStatic
        @Throws(
            IOException::class,
            InvalidAlgorithmParameterException::class,
            KeyStoreException::class,
            NoSuchAlgorithmException::class,
            NoSuchProviderException::class,
            CertificateException::class
        )
        fun collectKeyAttestation(useStrongBox: Boolean): LinkedHashMap<String, String> {
            // The nanosecond suffix makes every alias unique, so repeated or concurrent calls
            // never overwrite each other's keystore entry. The middle part only records whether
            // StrongBox was requested.
            val alias = "come_attestation_${if (useStrongBox) "strongbox" else "tee"}_${System.nanoTime()}"
            // The AndroidKeyStore must be loaded, here with a null parameter, before its entries
            // can be read or deleted.
            val keyStore = java.security.KeyStore.getInstance("AndroidKeyStore").apply { load(null) }

            val spec = KeyGenParameterSpec.Builder(
                alias,
                KeyProperties.PURPOSE_SIGN
            )
                .setAlgorithmParameterSpec(java.security.spec.ECGenParameterSpec("secp256r1"))
                .setDigests(KeyProperties.DIGEST_SHA256)
                .setAttestationChallenge("come:${System.nanoTime()}".toByteArray())
                .apply {
                    // StrongBox is only requested on Android P and later. On older versions the
                    // key is generated normally, yet `strongBoxRequested` still reports true.
                    if (useStrongBox && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        setIsStrongBoxBacked(true)
                    }
                }
                .build()

            val keyPairGenerator = java.security.KeyPairGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore"
            )
            // Generating the key pair is what creates the alias entry whose certificate chain is
            // read next. The key pair object itself is not used.
            keyPairGenerator.initialize(spec)
            keyPairGenerator.generateKeyPair()

            // Non-X509 certificates are dropped, and a missing chain becomes an empty list, which
            // gives a result holding only `certificateCount`=0 and `strongBoxRequested`.
            val certs = keyStore.getCertificateChain(alias)
                ?.mapNotNull { it as? java.security.cert.X509Certificate }
                ?: emptyList()

            // Removes the temporary key once the chain is read, so successful calls do not leave
            // entries behind.
            keyStore.deleteEntry(alias)

            // The insertion-ordered map keeps the keys in a fixed order. The first certificate is
            // treated as the leaf and the last as the root, so a one-certificate chain fills both
            // sets of keys from the same certificate.
            return linkedMapOf<String, String>().apply {
                put("certificateCount", certs.size.toString())
                put("strongBoxRequested", useStrongBox.toString())
                certs.firstOrNull()?.let { leaf ->
                    put("leafSubject", leaf.subjectX500Principal.name)
                    put("leafIssuer", leaf.issuerX500Principal.name)
                    // Looks up the extension named in the region comment. Only its presence, its
                    // length and a hex prefix are recorded; the content is not parsed.
                    put("hasAttestationExtension", (leaf.getExtensionValue("1.3.6.1.4.1.11129.2.1.17") != null).toString())
                    val ext = leaf.getExtensionValue("1.3.6.1.4.1.11129.2.1.17")
                    if (ext != null) {
                        put("attestationExtensionBytes", ext.size.toString())
                        // Each byte becomes two lowercase hex digits, and the string is cut to 64
                        // characters, which is the first 32 bytes. For example the bytes 0x04,
                        // 0x82 start the prefix as "0482".
                        put("attestationExtensionPrefix",
                            ext.joinToString("") { "%02x".format(it) }
                                .take(64))
                    }
                }
                certs.lastOrNull()?.let { root ->
                    put("rootSubject", root.subjectX500Principal.name)
                    put("rootIssuer", root.issuerX500Principal.name)
                    // Compares only the subject and issuer names. No signature is checked, so a
                    // matching name alone makes this true.
                    put("rootSelfSigned",
                        (root.subjectX500Principal == root.issuerX500Principal).toString())
                }
            }
        }

        // endregion

        @JvmStatic
        fun successResponse(server: DeviceIntegrityProbe, data: Map<*, *>?): c4.i_2 {
            // Fixes the envelope to code 0, message "success" and status OK. The probe passed in
            // must be a kind-18 probe, because `jsonResponse` applies its header map.
            return server.jsonResponse(data, 0, "success", c4.h_2.OK)
        }

        // region 4. 调试检测 (debugger + hook frameworks)

        @JvmStatic
        @Throws(IOException::class)
        fun collectDebugSignals(): List<EnvironmentSignal> = buildList {
            // Finds the `TracerPid:` line and parses the number after the colon. For example
            // "TracerPid:\t1234" gives 1234. A missing file, a missing line or a non-number all
            // give null.
            val tracerPid = (readFileText("/proc/self/status") ?: "").lineSequence()
                .firstOrNull { it.startsWith("TracerPid:") }
                ?.substringAfter(":")
                ?.trim()
                ?.toIntOrNull()
            // Zero means no process is tracing this one, so only non-zero values are reported.
            if (tracerPid != null && tracerPid != 0) {
                add(newFinding("tracer_pid_present", "debug_hook", "proc_status", mapOf("tracerPid" to tracerPid.toString())))
            }
            if (Debug.isDebuggerConnected()) {
                add(newFinding("java_debugger_connected", "debug_hook", "debug", mapOf("connected" to "true")))
            }
            val maps = readFileText("/proc/self/maps") ?: ""
            // Both the maps text and each keyword are lowercased, so the match ignores case.
            val mapsContent = maps.lowercase(Locale.US)
            val keywords = EnvironmentIndicators.hookMapKeywords.filter { mapsContent.contains(it.lowercase(Locale.US)) }
            if (keywords.isNotEmpty()) {
                add(newFinding("hook_maps_keyword", "debug_hook", "proc_maps", mapOf("keywords" to keywords.joinToString(","))))
            }
            // 可读写可执行的内存段
            val segments = maps.lineSequence().filter { it.contains("rwxp") }.take(8).toList()
            if (segments.isNotEmpty()) {
                add(newFinding("rwx_memory_segment", "debug_hook", "proc_maps", mapOf("segments" to segments.joinToString("\n"))))
            }
            // Tries a blocking loopback connect on each listed port, one after another, with a 200
            // ms timeout. Unanswered ports can therefore add up to 200 ms each. A refused port, or
            // a port string that is not a number, counts as closed.
            val openPorts = EnvironmentIndicators.fridaPorts.filter { port ->
                runCatching {
                    Socket().use { it.connect(InetSocketAddress("127.0.0.1", port.toInt()), 200) }
                    true
                }.getOrDefault(false)
            }
            if (openPorts.isNotEmpty()) {
                add(newFinding("frida_port_open", "debug_hook", "localhost_socket", mapOf("ports" to openPorts.joinToString(","))))
            }
            // `listFiles` returns null when the directory cannot be read, which becomes an empty
            // list and so no finding.
            val tmpFiles = File("/data/local/tmp").listFiles()
                ?.map { it.name }
                ?.filter { it.contains("frida", ignoreCase = true) || it.contains("gadget", ignoreCase = true) }
                ?: emptyList()
            if (tmpFiles.isNotEmpty()) {
                add(newFinding("frida_tmp_file", "debug_hook", "file", mapOf("files" to tmpFiles.take(8).joinToString(","))))
            }
            // Resolves stdin, stdout and stderr through their fd links. Any of them pointing under
            // /dev/pts/ means a pseudo-terminal is attached to the process.
            val ptyFds = listOf(0, 1, 2).mapNotNull { fd ->
                File("/proc/self/fd/$fd").canonicalPath.takeIf { it.contains("/dev/pts/") }
            }
            if (ptyFds.isNotEmpty()) {
                add(newFinding("standard_fd_points_to_pty", "debug_hook", "proc_fd", mapOf("fds" to ptyFds.joinToString(","))))
            }
        }

        // endregion

        @JvmStatic
        fun checkServiceProxy(className: String): Map<String, String>? {
            return try {
                val clazz = Class.forName(className)
                // Calls a static, possibly private `getService` method on the named class to get
                // the live service object used by the framework.
                val method = clazz.getDeclaredMethod("getService").apply {
                    isAccessible = true
                }
                val service = method.invoke(null) ?: return null
                val serviceClass = service.javaClass.name
                val isProxy = Proxy.isProxyClass(service.javaClass)
                // Binder stub proxy class names legitimately contain "Stub$Proxy" and are
                // excluded. Any other class name containing "Proxy", or a dynamic proxy class, is
                // reported; for example a name ending in "$Stub$Proxy" returns null.
                val suspiciousByName = serviceClass.contains("Proxy", ignoreCase = true) &&
                    !serviceClass.contains("Stub\$Proxy")
                if (isProxy || suspiciousByName) {
                    mapOf(
                        "class" to serviceClass,
                        "isProxyClass" to isProxy.toString()
                    )
                } else {
                    null
                }
            } catch (e: Throwable) {
                // Any Throwable, including a missing class or method on some releases, counts as
                // "no finding" rather than failing the scan.
                null
            }
        }

        @JvmStatic
        fun checkCreatorClass(): List<EnvironmentSignal> = buildList {
            // Examines the static CREATOR object of PackageInfo by reflection.
            val details = runCatching<Map<String, String>?> {
                val field = PackageInfo::class.java.getDeclaredField("CREATOR")
                field.isAccessible = true
                val creator = field.get(null) ?: return@runCatching null
                val creatorClass = creator.javaClass.name
                // A null class loader means the boot loader, recorded as "bootstrap".
                val loaderClass = creator.javaClass.classLoader?.javaClass?.name ?: "bootstrap"
                val methods = creator.javaClass.declaredMethods.map { it.name }.toSet()
                val info = mapOf(
                    "creatorClass" to creatorClass,
                    "classLoader" to loaderClass,
                    "hasCreateFromParcel" to methods.contains("createFromParcel").toString(),
                    "hasNewArray" to methods.contains("newArray").toString()
                )
                // The expected case is a creator whose class name starts with "android." and that
                // declares both methods; it yields null. Anything else returns the collected
                // details as evidence.
                if (creatorClass.startsWith("android.") && methods.contains("createFromParcel") && methods.contains("newArray")) {
                    null
                } else {
                    info
                }
            }.getOrNull()
            // A reflection failure also gives null through `getOrNull`, so errors never produce a
            // finding.
            if (details != null) {
                add(newFinding("package_info_creator_suspicious", "signature_tamper", "reflection", details))
            }
        }
    }

    /**
     * Retries with a doubling delay held in `scheduler.u`, counted in seconds. With a limit of 60
     * the waits are 1, 2, 4, 8, 16 and 32 seconds; when `u` reaches 64 it exceeds the limit, is
     * reset to 1, and the failure is only logged, with no further retry scheduled.
     */
    fun onFailure(error: Throwable) {
        val scheduler = secondary as N2.Y0_2
        scheduler.t()
        val service = scheduler.l_3 as N2.u0_2
        scheduler.t = false
        scheduler.R().add(primary as G1_2)
        // The limit is read from the flag on every failure, so a changed flag value takes effect
        // on the next retry.
        val maxDelay = app.measurement.FlagSupplier.RB_MAX_RETRY_DELAY_SECONDS.get() as Int
        if (scheduler.u > maxDelay) {
            scheduler.u = 1
            val logger = service.q
            N2.u0_2.l(logger)
            logger.t.c(N2.Y_2.B(service.q().z()), "registerTriggerAsync failed. May try later. App ID, throwable",
                N2.Y_2.B(error.toString()))
            return
        }
        val logger = service.q
        N2.u0_2.l(logger)
        logger.t.d("registerTriggerAsync failed. App ID, delay in seconds, throwable", N2.Y_2.B(service.q().z()),
            N2.Y_2.B(scheduler.u.toString()), N2.Y_2.B(error.toString()))
        val delaySeconds = scheduler.u
        // The retry runnable is created once and reused for every later retry.
        if (scheduler.v == null) {
            scheduler.v = N2.N0_2(scheduler, service, 1)
        }
        // `u` is in seconds and the scheduler takes milliseconds, so a delay of 4 becomes 4000.
        scheduler.v.b(delaySeconds * 1000L)
        val current = scheduler.u
        // Doubles only after the current delay has been scheduled, so each later failure waits
        // twice as long as the one before.
        scheduler.u = current + current
    }

    /**
     * Status 0 carries a typeface, which is sent to the callback through the executor. Any other
     * status is passed on as the status value alone, on the same executor.
     */
    fun onTypefaceResult(result: c1.f_2) {
        val executor = secondary as C2.a_2
        val callback = primary as N2.E_2
        val status = result.b
        if (status == 0) {
            val typeface: Typeface = result.a
            executor.execute(X2.K_2(26, callback, typeface))
            return
        }
        executor.execute(c1.a_2(status, 0, callback))
    }

    /**
     * Must run before the owner reaches STARTED and only once, because a second call throws. It
     * prepares the registry through `a()` if `e` is still false.
     */
    fun performRestore(savedState: Bundle?) {
        val registry = primary as H1.a_2
        val owner = registry.a
        if (!registry.e) {
            registry.a()
        }
        // The state comparison also throws for any lifecycle state beyond STARTED.
        if (owner.g().d.compareTo(androidx.lifecycle.p_2.STARTED) >= 0) {
            throw IllegalStateException("performRestore cannot be called when owner is " + owner.g().d)
        }
        if (registry.g) {
            throw IllegalStateException("SavedStateRegistry was already restored.")
        }
        // Only the sub-bundle under the registry key is kept. If it is absent, `f` stays null, but
        // `g` is still set, so `consumeRestoredStateForKey` is allowed and simply returns null.
        registry.f = if (savedState != null && savedState.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) {
            X4.g_2.E(savedState, "androidx.lifecycle.BundlableSavedStateRegistry.key")
        } else {
            null
        }
        registry.g = true
    }

    /**
     * First copies any restored entries not yet consumed, then writes each provider's bundle under
     * its key, so a provider overwrites a leftover restored entry with the same key.
     */
    fun performSave(outBundle: Bundle) {
        val registry = primary as H1.a_2
        val bundle = D2.b_2.g()
        val restored = registry.f
        if (restored != null) {
            bundle.putAll(restored)
        }
        // Iterates the providers under the same lock as registration and lookup, so a provider
        // registered concurrently is either fully included or not at all.
        synchronized(registry.c) {
            for ((key, provider) in registry.d as Map<*, *>) {
                bundle.putBundle(key as String, (provider as F1.d_2).a())
            }
        }
        // Nothing is written when there is neither leftover restored state nor any provider, so
        // the output bundle gains no empty entry.
        if (!bundle.isEmpty) {
            outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle)
        }
    }

    /**
     * Each key may be registered only once. A second registration under the same key throws and
     * keeps the first provider.
     */
    fun registerSavedStateProvider(key: String, provider: F1.d_2) {
        val registry = primary as H1.a_2
        synchronized(registry.c) {
            if (registry.d.containsKey(key)) {
                throw IllegalArgumentException("SavedStateProvider with the given key is already registered")
            }
            registry.d.put(key, provider)
        }
    }

    /**
     * Allowed only while `h` is set; otherwise it throws. The recreator object is created on first
     * use and reused after that.
     */
    fun scheduleRecreation() {
        if (!(primary as H1.a_2).h) {
            throw IllegalStateException("Can not perform this action after onSaveInstanceState")
        }
        val recreator = secondary as F1.a_2?
        secondary = recreator ?: F1.a_2(this)
        try {
            // Checks that the recreated class has a no-argument constructor before adding its
            // name, and turns a missing constructor into an IllegalArgumentException.
            androidx.lifecycle.l_2::class.java.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            throw IllegalArgumentException(
                "Class " + androidx.lifecycle.l_2::class.java.simpleName +
                    " must have default constructor in order to be automatically recreated", e
            )
        }
        val provider = secondary as F1.a_2?
        if (provider != null) {
            provider.a.add(androidx.lifecycle.l_2::class.java.name)
        }
    }

    /**
     * Chains tasks so that each submission starts only after the previous one's output completes,
     * which keeps them in submission order. The task is wrapped in a kind-21 probe whose `call`
     * runs the callable at most once.
     */
    fun submitAsync(callable: X2.y_2, executor: Executor): ListenableFuture<*> {
        val taskExecutor = X2.G_2(X2.F_2.NOT_RUN)
        taskExecutor.m = executor
        taskExecutor.l = this
        val task = DeviceIntegrityProbe(21, taskExecutor, callable)
        val outputFuture = X2.a0_2()
        // The atomic swap ensures that concurrent submissions each wait behind exactly one
        // predecessor and that no link in the chain is lost.
        val oldFuture = (primary as AtomicReference<Any?>).getAndSet(outputFuture) as ListenableFuture<*>
        val taskFuture = X2.c0_2()
        taskFuture.t = X2.b0_2(taskFuture, task)
        // The new task is started by the completion of the previous output future and runs on
        // `taskExecutor`, which wraps the caller's executor.
        oldFuture.addListener(taskFuture, taskExecutor)
        val future: ListenableFuture<*> = X2.M_2.e(taskFuture)
        // The same listener is attached to both the returned future and the task future with a
        // direct executor, so it runs as soon as either one settles.
        val listener = X2.E_2(taskFuture, outputFuture, oldFuture, future, taskExecutor, 0)
        val directExecutor = X2.D_2.INSTANCE
        future.addListener(listener, directExecutor)
        taskFuture.addListener(listener, directExecutor)
        return future
    }

    /**
     * Removes whatever is stored under `key` in the secondary scatter map.
     */
    fun popValue(key: ValueKey) {
        val value = (secondary as collection.MutableScatterMap).remove(key)
        if (value != null) {
            if (value !is j.B_2) {
                throw ClassCastException()
            }
            val items = value.a_3
            if (value.b > 0) {
                if (items[0] == null) {
                    throw NullPointerException("null cannot be cast to non-null type V of androidx.compose.runtime.collection.MultiValueMap")
                }
                throw ClassCastException()
            }
        }
    }

    override fun a(): Double? = secondary as Double?

    override fun b(index: Int?): List<Any?> {
        // Always fetches the delegate's items first. When `state.v` is negative only those items
        // are returned; otherwise the list built from `state` and `index` comes first, followed by
        // the delegate's items.
        val items = (primary as G.I_2).b(null)
        val state = secondary as F.k_2
        val v = state.v
        if (v < 0) {
            return items
        }
        return u4.a_2.l(state, index, v, state.D(state.b, v)) + items
    }

    override fun c(): String = primary as String

    @Throws(ExecutionException::class)
    override fun call(): ListenableFuture<*> {
        val taskExecutor = primary as X2.G_2
        if (!taskExecutor.compareAndSet(X2.F_2.NOT_RUN, X2.F_2.STARTED)) {
            return X2.N_2.s ?: X2.N_2()
        }
        return (secondary as X2.y_2).call()
    }

    override fun cancel() {
        if ((secondary as N.a_2).compareAndSet(0, 1)) {
            (primary as CancelCallback).a()
        }
    }

    /**
     * Requires a kind-18 probe. Each fixed header is added to the response, so every response
     * built here carries the same three header values.
     */
    fun applyHeaders(response: c4.i_2) {
        for ((key, value) in secondary as Map<*, *>) {
            response.addHeader(key as String, value as String)
        }
    }

    override fun e(): Boolean = (primary as G.I_2).e()

    /**
     * Creates the per-method path map the first time a method is used. Registering the same method
     * and path again replaces the earlier handler. Both levels are synchronized maps.
     */
    fun registerRoute(method: c4.e, path: String, handler: r4.c_2) {
        val routes = primary as MutableMap<Any?, Any?>
        var handlers = routes[method]
        if (handlers == null) {
            handlers = Collections.synchronizedMap(LinkedHashMap<Any?, Any?>())
            routes[method] = handlers
        }
        (handlers as MutableMap<Any?, Any?>)[path] = handler
    }

    override fun i(): d5.r_2 = primary as Q4.e

    override fun j(): d5.t_2 = secondary as Q4.f_2

    /**
     * Dispatches on `kind`. Kinds 5, 6 and 7 have their own branches, and every other kind wraps
     * the collector and delegates to the probe held in `primary`.
     */
    override suspend fun k(collector: F4.f_2) {
        when (kind) {
            5 -> {
                val action = secondary as j1.n_2
                try {
                    (primary as y3.c_2).k(collector)
                } catch (e: Throwable) {
                    // If the upstream throws, the error is passed to `F4.D_2.c` with the action
                    // and then rethrown. The action is not run through the safe collector on this
                    // path.
                    F4.D_2.c(F4.O_2(e), action, e)
                    throw e
                }
                // Runs only after the upstream finished normally. `n()` is called in `finally`, so
                // it runs even if the action throws.
                val safeCollector = G4.r_2(collector, coroutineContext)
                try {
                    action.d(safeCollector, null)
                } finally {
                    safeCollector.n()
                }
            }
            6 -> {
                // Runs the first part through a safe collector, releasing it in `finally`, and
                // then collects the second flow directly into the original collector.
                val safeCollector = G4.r_2(collector, coroutineContext)
                try {
                    (primary as j1.m_2).e(safeCollector)
                } finally {
                    safeCollector.n()
                }
                (secondary as F4.e).k(collector)
            }
            7 -> {
                // Wraps the collector together with a fresh flag and the stored transform before
                // collecting the upstream.
                val flag = s4.n_2()
                (primary as F4.e).k(F4.l_2(flag, collector, secondary as r4.e))
            }
            else -> {
                // Wraps the collector with the count 1 and the stored condition. An exception
                // carrying this exact collector, checked by identity, ends collection quietly and
                // leads to `C4.z_2.h`. Exceptions from any other collector, such as a nested one,
                // are rethrown.
                val limitedCollector = F4.c_2(1, secondary as FlowCondition, collector)
                try {
                    (primary as DeviceIntegrityProbe).k(limitedCollector)
                } catch (e: G4.a_2) {
                    if (e.l !== limitedCollector) {
                        throw e
                    }
                    C4.z_2.h(coroutineContext)
                }
            }
        }
    }

    /**
     * Tries to delete every tracked file. A failed delete is only logged, and the list is emptied
     * either way, so failed files are no longer tracked.
     */
    fun clear() {
        val tempFiles = secondary as ArrayList<Any?>
        for (item in tempFiles) {
            val tempFile = item as c4.c_2
            try {
                tempFile.delete()
            } catch (e: Exception) {
                c4.l_2.g.log(Level.WARNING, "could not delete file ", e)
            }
        }
        tempFiles.clear()
    }

    /**
     * Each key can be consumed once. For example, with restored keys a and b, consuming a returns
     * its bundle and leaves b; consuming b then sets `f` to null; any further call returns null.
     */
    fun consumeRestoredStateForKey(key: String): Bundle? {
        val registry = primary as H1.a_2
        if (!registry.g) {
            throw IllegalStateException("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state")
        }
        val restored = registry.f ?: return null
        // Reads the value before removing the key, so the caller still receives it.
        val state = if (restored.containsKey(key)) X4.g_2.E(restored, key) else null
        restored.remove(key)
        if (restored.isEmpty) {
            registry.f = null
        }
        return state
    }

    /**
     * Probes that are not kind 25 merge the JSON into the event held in `secondary`, printing a
     * JSONException if one occurs, then forward a null JSON to the probe in `primary`. A chain of
     * such probes therefore ends at a kind-25 probe, which dispatches the event.
     */
    override fun onSuccess(json: JSONObject?) {
        if (kind != 25) {
            try {
                cn.thinkingdata.analytics.utils.s_2.n(json, (secondary as cn.thinkingdata.analytics.data.a_2).g, null)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            (primary as DeviceIntegrityProbe).onSuccess(null)
            return
        }
        val event = primary as cn.thinkingdata.analytics.data.a_2
        val sdk = secondary as ThinkingAnalyticsSDK
        // Drops the event when the SDK has no message layer.
        if (sdk.mMessages == null) {
            return
        }
        // Debug configurations, or events whose `b` equals 2, go to the handler of `messages.a` as
        // message 5. All other events go to the save worker's handler as message 0.
        if (sdk.mConfig.isDebugOnly() || sdk.mConfig.isDebug() || event.b == 2) {
            val messages = sdk.mMessages
            if (event.i) {
                return
            }
            val sender = messages.a
            // Takes a Message from the shared pool instead of creating a new one each time.
            val message: Message = Message.obtain()
            message.what = 5
            message.obj = event
            if (event.i) {
                return
            }
            sender.b.sendMessage(message)
            return
        }
        val saveWorker = sdk.mMessages.b as DeviceIntegrityProbe
        val message: Message = Message.obtain()
        message.what = 0
        message.obj = event
        // Nothing is sent when the save worker has no handler stored.
        val handler: Handler? = saveWorker.primary as cn.thinkingdata.analytics.data.b_2?
        handler?.sendMessage(message)
    }

    /**
     * Serializes a ResJson envelope holding the code, message and data as the JSON body, then adds
     * the fixed headers. For example `successResponse` passes code 0 and message "success".
     */
    fun jsonResponse(data: Map<*, *>?, code: Int, message: String, status: c4.h_2): c4.i_2 {
        val response = c4.l_2.c(status, "application/json", A3.k_2().d(ResJson(code, message, data)))
        applyHeaders(response)
        return response
    }

    /**
     * Builds a plain-text body and adds the same fixed headers as the JSON responses.
     */
    fun textResponse(status: c4.h_2, message: String): c4.i_2 {
        val response = c4.l_2.c(status, "text/plain", message)
        applyHeaders(response)
        return response
    }

    // region 聚合信号收集

    @Throws(IOException::class)
    fun collectSignals(): EnvironmentResult {
        // Requires a kind-12 probe. The start time is taken before any check runs so the result
        // reports the whole duration.
        val context = primary as Context
        val startedAt = System.currentTimeMillis()
        val signals = buildList<EnvironmentSignal> {
            // Root 检测 (root 管理器 / su / 挂载)
            addAll(buildList<EnvironmentSignal> {
                // `getPackageInfo` throws when a package is not installed, and any exception is
                // treated as absent.
                val presentPackages = EnvironmentIndicators.rootPackages.filter { pkg ->
                    try {
                        (secondary as PackageManager).getPackageInfo(pkg, 0)
                        true
                    } catch (e: Exception) {
                        false
                    }
                }
                if (presentPackages.isNotEmpty()) {
                    add(newFinding("root_package_present", "root", "package_manager",
                        mapOf("packages" to presentPackages.joinToString(","))))
                }
                val rootPaths = EnvironmentIndicators.rootPaths.filter { File(it).exists() }
                if (rootPaths.isNotEmpty()) {
                    add(newFinding("root_file_present", "root", "file",
                        mapOf("paths" to rootPaths.take(8).joinToString(","))))
                }
                // Looks for an `su` file in each PATH directory. An unset PATH yields no paths.
                val suPaths = System.getenv("PATH")
                    ?.split(":")
                    ?.map { File(it, "su") }
                    ?.filter { it.exists() }
                    ?.map { it.absolutePath }
                    ?: emptyList()
                if (suPaths.isNotEmpty()) {
                    add(newFinding("su_in_path", "root", "env", mapOf("paths" to suPaths.joinToString(","))))
                }
                // A value containing "orange" or "unlocked", or `sys.oem_unlock_allowed` set
                // exactly to "1", marks the property. Values are lowercased first, so case is
                // ignored.
                val unlockedProperties = EnvironmentIndicators.bootloaderProperties.mapNotNull { key ->
                    val value = getSystemProperty(key).lowercase(Locale.US)
                    if (value.contains("orange") || value.contains("unlocked") ||
                        (key == "sys.oem_unlock_allowed" && value == "1")
                    ) {
                        "$key=$value"
                    } else {
                        null
                    }
                }
                if (unlockedProperties.isNotEmpty()) {
                    add(newFinding("bootloader_property_unlocked", "system_integrity", "system_property",
                        mapOf("properties" to unlockedProperties.joinToString(","))))
                }
                // A blank result, for example from a failed shell call, is ignored. Only a
                // reported mode other than Enforcing is flagged.
                val enforce = runShellCommand("getenforce").trim()
                if (!enforce.isBlank() && !enforce.equals("Enforcing", ignoreCase = true)) {
                    add(newFinding("selinux_not_enforcing", "system_integrity", "shell", mapOf("getenforce" to enforce)))
                }
                // The trimmed previous SELinux context of this process must match the zygote
                // context exactly.
                val previousContext = readFileText("/proc/" + android.os.Process.myPid() + "/attr/prev")?.trim()
                if (previousContext == "u:r:zygote:s0") {
                    add(newFinding("zygote_selinux_context", "system_integrity", "proc_attr",
                        mapOf("context" to previousContext)))
                }
                // Both the mounts text and the keywords are lowercased, so case is ignored.
                val mounts = (readFileText("/proc/mounts") ?: "").lowercase(Locale.US)
                val mountKeywords = EnvironmentIndicators.rootMountKeywords.filter { mounts.contains(it.lowercase(Locale.US)) }
                if (mountKeywords.isNotEmpty()) {
                    add(newFinding("root_mount_keyword", "root", "proc_mounts",
                        mapOf("keywords" to mountKeywords.joinToString(","))))
                }
            })
            // KernelSU: jbd2 下的 loop 设备同时出现在 ext4 中
            addAll(buildList<EnvironmentSignal> {
                // Keeps jbd2 entries whose names contain both "loop" and "-8". For example
                // "loop5-8" is cut to "loop5", and it is reported only if /proc/fs/ext4/loop5 also
                // exists.
                val loopDevices = File("/proc/fs/jbd2").listFiles()
                    ?.map { it.name }
                    ?.filter { it.contains("loop") && it.contains("-8") }
                    ?: emptyList()
                val markedDevices = loopDevices.mapNotNull { name ->
                    name.substringBefore("-8").takeIf { File("/proc/fs/ext4/$it").exists() }
                }
                if (markedDevices.isNotEmpty()) {
                    add(newFinding("kernelsu_jbd2_ext4_mark", "root", "proc_fs",
                        mapOf("devices" to markedDevices.take(8).joinToString(","))))
                }
            })
            addAll(buildList<EnvironmentSignal> {
                // A failed attestation is recorded as its error class and message instead. Both
                // the success and the failure map are non-empty, so this finding is always added.
                val attestation = runCatching { collectKeyAttestation(false) }.getOrElse { error ->
                    mapOf("error" to error.javaClass.simpleName, "message" to (error.message ?: ""))
                }
                if (attestation.isNotEmpty()) {
                    add(newFinding("key_attestation_evidence", "system_integrity", "android_keystore", attestation))
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // StrongBox failures are dropped without a finding, unlike the TEE attempt
                    // above.
                    val strongBoxAttestation = runCatching { collectKeyAttestation(true) }.getOrNull()
                    if (strongBoxAttestation != null && strongBoxAttestation.isNotEmpty()) {
                        add(newFinding("strongbox_key_attestation_evidence", "system_integrity", "android_keystore",
                            strongBoxAttestation))
                    }
                }
            })
            // 模拟器检测
            addAll(buildList<EnvironmentSignal> {
                val fingerprint = Build.FINGERPRINT
                // Any single one of these Build field patterns is enough to flag the device.
                val looksLikeEmulator = fingerprint.startsWith("generic") ||
                    fingerprint.startsWith("unknown") ||
                    Build.MODEL.contains("google_sdk", ignoreCase = true) ||
                    Build.MODEL.contains("Emulator", ignoreCase = true) ||
                    Build.MODEL.contains("Android SDK built for x86", ignoreCase = true) ||
                    Build.MANUFACTURER.contains("Genymotion", ignoreCase = true) ||
                    (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
                    Build.PRODUCT == "google_sdk" ||
                    Build.PRODUCT.contains("sdk_gphone", ignoreCase = true) ||
                    Build.HARDWARE.contains("goldfish", ignoreCase = true) ||
                    Build.HARDWARE.contains("ranchu", ignoreCase = true)
                if (looksLikeEmulator) {
                    add(newFinding("emulator_build_fingerprint", "virtualization", "build", mapOf(
                        "fingerprint" to fingerprint,
                        "model" to Build.MODEL,
                        "manufacturer" to Build.MANUFACTURER,
                        "brand" to Build.BRAND,
                        "device" to Build.DEVICE,
                        "product" to Build.PRODUCT,
                        "hardware" to Build.HARDWARE
                    )))
                }
                // Any architecture string containing "x86", such as x86_64, is flagged.
                val arch = (System.getProperty("os.arch") ?: "").lowercase(Locale.US)
                if (arch.contains("x86")) {
                    add(newFinding("x86_architecture", "virtualization", "system_property", mapOf("arch" to arch)))
                }
                val emulatorFiles = EnvironmentIndicators.emulatorFiles.filter { File(it).exists() }
                // A single matching file is not enough; at least two must exist.
                if (emulatorFiles.size >= 2) {
                    add(newFinding("emulator_file_cluster", "virtualization", "file",
                        mapOf("paths" to emulatorFiles.take(8).joinToString(","))))
                }
                val qemuProperties = EnvironmentIndicators.qemuProperties.mapNotNull { key ->
                    val value = getSystemProperty(key)
                    // Only non-blank property values count toward the threshold of two.
                    if (!value.isBlank()) "$key=$value" else null
                }
                if (qemuProperties.size >= 2) {
                    add(newFinding("qemu_property_cluster", "virtualization", "system_property",
                        mapOf("properties" to qemuProperties.take(8).joinToString(","))))
                }
                // Unlike the root mount check, this text is not lowercased, so these matches are
                // case-sensitive.
                val mounts = readFileText("/proc/mounts") ?: ""
                val emulatorMounts = EnvironmentIndicators.emulatorMounts.filter { mounts.contains(it) }
                if (emulatorMounts.isNotEmpty()) {
                    add(newFinding("emulator_mount_present", "virtualization", "proc_mounts",
                        mapOf("mounts" to emulatorMounts.joinToString(","))))
                }
                val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
                val sensorSummary = sensorManager?.let { manager ->
                    val sensors = manager.getSensorList(Sensor.TYPE_ALL)
                    // Records the distinct sensor types as extra evidence, but only the total
                    // count is compared with the limit of 15.
                    SensorSummary(sensors.size, sensors.map { it.type }.toSet().size)
                }
                if (sensorSummary != null && sensorSummary.totalCount < 15) {
                    add(newFinding("low_sensor_count", "virtualization", "sensor_manager", mapOf(
                        "total" to sensorSummary.totalCount.toString(),
                        "uniqueTypes" to sensorSummary.uniqueTypes.toString()
                    )))
                }
                // An exception or a missing service gives null and no finding; a device reporting
                // 0 or 1 cameras is flagged.
                val cameraCount = try {
                    (context.getSystemService(Context.CAMERA_SERVICE) as? CameraManager)?.cameraIdList?.size
                } catch (e: Exception) {
                    null
                }
                if (cameraCount != null && cameraCount < 2) {
                    add(newFinding("low_camera_count", "virtualization", "camera_manager",
                        mapOf("count" to cameraCount.toString())))
                }
                // Counts only the entries the filter accepts. A null result from an unreadable
                // directory produces no finding.
                val thermalZoneCount = File("/sys/class/thermal").listFiles(ThermalZoneFilter(1))?.size
                if (thermalZoneCount != null && thermalZoneCount < 2) {
                    add(newFinding("low_thermal_zone_count", "virtualization", "sysfs",
                        mapOf("count" to thermalZoneCount.toString())))
                }
            })
            // 云手机检测 (电池 / 传感器 / 设备节点 / 编解码器)
            addAll(buildList<EnvironmentSignal> {
                // Passing a null receiver returns the last sticky battery broadcast without
                // registering anything.
                val battery = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                if (battery != null) {
                    val plugged = battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
                    val voltage = battery.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1)
                    // The extra is in tenths of a degree, so 285 becomes 28.5.
                    val temperature = battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1) / 10.0f
                    val health = battery.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN)
                    val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
                    val currentNow = batteryManager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)
                    // A missing extra gives -0.1, which the greater-than-zero guard skips. For
                    // example 55.0 or 8.0 is flagged, while 28.5 is not.
                    if (temperature > 0.0f && (temperature < 10.0f || temperature > 50.0f)) {
                        add(newFinding("battery_temperature_outlier", "cloud_phone", "battery",
                            mapOf("temperatureC" to temperature.toString())))
                    }
                    if (health == BatteryManager.BATTERY_HEALTH_UNKNOWN || health == BatteryManager.BATTERY_HEALTH_DEAD) {
                        add(newFinding("battery_health_unusual", "cloud_phone", "battery",
                            mapOf("health" to health.toString())))
                    }
                    // Power is only checked while plugged in and when the current is available;
                    // `Int.MIN_VALUE` is what BatteryManager returns when the property is
                    // unsupported.
                    if ((plugged == BatteryManager.BATTERY_PLUGGED_AC || plugged == BatteryManager.BATTERY_PLUGGED_USB || plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS) && voltage > 0 && currentNow != null &&
                        currentNow != Int.MIN_VALUE
                    ) {
                        // 充电功率 (W) = |电流 (A)| * 电压 (V)
                        val watts = Math.abs(currentNow / 1e6f) * (voltage / 1000.0f)
                        if (watts > 300.0f) {
                            add(newFinding("battery_charging_power_outlier", "cloud_phone", "battery",
                                mapOf("powerWatts" to watts.toString())))
                        }
                    }
                }
                val aospSensors = (context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager)
                    ?.getSensorList(Sensor.TYPE_ALL)
                    ?.filter { it.vendor.contains("AOSP", ignoreCase = true) }
                    ?.map { it.name + ":" + it.vendor }
                    ?: emptyList()
                // More than three sensors whose vendor contains "AOSP", ignoring case, are needed
                // for this finding.
                if (aospSensors.size > 3) {
                    add(newFinding("aosp_sensor_cluster", "cloud_phone", "sensor_manager",
                        mapOf("sensors" to aospSensors.take(8).joinToString(","))))
                }
                val devNodes = File("/dev").listFiles()
                    ?.map { it.name }
                    ?.filter { it.startsWith("video") || it.startsWith("rk") }
                    ?: emptyList()
                // Both kinds of device node must be present; either prefix alone is not flagged.
                if (devNodes.any { it.startsWith("rk") } && devNodes.any { it.startsWith("video") }) {
                    add(newFinding("rk_media_dev_nodes", "cloud_phone", "dev_nodes",
                        mapOf("nodes" to devNodes.take(8).joinToString(","))))
                }
                // A failure to list codecs counts as no codecs.
                val codecNames = runCatching { MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos.map { it.name } }.getOrDefault(emptyList())
                val rkCodecs = codecNames.filter { it.startsWith("OMX.") && it.contains("rk", ignoreCase = true) }
                if (rkCodecs.isNotEmpty()) {
                    add(newFinding("rk_media_codec", "cloud_phone", "media_codec",
                        mapOf("codecs" to rkCodecs.take(8).joinToString(","))))
                }
            })
            addAll(collectDebugSignals())
            addAll(buildList<EnvironmentSignal> {
                val xposedPaths = EnvironmentIndicators.xposedPaths.filter { File(it).exists() }
                if (xposedPaths.isNotEmpty()) {
                    add(newFinding("xposed_file_present", "hook_framework", "file",
                        mapOf("paths" to xposedPaths.take(8).joinToString(","))))
                }
            })
            // 沙箱 / 多开检测
            addAll(buildList<EnvironmentSignal> {
                // Falls back to plain `ps` when `ps -ef` prints nothing, for example on toolboxes
                // that reject the flag.
                val psOutput = runShellCommand("ps -ef")
                val processes = (if (psOutput.isBlank()) runShellCommand("ps") else psOutput)
                    .lineSequence()
                    .filter { it.contains((primary as Context).packageName) }
                    .toList()
                // Counts every `ps` line containing the package name, so a main process plus a
                // second process named after the package already gives 2 and is flagged.
                if (processes.size > 1) {
                    add(newFinding("multiple_app_processes", "sandbox", "ps",
                        mapOf("processes" to processes.take(8).joinToString("\n"))))
                }
                // Reads the live ActivityThread's activity records by reflection. Any reflection
                // failure gives an empty list and therefore no finding.
                val foreignActivities = runCatching<List<String>> {
                    val activityThreadClass = Class.forName("android.app.ActivityThread")
                    val currentMethod = activityThreadClass.getDeclaredMethod("currentActivityThread")
                    currentMethod.isAccessible = true
                    val activityThread = currentMethod.invoke(null) ?: return@runCatching emptyList()
                    val activitiesField = activityThreadClass.getDeclaredField("mActivities")
                    activitiesField.isAccessible = true
                    val activities = activitiesField.get(activityThread) as? Map<*, *>
                        ?: return@runCatching emptyList()
                    activities.values.mapNotNull { record ->
                        val activityField = record?.javaClass?.getDeclaredField("activity")?.apply { isAccessible = true }
                        val name = activityField?.get(record)?.javaClass?.name ?: return@mapNotNull null
                        val packageName = (primary as Context).packageName
                        // Activities from this app's own package or from the android and androidx
                        // prefixes are ignored; only other class names are reported.
                        if (name.startsWith(packageName) || name.startsWith("android.") || name.startsWith("androidx.")) {
                            null
                        } else {
                            name
                        }
                    }
                }.getOrDefault(emptyList())
                if (foreignActivities.isNotEmpty()) {
                    add(newFinding("activity_thread_foreign_activity", "sandbox", "reflection",
                        mapOf("activities" to foreignActivities.take(8).joinToString(","))))
                }
                val activityManagerProxy = checkServiceProxy("android.app.ActivityManager")
                if (activityManagerProxy != null) {
                    add(newFinding("activity_manager_proxy_suspicious", "sandbox", "reflection", activityManagerProxy))
                }
                // ActivityTaskManager is only probed on Android Q and later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val activityTaskManagerProxy = checkServiceProxy("android.app.ActivityTaskManager")
                    if (activityTaskManagerProxy != null) {
                        add(newFinding("activity_task_manager_proxy_suspicious", "sandbox", "reflection",
                            activityTaskManagerProxy))
                    }
                }
            })
            addAll(checkCreatorClass())
            addAll(buildList<EnvironmentSignal> {
                // Counts as reachable only if the hidden method call completes without throwing,
                // and the finding is only raised on Android P and later.
                val hiddenApiReachable = runCatching {
                    Class.forName("android.os.SystemProperties").getDeclaredMethod("get", String::class.java)
                        .invoke(null, "ro.build.version.sdk")
                    true
                }.getOrDefault(false)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && hiddenApiReachable) {
                    add(newFinding("hidden_api_reflection_available", "environment", "reflection",
                        mapOf("available" to "true")))
                }
            })
            addAll(collectEnvironmentSignals())
        }
        // 按 类型|类别|来源|详情 去重
        val seen = HashSet<String>()
        // `HashSet.add` returns false for a key it has already seen, so only the first of several
        // identical findings is kept, in the order the checks ran.
        val uniqueSignals = signals.filter { seen.add(it.type + "|" + it.category + "|" + it.source + "|" + it.evidence) }
        // Copies into a new ArrayList and records the finish time after deduplication.
        return EnvironmentResult(ArrayList(uniqueSignals), startedAt, System.currentTimeMillis())
    }

    // endregion

    override fun toString(): String {
        // Kinds 2, 21 and 29 print their stored values; every other kind uses the default object
        // string.
        return when (kind) {
            2 -> (primary as Map<*, *>).toString()
            21 -> (secondary as X2.y_2).toString()
            29 -> "Bounds{lower=" + (primary as Z0.b_2) + " upper=" + (secondary as Z0.b_2) + "}"
            else -> super.toString()
        }
    }

    // region 5. 环境增强 (adb/代理/VPN/模拟定位/SIM/ROM/锁屏/dex2oat)

    fun collectEnvironmentSignals(): List<EnvironmentSignal> = buildList {
        // Requires a kind-12 probe, like `collectSignals`, which calls this method last.
        val context = primary as Context
        // A missing setting defaults to 0, so only an explicit 1 is reported.
        if (Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) == 1) {
            add(newFinding("adb_enabled", "environment", "settings", mapOf("enabled" to "true")))
        }
        if (Settings.Global.getInt(context.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 1) {
            add(newFinding("developer_options_enabled", "environment", "settings", mapOf("enabled" to "true")))
        }
        // An empty or blank proxy host is ignored, and a missing port is recorded as "".
        val proxyHost = System.getProperty("http.proxyHost")
        if (proxyHost != null && !proxyHost.isBlank()) {
            add(newFinding("http_proxy_configured", "network", "system_property", mapOf(
                "host" to proxyHost,
                "port" to (System.getProperty("http.proxyPort") ?: "")
            )))
        }
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // Checks the active network for a VPN transport first. Only if that fails does it look for
        // interfaces whose names start with tun or ppp, and an enumeration error counts as no VPN.
        val vpnActive = if (connectivityManager == null) {
            false
        } else {
            val capabilities = connectivityManager.activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
            if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                true
            } else {
                runCatching {
                    NetworkInterface.getNetworkInterfaces().asSequence()
                        .any { it.name.startsWith("tun") || it.name.startsWith("ppp") }
                }.getOrDefault(false)
            }
        }
        if (vpnActive) {
            add(newFinding("vpn_active", "network", "connectivity", mapOf("active" to "true")))
        }
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        // Returns details for the first provider whose last fix came from a mock provider. A
        // provider that throws, for example without location permission, is skipped.
        val mockLocation = locationManager?.let { manager ->
            listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER).firstNotNullOfOrNull { provider ->
                runCatching {
                    val lastKnownLocation = manager.getLastKnownLocation(provider)
                    if (lastKnownLocation == null || !lastKnownLocation.isFromMockProvider) {
                        null
                    } else {
                        mapOf(
                            "provider" to provider,
                            "lat" to lastKnownLocation.latitude.toString(),
                            "lon" to lastKnownLocation.longitude.toString()
                        )
                    }
                }.getOrNull()
            }
        }
        if (mockLocation != null) {
            add(newFinding("mock_location_active", "location", "location", mockLocation))
        }
        // Any failure, including a restricted package query, gives an empty list and no finding.
        val mockLocationApps = runCatching {
            (secondary as PackageManager).getInstalledPackages(PackageManager.GET_PERMISSIONS)
                .filter { it.requestedPermissions?.contains("android.permission.ACCESS_MOCK_LOCATION") == true }
                .map { it.packageName }
        }.getOrDefault(emptyList())
        if (mockLocationApps.isNotEmpty()) {
            add(newFinding("mock_location_permission_apps", "location", "package_manager",
                mapOf("packages" to mockLocationApps.take(8).joinToString(","))))
        }
        val shizukuPaths = EnvironmentIndicators.shizukuPaths.filter { File(it).exists() }
        if (shizukuPaths.isNotEmpty()) {
            add(newFinding("shizuku_file_present", "environment", "file",
                mapOf("paths" to shizukuPaths.joinToString(","))))
        }
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // Defaults to ready when there is no telephony service or the query throws, so only a
        // successful check that finds no ready SIM raises a finding.
        val simReady = if (telephonyManager == null) {
            true
        } else {
            runCatching {
                // From Q onward every slot up to `phoneCount` is checked, and one ready slot is
                // enough.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    (0 until telephonyManager.phoneCount).any { telephonyManager.getSimState(it) == TelephonyManager.SIM_STATE_READY }
                } else {
                    telephonyManager.simState == TelephonyManager.SIM_STATE_READY
                }
            }.getOrDefault(true)
        }
        if (!simReady) {
            add(newFinding("no_ready_sim", "environment", "telephony", mapOf("ready" to "false")))
        }
        // All ROM hints are merged into a single finding whose keys appear only for the checks
        // that matched.
        val romHints = LinkedHashMap<String, String>()
        val fingerprint = Build.FINGERPRINT.lowercase(Locale.US)
        if (listOf("lineage", "test-keys", "dev-keys").any { fingerprint.contains(it) }) {
            romHints["fingerprint"] = Build.FINGERPRINT
        }
        val lineageProperties = EnvironmentIndicators.lineageProperties.mapNotNull { key ->
            val value = getSystemProperty(key)
            if (value.contains("lineage", ignoreCase = true)) "$key=$value" else null
        }
        if (lineageProperties.isNotEmpty()) {
            romHints["lineageProps"] = lineageProperties.joinToString(",")
        }
        val lineageFiles = EnvironmentIndicators.lineageFiles.filter { File(it).exists() }
        if (lineageFiles.isNotEmpty()) {
            romHints["lineageFiles"] = lineageFiles.joinToString(",")
        }
        if (romHints.isNotEmpty()) {
            add(newFinding("custom_rom_hint", "system_integrity", "build", romHints))
        }
        // Null when the service is missing or the call throws. Only an explicit false is reported.
        val keyguardSecure = runCatching {
            (context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager)?.isKeyguardSecure
        }.getOrNull()
        if (keyguardSecure == false) {
            add(newFinding("screen_lock_not_secure", "environment", "keyguard", mapOf("secure" to "false")))
        }
        // Flags the exact substring only; a missing property yields "" and no finding.
        val dex2oatFlags = getSystemProperty("dalvik.vm.dex2oat-flags")
        if (dex2oatFlags.contains("--inline-max-code-units=0")) {
            add(newFinding("dex2oat_inline_disabled", "hook_framework", "system_property",
                mapOf("dalvik.vm.dex2oat-flags" to dex2oatFlags)))
        }
    }

    // endregion

    fun findConstructor(typeToken: H3.a_2, allowUnsafe: Boolean): C3.q_2 {
        // Tries construction strategies in a fixed order and returns the first that applies:
        // registered creators, enum collection types, a declared no-argument constructor, a known
        // container implementation, a readable error for interfaces and abstract classes, and
        // finally the unsafe path only if `allowUnsafe` is true.
        val type: Type = typeToken.type
        val rawType: Class<*> = typeToken.rawType
        val instanceCreators = primary as Map<*, *>
        if (instanceCreators[type] != null) {
            throw ClassCastException()
        }
        if (instanceCreators[rawType] != null) {
            throw ClassCastException()
        }
        // Any EnumSet subtype, or EnumMap exactly, is handled before the constructor lookup with
        // selector 0 or 1 respectively.
        val specialConstructor = if (EnumSet::class.java.isAssignableFrom(rawType)) {
            C3.b_2(type, 0)
        } else if (rawType == EnumMap::class.java) {
            C3.b_2(type, 1)
        } else {
            null
        }
        if (specialConstructor != null) {
            return specialConstructor
        }
        C3.i_2.e(secondary as List<*>)
        // Abstract classes and interfaces skip this step. A class without a no-argument
        // constructor falls through, but one whose constructor cannot be made accessible returns
        // an error instead of trying the container step.
        val defaultConstructor: C3.q_2? = run {
            if (Modifier.isAbstract(rawType.modifiers)) {
                return@run null
            }
            val constructor = try {
                rawType.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                return@run null
            }
            val error = try {
                constructor.isAccessible = true
                null
            } catch (e: Exception) {
                "Failed making constructor '" + F3.c_2.b(constructor) +
                    "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " +
                    e.message + F3.c_2.e(e)
            }
            if (error != null) C3.c_2(error) else C3.a_2(0, constructor)
        }
        if (defaultConstructor != null) {
            return defaultConstructor
        }
        var containerConstructor: DefaultObjectConstructor? = null
        // Picks the first implementation assignable to the requested type. For example List gets 1
        // (ArrayList), Set gets 4, SortedSet gets 5, and Queue gets 6 because neither ArrayList
        // nor the set types fit.
        if (Collection::class.java.isAssignableFrom(rawType)) {
            if (rawType.isAssignableFrom(ArrayList::class.java)) {
                containerConstructor = DefaultObjectConstructor(1)
            } else if (rawType.isAssignableFrom(LinkedHashSet::class.java)) {
                containerConstructor = DefaultObjectConstructor(4)
            } else if (rawType.isAssignableFrom(TreeSet::class.java)) {
                containerConstructor = DefaultObjectConstructor(5)
            } else if (rawType.isAssignableFrom(ArrayDeque::class.java)) {
                containerConstructor = DefaultObjectConstructor(6)
            }
        } else if (Map::class.java.isAssignableFrom(rawType)) {
            // 仅在键类型为 String（或未声明泛型）时使用 C3.p_2
            val stringKeyed = rawType.isAssignableFrom(C3.p_2::class.java) &&
                (type !is ParameterizedType ||
                    type.actualTypeArguments.let { it.isNotEmpty() && C3.i_2.g(it[0]) == String::class.java })
            // A String-keyed or raw Map gets 7. A Map with Integer keys fails that test and,
            // because Map is assignable from LinkedHashMap, gets 8 instead.
            if (stringKeyed) {
                containerConstructor = DefaultObjectConstructor(7)
            } else if (rawType.isAssignableFrom(LinkedHashMap::class.java)) {
                containerConstructor = DefaultObjectConstructor(8)
            } else if (rawType.isAssignableFrom(TreeMap::class.java)) {
                containerConstructor = DefaultObjectConstructor(9)
            } else if (rawType.isAssignableFrom(ConcurrentHashMap::class.java)) {
                containerConstructor = DefaultObjectConstructor(2)
            } else if (rawType.isAssignableFrom(ConcurrentSkipListMap::class.java)) {
                containerConstructor = DefaultObjectConstructor(3)
            }
        }
        if (containerConstructor != null) {
            return containerConstructor
        }
        // Reached only when no earlier strategy applied, so interfaces and abstract classes get
        // their specific message here.
        val error = instantiationError(rawType)
        if (error != null) {
            return C3.c_2(error)
        }
        // Without unsafe allocation a concrete class lacking a usable constructor gets an error
        // telling the caller to register a creator or adapter.
        if (!allowUnsafe) {
            return C3.c_2("Unable to create instance of " + rawType +
                "; Register an InstanceCreator or a TypeAdapter for this type.")
        }
        return C3.a_2(1, rawType)
    }

    /**
     * Scans under the same lock as registration and returns the first provider whose key equals
     * `key`, or null if there is none.
     */
    fun getSavedStateProvider(key: String): F1.d_2? {
        val registry = primary as H1.a_2
        synchronized(registry.c) {
            for ((entryKey, provider) in registry.d as Map<*, *>) {
                if (entryKey == key && provider != null) {
                    return provider as F1.d_2
                }
            }
            return null
        }
    }
}
