/*
 * Records objects whose code threw and can report the throwable, but only after enable() has been
 * called. shieldCrash adds the object to a weak set that isShielded checks. When auto-logging of
 * app events is on, it also passes the throwable to ExceptionAnalyzer and saves a CrashShield
 * report. Because isRethrowing returns false, throwOnMainThread posts nothing.
 */
package fensatix

import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap

/** Remembers objects whose code crashed and reports the exceptions when auto-logging is enabled. */
object FensaTix {
    private var enabled = false
    /**
     * The weak keys let recorded objects still be garbage collected, after which isShielded no
     * longer finds them.
     */
    private val shieldedObjects: MutableSet<Any?> =
        Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    fun shieldCrash(e: Throwable?, o: Any) {
        // Before enable(), nothing is recorded, so isShielded stays false for every object.
        if (!enabled) {
            return
        }
        shieldedObjects.add(o)
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            ExceptionAnalyzer.execute(e)
            val errorReport = InstrumentData.Builder.build(e, InstrumentData.Type.CrashShield)
            errorReport.save()
        }
        throwOnMainThread(e)
    }

    @JvmStatic
    fun enable() {
        enabled = true
    }

    @VisibleForTesting
    @JvmStatic
    fun throwOnMainThread(e: Throwable?) {
        if (isRethrowing()) {
            Handler(Looper.getMainLooper()).post {
                throw RuntimeException(
                    e
                )
            }
        }
    }

    @VisibleForTesting
    @JvmStatic
    fun isRethrowing(): Boolean {
        return false
    }

    /**
     * Check whether obj is shielded
     *
     * @param o an object
     * @return true if o is shielded
     */
    @JvmStatic
    fun isShielded(o: Any): Boolean {
        return shieldedObjects.contains(o)
    }
}
