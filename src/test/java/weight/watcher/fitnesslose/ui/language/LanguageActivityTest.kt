/*
 * Walks the language picker from launch to the main screen. Continue starts disabled. Tapping the
 * Deutsch row and then Continue stores de in LocaleRepository, marks the language resolved, starts
 * MainActivity and finishes the picker. The test then opens the preview for program 1, day 0 and
 * waits for a row showing the German plank name, so the stored locale is shown to reach content
 * loaded by another screen.
 */
package weight.watcher.fitnesslose.ui.language

import android.os.Looper
import android.widget.TextView
import androidx.core.view.children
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
import weight.watcher.fitnesslose.customized.R as CustomizedR
import weight.watcher.fitnesslose.customized.preview.PreviewActivity
import weight.watcher.fitnesslose.customized.preview.waitUntil
import weight.watcher.fitnesslose.ui.main.MainActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class LanguageActivityTest {

    @Test
    fun choosingALanguageStoresItContinuesToMainAndShowsTheContentInIt() {
        val context = RuntimeEnvironment.getApplication()
        val locales = AppComponent.of(context).get(LocaleRepository::class.java)
        val activity = Robolectric.buildActivity(LanguageActivity::class.java, LanguageActivity.createIntent(context, true))
            .setup().get()
        // Idling lets the list bind its rows, so the view holder at position 2 exists when it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val continueButton = activity.findViewById<android.widget.Button>(R.id.buttonContinue)
        assertFalse(continueButton.isEnabled)

        // Row 0 is the header, row 1 English, row 2 Deutsch.
        activity.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // The row click is processed before Continue is tapped, so the button acts on the
        // selection and no longer on the disabled state asserted above.
        shadowOf(Looper.getMainLooper()).idle()
        continueButton.performClick()

        assertTrue(locales.isLanguageResolved)
        assertEquals("de", locales.localeSubject.value)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)

        // Program 1's day 0 opens with the plank, whose German name the preview shows.
        val preview = Robolectric.buildActivity(PreviewActivity::class.java, PreviewActivity.createIntent(context, 0, 1)).setup().get()
        // waitUntil polls because the preview fills its list asynchronously; a row matches when
        // the text view under that id reads the German name exactly.
        waitUntil { preview.binding.recyclerView.children.any { it.findViewById<TextView>(CustomizedR.id.N)?.text == "Unterarmstütz" } }
    }
}
