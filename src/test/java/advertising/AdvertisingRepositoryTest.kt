/*
 * Checks that, with the default locale set to Germany, initialising the repository and asking for
 * consent ends with the consent-requested flag stored in the ads-prefs preferences.
 */
package advertising

import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = AdTestApp::class)
class AdvertisingRepositoryTest {
    /**
     * Saved when the test is constructed, so restoreLocale can put the default back after each
     * test; Locale.setDefault changes the whole process.
     */
    private val locale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    @Test
    fun asksForConsentWhereItAppliesAndRemembersIt() {
        Locale.setDefault(Locale.GERMANY)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val repository = (activity.application as AdTestApp).component.entry
        repository.initialize(activity)
        repository.showConsentIfNecessary(activity)
        val prefs = activity.getSharedPreferences("ads-prefs", Context.MODE_PRIVATE)
        // Polls up to 200 times, idling the main looper and sleeping 10 ms between checks, so it
        // waits about two seconds before the final assert fails.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (prefs.getBoolean("consent-requested", false)) return
            Thread.sleep(10)
        }
        assertTrue(prefs.getBoolean("consent-requested", false))
    }
}
