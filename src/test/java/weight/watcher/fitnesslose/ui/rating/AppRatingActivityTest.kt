/*
 * Checks where the rating screen sends a user. rate() taps the chosen star and Send, asserts the
 * screen finishes and the profile is marked rated, and returns the data URI of the started
 * activity. Five stars lead to the market URI for this package, two stars to the survey URL from
 * resources.
 */
package weight.watcher.fitnesslose.ui.rating

import android.net.Uri
import app.injection.TestApp
import app.profile.ProfileRepository
import app.injection.AppComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import weight.watcher.fitnesslose.R

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class AppRatingActivityTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Taps star [stars] and Send; returns the address of the page that opens. */
    private fun rate(stars: Int): Uri {
        val activity = Robolectric.buildActivity(AppRatingActivity::class.java).setup().get()
        // Stars count from 1, so star 5 picks index 4 of the id list; a count outside 1 to 5
        // throws.
        activity.findViewById<android.view.View>(listOf(R.id.star_1, R.id.star_2, R.id.star_3, R.id.star_4, R.id.star_5)[stars - 1]).performClick()
        activity.findViewById<android.view.View>(R.id.clickSend).performClick()
        assertTrue(activity.isFinishing)
        assertTrue(AppComponent.of(context).get(ProfileRepository::class.java).isRated)
        return shadowOf(activity).nextStartedActivity.data!!
    }

    @Test
    fun fiveStarsOpenTheStorePage() {
        assertEquals("market://details?id=${context.packageName}", rate(5).toString())
    }

    @Test
    fun twoStarsOpenTheFeedbackForm() {
        assertEquals(context.getString(R.string.survey_url), rate(2).toString())
    }
}
