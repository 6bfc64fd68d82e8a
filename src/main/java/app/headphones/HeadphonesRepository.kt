/*
 * Turns headset plug broadcasts into a stream of PLUGGED or UNPLUGGED values. The flow property
 * wraps an Intent flow filtered to ACTION_HEADSET_PLUG in HeadsetStateFlow. On each collect,
 * HeadsetStateFlow passes every Intent through HeadsetStateMapper and forwards one state per
 * Intent.
 */
package app.headphones

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import broadcast.BroadcastFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HeadphonesRepository(private val context: Context) {

    /**
     * Each read builds a new BroadcastFlow and wrapper, so separate reads give independent flows.
     */
    val flow: Flow<HeadphonesState> get() {
        return HeadsetStateFlow(
            BroadcastFlow(context, IntentFilter(Intent.ACTION_HEADSET_PLUG)).asFlow()
        )
    }

    class HeadsetStateFlow(private val flow: Flow<Intent>) : Flow<HeadphonesState> {
        override suspend fun collect(collector: FlowCollector<HeadphonesState>) {
            flow.collect(HeadsetStateMapper(collector))
        }

        private class HeadsetStateMapper(private val collector: FlowCollector<HeadphonesState>) :
            FlowCollector<Intent> {
            override suspend fun emit(intent: Intent) {
                // Anything but state 1 yields UNPLUGGED; for example, a missing extra reads as -1.
                val headphonesState = if (intent.action == Intent.ACTION_HEADSET_PLUG) {
                    // "state" is 1 when a headset is plugged in and 0 when it is unplugged.
                    when (intent.getIntExtra("state", -1)) {
                        0 -> HeadphonesState.UNPLUGGED
                        1 -> HeadphonesState.PLUGGED
                        else -> HeadphonesState.UNPLUGGED
                    }
                } else HeadphonesState.UNPLUGGED

                collector.emit(headphonesState)
            }
        }
    }
}
