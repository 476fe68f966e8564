package crypto

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Decrypts the backup-domain config fetched from the config URL (DomainManager.syncConfig).
 * Format: Base64 (standard alphabet) of IV(16 bytes) || AES-128/CBC/PKCS5Padding ciphertext, key = the UTF-8
 * bytes of [KEY]; the plaintext is UTF-8 JSON, a list of host names, e.g. ["a.example","b.example"].
 */
object ConfigCipher {
    const val KEY = "come-config-key!"

    fun decrypt(content: String): String {
        val data = Base64.decode(content.trim(), Base64.DEFAULT)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(
            Cipher.DECRYPT_MODE,
            SecretKeySpec(KEY.toByteArray(Charsets.UTF_8), "AES"),
            IvParameterSpec(data, 0, 16),
        )
        return String(cipher.doFinal(data, 16, data.size - 16), Charsets.UTF_8)
    }
}
