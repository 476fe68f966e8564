/*
 * Immutable value holding the raw device id, its prefixed form and the first-launch flag, with
 * equality over all three fields.
 */
package api;

import java.util.Objects;

public final class DeviceIdentity {
   public final String rawDeviceId;
   /**
    * The raw id with the COME_DEVICE_ prefix, as built by DeviceIdProvider.resolveDeviceId.
    */
   public final String deviceId;
   public final boolean isFirstLaunch;

   public DeviceIdentity(String rawDeviceId, String deviceId, boolean isFirstLaunch) {
      this.rawDeviceId = rawDeviceId;
      this.deviceId = deviceId;
      this.isFirstLaunch = isFirstLaunch;
   }

   @Override
   public String toString() {
      return "DeviceIdentity(rawDeviceId=" + this.rawDeviceId + ", deviceId=" + this.deviceId + ", isFirstLaunch=" + this.isFirstLaunch + ")";
   }

   @Override
   public int hashCode() {
      // Combines the two string hashes and the flag with multiplier 31 over the same fields equals
      // compares, so equal identities hash alike.
      int rawHash = this.rawDeviceId.hashCode();
      int idHash = this.deviceId.hashCode();
      return (rawHash * 31 + idHash) * 31 + Boolean.hashCode(this.isFirstLaunch);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DeviceIdentity)) {
         return false;
      } else {
         DeviceIdentity identity = (DeviceIdentity)other;
         if (!Objects.equals(this.rawDeviceId, identity.rawDeviceId)) {
            return false;
         } else if (!Objects.equals(this.deviceId, identity.deviceId)) {
            return false;
         } else {
            return this.isFirstLaunch == identity.isFirstLaunch;
         }
      }
   }
}
