/*
 * Device checks built on Build fields and system properties. The manufacturer checks lowercase
 * Build.MANUFACTURER, test it for a substring, and return false on any exception. isEmulator
 * caches its first successful answer in a file-level variable. isMiuiDevice reads a property
 * through getSystemProperty, which runs a getprop subprocess.
 */
package advertising

import android.os.Build
import okio.buffer
import okio.source

/**
 * Returns the first output line, an empty string when there is no line, or null if starting the
 * process or reading its output throws.
 */
fun getSystemProperty(propName: String): String? {
    return try {
        Runtime.getRuntime().exec("getprop $propName").inputStream.source().buffer().use { source ->
            source.readUtf8Line() ?: ""
        }
    } catch (e: Throwable) {
        null
    }
}

fun isGoogleDevice(): Boolean {
    try {
        val manufacturer = Build.MANUFACTURER.lowercase()
        return manufacturer.contains("google")
    } catch (ignore: Exception) {
        return false
    }

}

fun isNexusDevice(): Boolean {
    try {
        val manufacturer = Build.MANUFACTURER.lowercase()
        return manufacturer.contains("nexus")
    } catch (ignore: Exception) {
        return false
    }
}

fun isOnePlusDevice(): Boolean {
    try {
        val manufacturer = Build.MANUFACTURER.lowercase()
        return manufacturer.contains("oneplus")
    } catch (ignore: Exception) {
        return false
    }
}

/**
 * Stays null until isEmulator first completes, and is never reset after that.
 */
private var emulatorCache: Boolean? = null
fun isEmulator(): Boolean {
    try {
        var result = emulatorCache
        val fingerprint = Build.FINGERPRINT

        if (result != null) {
            return result
        }
        
        // && binds tighter than ||, so the first six conditions form one group for a stock
        // sdk_gphone image, and any later clause alone gives true. QC_Reference_Phone counts only
        // when the manufacturer is not Xiaomi, compared case-insensitively.
        result = fingerprint.startsWith("google/sdk_gphone_")
                && fingerprint.endsWith(":user/release-keys")
                && Build.MANUFACTURER == "Google" && Build.PRODUCT.startsWith("sdk_gphone_") && Build.BRAND == "google"
                && Build.MODEL.startsWith("sdk_gphone_")
                || fingerprint.startsWith("generic")
                || fingerprint.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || "QC_Reference_Phone" == Build.BOARD && !"Xiaomi".equals(Build.MANUFACTURER, ignoreCase = true)
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.HOST == "Build2")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk" == Build.PRODUCT

        emulatorCache = result
        return result
    } catch (e: Exception) {
        // The result is not cached on an exception, so the next call computes it again.
        return false
    }
}

fun isMiuiDevice(): Boolean {
    // A null result from a failure and an empty value both give false.
    return !getSystemProperty("ro.miui.ui.version.name").isNullOrEmpty()
}
