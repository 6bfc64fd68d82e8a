/*
 * Robolectric test of MoPubOfferActivity. After setup and one idle, the offer sits as the first
 * child of R.id.j and R.id.z is gone. A click on R.id.h does not finish the screen at once; it
 * finishes only after the main looper runs again.
 */
package weight.watcher.ads

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MoPubOfferActivityTest {

    @Test
    fun showsTheNativeOfferAndClosesThroughTheInterstitial() {
        val activity = Robolectric.buildActivity(MoPubOfferActivity::class.java).setup().get()
        // Work posted while the activity starts runs here, before its views are read.
        shadowOf(Looper.getMainLooper()).idle()
        val ad = activity.findViewById<ViewGroup>(R.id.j).getChildAt(0)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.z).visibility)

        ad.findViewById<View>(R.id.h).performClick()
        assertFalse(activity.isFinishing) // the ready interstitial is shown first; its close finishes the screen
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
