/*
 * Walks the onboarding pager to its paywall and through each way out of it. The activity is built
 * as a field, so each test starts on a fresh onboarding screen. page() finds each page's fragment
 * by the f-plus-position tag. runToPaywall taps through the first two pages and idles on virtual
 * time until page 3 is current. assertEndsOnMain checks that MainActivity starts, onboarding
 * finishes and is recorded as passed. Adapty's test switch decides whether a purchase counts as
 * paid and is reset after each test.
 */
package weight.watcher.fitnesslose.ui.onboarding

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.injection.AppComponent
import app.injection.TestApp
import app.paywall.Paywall
import app.profile.ProfileRepository
import com.adapty.Adapty
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import weight.watcher.fitnesslose.R
import weight.watcher.fitnesslose.ui.main.MainActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class OnboardingActivityTest {
    /**
     * A getter, so each use looks the component up from the application anew.
     */
    private val component get() = AppComponent.of(RuntimeEnvironment.getApplication())
    private val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()

    @After
    fun unpaid() = Adapty.setPaidForTest(false)

    /**
     * idleFor advances the looper's clock, so posts delayed by up to the given seconds run without
     * the test waiting in real time.
     */
    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS)

    /** The view of onboarding page [position], as the pager's adapter tags it. */
    private fun page(position: Int) = activity.supportFragmentManager.findFragmentByTag("f$position")!!.requireView()

    private fun click(position: Int, id: Int) = page(position).findViewById<View>(id).performClick()

    /** Welcome and focus are passed by their buttons, generating moves on by itself: the paywall shows. */
    private fun runToPaywall() {
        click(0, R.id.signUpButton)
        idle()
        click(1, R.id.arm_view)
        click(1, R.id.signUpButton)
        // Five seconds covers the generating page, which moves to the paywall on its own.
        idle(5)
    }

    private fun assertEndsOnMain() {
        idle()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        assertTrue(component.get(ProfileRepository::class.java).isOnboardingPassed)
    }

    @Test
    fun pagesLeadToThePaywallAndClosingItEndsOnMain() {
        runToPaywall()
        assertEquals(3, activity.findViewById<ViewPager2>(R.id.viewPager).currentItem)
        assertTrue(page(3).findViewById<TextView>(R.id.priceLabel).text.contains("$9.99"))
        // Reaching the paywall alone does not mark onboarding passed; leaving it does, as
        // assertEndsOnMain checks.
        assertFalse(component.get(ProfileRepository::class.java).isOnboardingPassed)

        click(3, R.id.closeButton)
        assertEndsOnMain()
    }

    @Test
    fun unpaidPurchaseEndsOnboardingWithoutPremium() {
        runToPaywall()
        click(3, R.id.trialButton)
        assertEndsOnMain()
        // With the test switch off, the trial tap still ends onboarding but leaves the premium
        // flag false.
        assertFalse(component.get(Paywall::class.java).premiumFlag.load())
    }

    @Test
    fun paidPurchaseMakesUserPremium() {
        Adapty.setPaidForTest(true)
        runToPaywall()
        click(3, R.id.trialButton)
        assertEndsOnMain()
        assertTrue(component.get(Paywall::class.java).premiumFlag.load())
    }
}
