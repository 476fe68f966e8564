package app.storage.encrypted

import android.content.SharedPreferences

/** Base of the secure store: values live in [getPreferences]; subclasses encrypt what they write. */
abstract class BaseSecureStorage {
    abstract fun getPreferences(): SharedPreferences

    open fun getDecryptedString(key: String, default: String?): String? = getPreferences().getString(key, default)

    /** Writes [value] under [key]; null deletes the key. */
    open suspend fun putEncrypted(key: String, value: String?) {
        val editor = getPreferences().edit()
        if (value == null) editor.remove(key) else editor.putString(key, value)
        editor.apply()
    }
}
