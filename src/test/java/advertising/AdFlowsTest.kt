/*
 * Checks the ad flows on a started AppCompatActivity under Robolectric. Each native flow must emit
 * one view whose first child binds with the expected layout binding. The banner built with an
 * empty unit must emit a single null. The offer layouts must inflate through their bindings.
 */
package advertising

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import weight.watcher.ads.databinding.*

@RunWith(RobolectricTestRunner::class)
@Config(application = AdTestApp::class)
class AdFlowsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    // Initialises the repository from AdTestApp, then launches the collector. Idling the main
    // looper runs all queued work, so the returned list holds only what was emitted by that point.
    private fun collect(flow: Flow<View?>): List<View?> {
        (activity.application as AdTestApp).component.entry.initialize(activity)
        val emitted = mutableListOf<View?>()
        activity.lifecycleScope.launch { flow.collect { emitted += it } }
        shadowOf(Looper.getMainLooper()).idle()
        return emitted
    }

    @Test
    fun exitScreenNativeEmitsItsTemplateOnLoad() {
        val emitted = collect(ByeScreenLargeNative(activity).createNativeAdFlow())
        assertEquals(1, emitted.size)
        // bind throws when the child lacks a view that the binding needs, so a successful bind is
        // the check; the inflate calls below check the offer layouts the same way.
        ByeStaticNativeBinding.bind((emitted[0] as ViewGroup).getChildAt(0))
    }

    @Test
    fun listNativeEmitsItsTemplateOnLoad() {
        val emitted = collect(NativeAdFlow(activity).nativeFlow())
        ItemMainScreenNativeStaticBinding.bind((emitted.single() as ViewGroup).getChildAt(0))
    }

    @Test
    fun bannerEmitsNullWhenItCannotLoad() {
        assertNull(collect(BannerAdFlow(activity, "").bannerFlow()).single())
    }

    @Test
    fun offerTemplatesHoldTheViewsTheirBindingsNeed() {
        val inflater = activity.layoutInflater
        MopubItemStubBinding.inflate(inflater)
        StaticOfferFirstLayoutBinding.inflate(inflater)
        StaticOfferSecondLayoutBinding.inflate(inflater)
        StaticOfferThirdLayoutBinding.inflate(inflater)
        StaticOfferFourthLayoutBinding.inflate(inflater)
        StaticOfferFifthLayoutBinding.inflate(inflater)
    }
}
