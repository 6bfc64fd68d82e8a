package broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Intents matching the filter, from the moment of collection. The receiver is registered for as
 * long as the flow is collected.
 */
class BroadcastFlow(private val context: Context, private val filter: IntentFilter) {

    fun asFlow(): Flow<Intent> = callbackFlow {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // A sticky broadcast replays its last intent on registration: that is a past
                // event, not a new one.
                if (!isInitialStickyBroadcast) trySend(intent)
            }
        }
        context.registerReceiver(receiver, filter)
        awaitClose { context.unregisterReceiver(receiver) }
    }
}
