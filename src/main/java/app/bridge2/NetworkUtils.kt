/*
 * Networking helpers: a server name built from an environment suffix, lookup of the device's IPv4
 * address either from all interfaces or from the active Wi-Fi network, and opening a link with an
 * external app. envSuffix is set once in the object initializer, before any member can be used.
 */
package app.bridge2

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import java.net.Inet4Address

object NetworkUtils {
    val envSuffix: String

    init {
        val envMap = mapOf("dev" to "dev", "qa" to "test", "pre" to "pre")
        // Both sides of the comparison are literals that differ, so the else branch always
        // applies: "-" + envMap["qa"] gives "-test".
        envSuffix = if ("qa".equals("prod", ignoreCase = false)) "" else "-" + envMap["qa"]
    }

    fun getServerUrl(): String {
        val suffix = envSuffix
        // The two literals differ, so the second return, with envSuffix appended, is the one
        // taken.
        if ("funwin3-in-test" == "web-in") {
            return "web-in" + suffix
        }
        return "funwin3-in-test" + suffix
    }

    @JvmStatic
    fun getLocalIpv4Address(): String? {
        try {
            val interfaces = java.net.NetworkInterface.getNetworkInterfaces()
            while (interfaces.hasMoreElements()) {
                val networkInterface = interfaces.nextElement()
                val addresses = networkInterface.inetAddresses
                while (addresses.hasMoreElements()) {
                    val address = addresses.nextElement()
                    if (!address.isLoopbackAddress && address is Inet4Address) {
                        return address.hostAddress
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    @JvmStatic
    fun getActiveNetworkIpAddress(contextWrapper: ContextWrapper): String? {
        val connectivityManager = contextWrapper.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        if (activeNetwork != null) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            if (networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                val linkProperties = connectivityManager.getLinkProperties(activeNetwork)
                if (linkProperties != null) {
                    // The first non-loopback IPv4 link address wins; later ones are ignored.
                    for (linkAddress in linkProperties.linkAddresses) {
                        val address = linkAddress.address
                        if (address is Inet4Address && !address.isLoopbackAddress) {
                            return address.hostAddress
                        }
                    }
                }
            }
        }
        return null
    }

    fun openUrlInBrowser(
        context: Context,
        url: String,
    ) {
        // Failures from startActivity, such as no app handling the URI, are printed and swallowed,
        // so the caller gets no signal.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
