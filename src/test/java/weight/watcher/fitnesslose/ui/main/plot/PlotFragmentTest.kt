/*
 * Tests the weight screen. enterTodaysWeight hosts a PlotFragment and taps the first list row,
 * which opens the ChangeWeightFragment dialog as a child fragment. The caller then sets the number
 * picker, and the helper taps done and waits until the dialog is gone and today's label has text.
 * Two tests then check the label and the chart, and a third calls ChartRange.createEntries
 * directly on two entries that straddle midnight. Every wait goes through await.
 */
package weight.watcher.fitnesslose.ui.main.plot

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.injection.TestApp
import app.weight.chart.ChartRange
import com.github.mikephil.charting.charts.LineChart
import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import weight.watcher.base.personal.entities.WeightEntry
import weight.watcher.fitnesslose.R
import weight.watcher.fitnesslose.ui.main.plot.change.ChangeWeightFragment

/** The default locale is en-US, so weights are entered and shown in pounds and stored in kilograms. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class PlotFragmentTest {
    /**
     * One fragment per test instance, and list is lazy because the fragment has no view until
     * enterTodaysWeight adds it.
     */
    private val fragment = PlotFragment()
    private val list by lazy { fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView) }

    private fun enterTodaysWeight(enter: (NumberPicker) -> Unit) {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        await { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        await { fragment.childFragmentManager.fragments.any { it is ChangeWeightFragment && it.view != null } }
        // single() also asserts the dialog is the only child fragment at this point.
        val dialog = fragment.childFragmentManager.fragments.single() as ChangeWeightFragment
        val picker = dialog.requireView().findViewById<NumberPicker>(R.id.pickerPrimaryView)
        // A positive value shows the picker holds the preset weight before the caller overwrites
        // it.
        await { picker.value > 0 }
        enter(picker)
        dialog.requireView().findViewById<Button>(R.id.doneButton).performClick()
        await { fragment.childFragmentManager.fragments.isEmpty() && todaysLabel().text.isNotEmpty() }
    }

    private fun todaysLabel() = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.weightLabel)

    private fun chartWeights() = fragment.requireView().findViewById<LineChart>(R.id.lineChart).data!!.dataSets[0].values.map { it.y }

    @Test
    fun savesAnEnteredWeightToTheListAndTheChart() {
        // 165 pounds is about 74.8 kg, which the chart shows as 75, so the stored value comes out
        // in whole kilograms.
        enterTodaysWeight { it.value = 165 }
        assertEquals("165 pounds", todaysLabel().text)
        await { chartWeights() == listOf(75f) }
    }

    @Test
    fun anEmptyEntryKeepsThePresetWeight() {
        // With the text field cleared, done keeps the preset: 70 kg is about 154.3 pounds, shown
        // as 154.
        enterTodaysWeight { picker -> picker.children.filterIsInstance<EditText>().single().setText("") }
        assertEquals("154 pounds", todaysLabel().text)
    }

    @Test
    fun eachRangePlotsALastEntryEarlierInTheDayThanTheFirst() {
        // Monday 31 January, 20:00, then Tuesday 1 February, 08:00.
        val entries = listOf(WeightEntry(1, 70, GregorianCalendar(2022, 0, 31, 20, 0)), WeightEntry(2, 71, GregorianCalendar(2022, 1, 1, 8, 0)))
        // Each range must keep the later entry last with y 71, even though its hour of day, 8, is
        // earlier than the first entry's 20; the class name labels which range failed.
        listOf(ChartRange.HourRange, ChartRange.WeekRange, ChartRange.MonthRange, ChartRange.YearRange)
            .forEach { assertEquals(it.javaClass.simpleName, 71f, it.createEntries(entries).last().y) }
    }

    /**
     * Idles the looper every 20 ms for up to 10 seconds; the final assertEquals turns a timeout
     * into a failure instead of letting the test run on.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(true, condition())
    }
}
