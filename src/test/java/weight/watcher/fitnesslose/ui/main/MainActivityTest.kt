/*
 * Exercises MainActivity in the state its launch helper describes, with onboarding completed and
 * English set before the activity is built. Helpers read the NavHostFragment's current destination
 * and poll a tab's RecyclerView until it has more than one row. The list is then laid out at a
 * fixed size so view holders exist for clicks. Tests cover the daily list and its preview intent,
 * the programs list, switching through tabs and drawer items, MainViewModel's rating cadence and
 * the drawer's invite chooser.
 */
package weight.watcher.fitnesslose.ui.main

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.AppRepository
import app.injection.AppComponent
import app.locale.LocaleRepository
import app.profile.ProfileRepository
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stretching.fitness.app.program.ProgramActivity
import weight.watcher.fitnesslose.R
import weight.watcher.fitnesslose.customized.preview.PreviewActivity

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Taken from the test application, so state written through it, such as onboarding and locale,
     * is in place before any activity is built.
     */
    private val component = AppComponent.of(RuntimeEnvironment.getApplication())

    /** The shell as a user sees it once onboarding is passed and a language chosen. */
    private fun launch(): MainActivity {
        component.get(ProfileRepository::class.java).setOnboardingCompleted(true)
        component.get(LocaleRepository::class.java).setLocale("en")
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** The rows of the current tab's list, once it has more than one. */
    private fun MainActivity.listed(listId: Int): RecyclerView {
        // Polls up to 200 times with 20 ms sleeps, about four seconds plus looper time; a single
        // row is not taken as loaded.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            val list = findViewById<RecyclerView>(listId)
            // Measuring and laying out at 1080 by 5000 gives the list room to create holders for
            // the rows the tests click, such as positions 1 and 3.
            if ((list?.adapter?.itemCount ?: 0) > 1) return list.apply { measure(1080, 5000); layout(0, 0, 1080, 5000) }
            Thread.sleep(20)
        }
        throw AssertionError("nothing listed")
    }

    /**
     * Reads the id of the nav graph destination now shown; the !! throws if the controller has no
     * destination yet.
     */
    private fun MainActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController.currentDestination!!.id

    @Test
    fun dailyTabListsTheDaysAndOpensTheTappedDaysPreview() {
        val activity = launch()
        assertEquals(R.id.exerciseContainerFragment, activity.destination())
        val list = activity.listed(R.id.recyclerView)
        // The header row, the ad, then days 01 to 10 of the profile's program (weight_loss_beginner, id 10).
        assertEquals(12, list.adapter!!.itemCount)

        // Position 3 is the second day row (header at 0, ad at 1, day 01 at 2), which createIntent
        // receives as day 1 of program 10 since days count from 0.
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        val expected = PreviewActivity.createIntent(activity, 1, 10)
        assertEquals(expected.component, started.component)
        // Extras are compared value by value over the expected keys only, so extra keys on the
        // started intent would not fail this check.
        assertEquals(expected.extras!!.keySet().map { expected.extras!!.get(it) }, expected.extras!!.keySet().map { started.extras!!.get(it) })
        // The preview opens over the shell, so Back returns to it.
        assertEquals(0, started.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }

    @Test
    fun programsTabListsTheProgramsAndOpensTheTappedOne() {
        val activity = launch()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.programsFragment
        assertEquals(R.id.programsFragment, activity.destination())
        val list = activity.listed(R.id.recycler_view)
        // Six headers over 28 programs, and the ad after the first program.
        assertEquals(35, list.adapter!!.itemCount)

        // Position 1 is the first program, directly under the first header and before the ad, so
        // ProgramActivity is expected with id 1.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        // Comparing the toUri(0) strings checks action, component and extras in one assertion.
        assertEquals(ProgramActivity.createIntent(activity, 1).toUri(0), started.toUri(0))

        // The interstitial shown on the tab change closes without closing the shell.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun switchesBetweenTheTabsAndTheDrawersDestinations() {
        val activity = launch()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // The looper is idled after each selection so the tab change has been handled before the
        // destination is read.
        for (tab in listOf(R.id.leaderboardFragment, R.id.profileFragment, R.id.programsFragment)) {
            tabs.selectedItemId = tab
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(tab, activity.destination())
        }
        val drawer = activity.findViewById<NavigationView>(R.id.navigationView).menu
        // performIdentifierAction runs the menu item's action as a tap would, without opening the
        // drawer.
        drawer.performIdentifierAction(R.id.navigation_mealplan, 0)
        assertEquals(R.id.weightFlowFragment, activity.destination())
        drawer.performIdentifierAction(R.id.navigation_exercises, 0)
        assertEquals(R.id.exerciseContainerFragment, activity.destination())
    }

    @Test
    fun reviewIsAskedForOnEverySecondStartUntilRated() {
        val viewModel = component.get(MainViewModel::class.java)
        // On a fresh view model the first four calls alternate false and true, so the prompt falls
        // on every second start; after setRated every later call returns false.
        assertEquals(listOf(false, true, false, true), List(4) { viewModel.isNeedToShowRating() })
        viewModel.setRated()
        assertEquals(listOf(false, false, false), List(3) { viewModel.isNeedToShowRating() })
    }

    @Test
    fun drawerInviteSharesTheAppsLink() {
        val activity = launch()
        activity.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.navigation_invite, 0)
        val started = shadowOf(activity).nextStartedActivity
        // The invite is wrapped in a chooser; the link is the EXTRA_TEXT of the inner intent under
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, started.action)
        val shared = started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(component.get(AppRepository::class.java).getAppShareUrl(), shared.getStringExtra(Intent.EXTRA_TEXT))
    }
}
