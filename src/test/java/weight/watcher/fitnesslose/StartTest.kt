package weight.watcher.fitnesslose

import android.app.AlarmManager
import app.ads.InstallmentPrefs
import app.injection.AppComponent
import app.profile.ProfileRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import weight.watcher.fitnesslose.ui.language.LanguageActivity
import weight.watcher.fitnesslose.ui.main.MainActivity
import weight.watcher.fitnesslose.ui.onboarding.OnboardingActivity

/** The app's start as its host runs it: the Application from the manifest, then the launcher. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun firstRunStartsWholeAndRoutesToOnboardingThenPastIt() {
        val app = RuntimeEnvironment.getApplication() as WeightApplication
        // onCreate ran whole: the injected tracker started, the first launch was stored and the
        // reminder was set.
        assertNotNull(app.analyticsModule)
        assertTrue(InstallmentPrefs.getInstallmentTime(app) > 0)
        assertNotNull(shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm)

        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launcher.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        assertEquals(OnboardingActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)

        // Once onboarding has passed (as closing its paywall records), the next start skips it and
        // asks for the language.
        AppComponent.of(app).get(ProfileRepository::class.java).setOnboardingCompleted(true)
        val next = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        assertEquals(LanguageActivity::class.java.name, shadowOf(next).nextStartedActivity.component!!.className)
    }
}
