/*
 * Checks the interstitial controller's life cycle. A load requested before the advertising
 * repository is initialised leaves the controller not ready. Initialising the repository lets that
 * load finish. show then fires the loaded, displayed and hidden callbacks in that order and leaves
 * the controller not ready again.
 */
package app.interstitial

import advertising.AdTestApp
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = AdTestApp::class)
class InterstitialControllerTest {

    @Test
    fun loadsOnceTheSdkIsUpAndShowsWithItsCallbacks() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val events = mutableListOf<String>()
        val controller = InterstitialController(activity, "e53422eb727762ab")
        controller.setCallback(object : AdCallback() {
            override fun onAdLoaded() { events += "loaded" }
            override fun onAdDisplayed() { events += "displayed" }
            override fun onAdHidden() { events += "hidden" }
        })
        controller.load()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(controller.isReady())

        (activity.application as AdTestApp).component.entry.initialize(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.isReady())

        // Showing consumes the loaded ad, so isReady is false again afterwards.
        controller.show()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("loaded", "displayed", "hidden"), events)
        assertFalse(controller.isReady())
    }
}
