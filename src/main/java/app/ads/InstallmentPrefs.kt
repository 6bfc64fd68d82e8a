/*
 * Keeps a timestamp in the private "AppConfiguration" preferences under "installment_time", which
 * reads as 0 until set. It also holds an ads-suppressed flag that lives only in memory.
 */
package app.ads

import android.content.Context

object InstallmentPrefs {

    @JvmField
    var adsSuppressed = false

    fun getInstallmentTime(context: Context): Long {
        return context.getSharedPreferences("AppConfiguration", Context.MODE_PRIVATE).getLong("installment_time", 0)
    }

    fun setInstallmentTime(context: Context, time: Long) {
        // commit() writes synchronously on the calling thread, and its boolean result is not used.
        context.getSharedPreferences("AppConfiguration", Context.MODE_PRIVATE).edit().putLong("installment_time", time).commit()
    }

    fun setAdsSuppressed(value: Boolean) {
        adsSuppressed = value
    }
}
