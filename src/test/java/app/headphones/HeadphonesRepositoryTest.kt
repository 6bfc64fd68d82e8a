/*
 * Checks how HeadphonesRepository maps headset-plug broadcasts to states. A state extra of 1
 * becomes PLUGGED and 0 becomes UNPLUGGED. A sticky broadcast sent before collection starts is not
 * emitted.
 */
package app.headphones

import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HeadphonesRepositoryTest {

    @Test
    fun plugStateMapsToHeadphonesState() {
        val context = RuntimeEnvironment.getApplication()
        val states = mutableListOf<HeadphonesState>()
        // Unconfined runs the collector on this thread up to its first suspension, so collection
        // has started before the broadcasts are sent. take(2) ends it after both states.
        CoroutineScope(Dispatchers.Unconfined).launch {
            HeadphonesRepository(context).flow.take(2).toList(states)
        }
        context.sendBroadcast(Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1))
        context.sendBroadcast(Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(HeadphonesState.PLUGGED, HeadphonesState.UNPLUGGED), states)
    }

    @Test
    fun lastPlugStateBeforeCollectingIsNotReplayed() {
        val context = RuntimeEnvironment.getApplication()
        // Sent as sticky, so the state stays with the system and a receiver registered later would
        // normally get it at once; the empty list shows the flow does not pass it on.
        context.sendStickyBroadcast(Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0))
        shadowOf(Looper.getMainLooper()).idle()
        val states = mutableListOf<HeadphonesState>()
        CoroutineScope(Dispatchers.Unconfined).launch {
            HeadphonesRepository(context).flow.toList(states)
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(emptyList<HeadphonesState>(), states)
    }
}
