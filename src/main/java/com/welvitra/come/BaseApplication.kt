package com.welvitra.come

import android.app.Application
import android.os.SystemClock
import androidx.lifecycle.C_2
import app.bridge2.DomainManager
import app.startup.AppVersion
import app.startup.ForegroundWarmupObserver
import app.storage.encrypted.EncryptedPreferenceStore
import app.storage.encrypted.KeyValueStore
import cn.thinkingdata.analytics.TDAnalytics
import globals.AppGlobals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import offline.OfflineGlobalManager

/** The application: sets up the stores, analytics and the app-wide state before any screen runs. */
class BaseApplication : Application() {
    /** False until the process first comes to the foreground (ForegroundWarmupObserver). */
    @JvmField
    var initialized = false

    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun onCreate() {
        super.onCreate()
        AppGlobals.store = KeyValueStore(this)
        AppGlobals.secureStore = EncryptedPreferenceStore(this)
        TDAnalytics.init(this)
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        AppVersion.applicationId = packageName
        AppVersion.versionName = packageInfo.versionName ?: ""
        AppVersion.versionCode = packageInfo.longVersionCode
        AppVersion.buildLabel = "${AppVersion.versionName} (${AppVersion.versionCode})"
        DomainManager.appContext = this
        OfflineGlobalManager.appContext = this
        NativeDeviceInfoBridge.INSTANCE.configure(packageName, filesDir.absolutePath)
        // ProcessLifecycleOwner: the device-auth warm-up runs when the app comes to the foreground
        C_2.get().g().addObserver(ForegroundWarmupObserver(this))
    }

    companion object {
        /** SystemClock.elapsedRealtime() when the process started (this class is loaded at process start). */
        @JvmField
        val startElapsedTime: Long = SystemClock.elapsedRealtime()
    }
}
