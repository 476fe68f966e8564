/*
 * Keeps strings in private SharedPreferences, encrypted by EncryptionHelper under one fixed key
 * alias and stored as Base64 text. Reads decode and decrypt, and fall back to the caller's default
 * on a missing key or any failure. Writes encrypt first and then hand the Base64 text to the base
 * class's putEncrypted.
 */
package app.storage.encrypted

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import android.util.Log

class EncryptedPreferenceStore(context: Context) : BaseSecureStorage() {
    private val preferences: SharedPreferences = context.getSharedPreferences(
        "ReactiveEncryptedDataStorePrefs",
        Context.MODE_PRIVATE
    )
    private val cipher = EncryptionHelper()
    private val keyAlias = "reactive_encrypted_datastore_alias"

    override fun getPreferences(): SharedPreferences = preferences

    override fun getDecryptedString(key: String, default: String?): String? {
        // A missing key returns the default without attempting decryption.
        val encryptedBase64Value = preferences.getString(key, null) ?: return default
        return try {
            val encryptedBytes = Base64.decode(encryptedBase64Value, Base64.DEFAULT)
            val decryptedBytes = cipher.decrypt(keyAlias, encryptedBytes)
            String(decryptedBytes, Charsets.UTF_8)
        } catch (e: Exception) {
            // Only the exception class name is logged, never the value, and the default is
            // returned in place of the unreadable entry.
            Log.w(TAG, "Failed to decrypt encrypted value key=$key: ${e.javaClass.simpleName}")
            default
        }
    }

    override suspend fun putEncrypted(key: String, value: String?) {
        try {
            // A null value goes to the base class as null without passing through the cipher.
            if (value == null) return super.putEncrypted(key, null)
            val encryptedBytes = cipher.encrypt(keyAlias, value.toByteArray(Charsets.UTF_8))
            super.putEncrypted(key, Base64.encodeToString(encryptedBytes, Base64.DEFAULT))
        }
        catch (e: Exception) {
            Log.w(TAG, "Failed to save encrypted value key=$key", e)
        }
    }

    private companion object {
        private const val TAG = "ReactiveEncryptedStore"
    }
}
