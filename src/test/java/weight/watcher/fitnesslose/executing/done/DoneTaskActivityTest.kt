/*
 * Drives the done-task screen under Robolectric. The test taps a difficulty button and checks the
 * stored difficulty. It then taps share in the fragment tagged finishing_fragment and compares the
 * shared text with the repository's link. Finally it opens the screen again and expects that
 * fragment to be absent, which relies on state left by the first launch within the same test.
 */
package weight.watcher.fitnesslose.executing.done

import android.content.Intent
import android.os.Looper
import android.view.View
import app.AppRepository
import app.injection.AppComponent
import app.injection.TestApp
import app.profile.Difficulty
import app.profile.ProfileRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import weight.watcher.fitnesslose.executing.R

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class DoneTaskActivityTest {

    /**
     * Builds and fully starts the activity, then drains the main looper so work posted during
     * setup has run before the test looks for views or fragments.
     */
    private fun open() = Robolectric.buildActivity(DoneTaskActivity::class.java).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun storesTheDifficultyAndOffersToShareTheFirstResultOnly() {
        val activity = open()
        activity.findViewById<View>(R.id.buttonFourth)!!.performClick()
        assertEquals(Difficulty.HARD, AppComponent.of(activity).get(ProfileRepository::class.java).getDifficulty())

        val sharing = activity.supportFragmentManager.findFragmentByTag("finishing_fragment")!!
        sharing.requireView().findViewById<View>(R.id.buttonShare)!!.performClick()
        // Sharing goes through a chooser, so the text sits on the inner intent carried under
        // EXTRA_INTENT, not on the started intent itself.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(AppComponent.of(activity).get(AppRepository::class.java).getSharingLink(), shared.getStringExtra(Intent.EXTRA_TEXT))

        assertNull(open().supportFragmentManager.findFragmentByTag("finishing_fragment"))
    }
}
