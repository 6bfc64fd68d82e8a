package weight.watcher.fitnesslose.ui.language

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.injection.AppComponent
import app.injection.TestApp
import app.locale.LocaleRepository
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
class LanguageActivityTest {

    @Test
    fun choosingALanguageStoresItAndContinuesToMain() {
        val context = RuntimeEnvironment.getApplication()
        val locales = AppComponent.of(context).get(LocaleRepository::class.java)
        val activity = Robolectric.buildActivity(LanguageActivity::class.java, LanguageActivity.createIntent(context, true))
            .setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val continueButton = activity.findViewById<android.widget.Button>(R.id.buttonContinue)
        assertFalse(continueButton.isEnabled)

        // Row 0 is the header, row 1 English.
        activity.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        continueButton.performClick()

        assertTrue(locales.isLanguageResolved)
        assertEquals("en", locales.localeSubject.value)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
