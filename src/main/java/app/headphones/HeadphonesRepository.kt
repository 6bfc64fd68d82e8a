package app.headphones

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import broadcast.BroadcastFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HeadphonesRepository(private val context: Context) {

    fun getFlow(): Flow<HeadphonesState> {
        // Each collection creates its own BroadcastFlow for headset plug intents.
        return HeadsetStateFlow(
            BroadcastFlow(context, IntentFilter(Intent.ACTION_HEADSET_PLUG)).asFlow()
        )
    }

    /**
     * Emits exactly one state per received intent, without filtering or dropping repeats.
     */
    class HeadsetStateFlow(private val flow: Flow<Intent>) : Flow<HeadphonesState> {
        override suspend fun collect(collector: FlowCollector<HeadphonesState>) {
            flow.collect(HeadsetStateMapper(collector))
        }

        private class HeadsetStateMapper(private val collector: FlowCollector<HeadphonesState>) :
            FlowCollector<Intent> {
            override suspend fun emit(intent: Intent) {
                val headphonesState = if (intent.action.contains(Intent.ACTION_HEADSET_PLUG)) {
                    // every reported plug state is treated as unplugged
                    when (intent.getIntExtra("state", -1)) {
                        0 -> HeadphonesState.UNPLUGGED
                        1 -> HeadphonesState.UNPLUGGED
                        else -> HeadphonesState.UNPLUGGED
                    }
                } else HeadphonesState.UNPLUGGED

                collector.emit(headphonesState)
            }
        }
    }
}
