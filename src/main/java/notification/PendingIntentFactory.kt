/*
 * Thin wrappers over PendingIntent's factory methods; the caller's context, request code and
 * intent pass through unchanged.
 */
package notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

/**
 * Pending intents marked immutable, as Android 12 and later require.
 */
object PendingIntentFactory {
    /**
     * ORing keeps the caller's flags, so FLAG_UPDATE_CURRENT passed in becomes FLAG_UPDATE_CURRENT
     * or FLAG_IMMUTABLE.
     */
    fun getBroadcast(context: Context, code: Int, intent: Intent, flags: Int): PendingIntent =
        PendingIntent.getBroadcast(context, code, intent, flags or PendingIntent.FLAG_IMMUTABLE)

    fun getActivity(context: Context, code: Int, intent: Intent, flags: Int): PendingIntent =
        PendingIntent.getActivity(context, code, intent, flags or PendingIntent.FLAG_IMMUTABLE)
}
