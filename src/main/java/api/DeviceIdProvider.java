/*
 * Resolves a device identifier, caches it in static fields and reads it back from the encrypted
 * store under the key device_id. resolveDeviceId picks the id and the first-launch flag and starts
 * DeviceIdTask on this class's own scope when the store had no id. getDeviceTag later returns the
 * prefixed tag from the cache or the store without touching the Android ID.
 */
package api;

import android.content.Context;
import android.provider.Settings;

import coroutines.Coroutines;
import kotlinx.coroutines.CompletableJob;
import core.AndroidIdLock;
import globals.AppGlobals;
import scheduling.DispatcherType;
import kotlinx.coroutines.CoroutineScope;
import app.storage.encrypted.EncryptedPreferenceStore;
import tasks.DeviceIdTask;
import app.text.StringUtils;

import java.util.UUID;

public final class DeviceIdProvider {
   public static String cachedDeviceId;
   public static Boolean cachedFirstLaunch;
   public static String cachedDeviceLabel;
   public static String fcmToken;
   public static final DeviceIdProvider INSTANCE = new DeviceIdProvider();
   /**
    * Built once at class load from a new job and DispatcherType.INSTANCE; resolveDeviceId launches
    * its task here, not in any caller's scope.
    */
   public static final CoroutineScope scope;

   /**
    * Synchronized, so concurrent calls through INSTANCE run one at a time and each sees the
    * cachedDeviceId set by the one before. The order is: non-blank stored value, then non-blank
    * cachedDeviceId, then ANDROID_ID read under AndroidIdLock.
    */
   public final synchronized DeviceIdentity resolveDeviceId(Context context) {
      EncryptedPreferenceStore store = AppGlobals.secureStore;
      String stored = store.getDecryptedString("device_id", null);
      if (stored == null || StringUtils.isBlank(stored)) {
         stored = null;
      }

      String deviceId;
      if (stored == null) {
         deviceId = cachedDeviceId;
         if (deviceId == null || StringUtils.isBlank(deviceId)) {
            deviceId = null;
         }

         if (deviceId == null) {
            synchronized(AndroidIdLock.INSTANCE) {
               String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
               // Missing, blank or the fixed shared Android ID falls back to a random UUID.
               deviceId = androidId == null || StringUtils.isBlank(androidId) || androidId.equals("9774d56d682e549c")
                       ? UUID.randomUUID().toString() : androidId;
            }
         }
      } else {
         deviceId = stored;
      }

      // A cached flag wins, so the first call's answer is kept for the process; otherwise the flag
      // means nothing was stored, e.g. empty store gives true, store holding an id gives false.
      Boolean firstLaunchCache = cachedFirstLaunch;
      boolean isFirstLaunch;
      if (firstLaunchCache != null) {
         isFirstLaunch = firstLaunchCache;
      } else if (stored == null) {
         isFirstLaunch = true;
      } else {
         isFirstLaunch = false;
      }

      cachedDeviceId = deviceId;
      cachedFirstLaunch = isFirstLaunch;
      // DeviceIdTask is launched only when the store held no id; an id read from the store is not
      // passed to it.
      if (stored == null) {
         Coroutines.launch(scope, null, new DeviceIdTask(deviceId, null, 3), 3);
      }

      return new DeviceIdentity(deviceId, "COME_DEVICE_" + deviceId, isFirstLaunch);
   }

   /**
    * Not synchronized, and it never falls back to ANDROID_ID or a UUID; it returns an empty string
    * until some id has been cached or stored, and it caches any id it finds in the store.
    */
   public static String getDeviceTag() {
      String deviceId = cachedDeviceId;
      String stored = null;
      if (deviceId == null || StringUtils.isBlank(deviceId)) {
         deviceId = null;
      }

      if (deviceId == null) {
         EncryptedPreferenceStore store = AppGlobals.secureStore;
         String value = store.getDecryptedString("device_id", null);
         if (value != null && !StringUtils.isBlank(value)) {
            stored = value;
         }

         if (stored != null) {
            cachedDeviceId = stored;
         }

         deviceId = stored;
      }

      if (deviceId == null) {
         return "";
      }
      return "COME_DEVICE_".concat(deviceId);
   }

   static {
      CompletableJob job = Coroutines.newJob();
      scope = Coroutines.scopeOf(AppGlobals.combine(DispatcherType.INSTANCE, job));
   }
}
