/*
 * Shows a scrollable meal schedule. The view model's list flow feeds a delegation adapter with
 * three row delegates: a week header, day headers and meals. Tapping a meal opens its details
 * screen. The first list emission hides the progress view, and each list replaces the previous one
 * in full. A nested decoration pads the bottom of the last row by the system bar inset, and the
 * insets listener keeps that value current. A non-null error shows a toast and closes the screen.
 */
package weight.watcher.meal.schedule

import app.meal.adapter.DailyMealPlanHeaderDelegate
import app.meal.adapter.MealScheduleDayHeaderDelegate
import app.meal.adapter.MealScheduleItemDelegate
import app.meal.adapter.MealScheduleListItem
import android.graphics.Rect
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsCompat.Type
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.passThrough as identity
import app.ui.setInsetsListener
import app.ui.setMarginsWithInsets
import weight.watcher.meal.R
import weight.watcher.meal.databinding.ActivityMealScheduleBinding
import weight.watcher.meal.details.MealDetailsActivity

@AndroidEntryPoint
class MealScheduleActivity : Hilt_MealScheduleActivity() {
    /**
     * Assigned at the start of onCreate, before any code reads it.
     */
    private lateinit var binding: ActivityMealScheduleBinding
    private val viewModel: MealScheduleViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMealScheduleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setMarginsWithInsets(0, 0, 0)

        val delegationAdapter = ListDelegationAdapter<List<MealScheduleListItem>>(
            DailyMealPlanHeaderDelegate().createAdapterDelegate(),
            MealScheduleDayHeaderDelegate().createAdapterDelegate(),
            MealScheduleItemDelegate { id ->
                startActivity(MealDetailsActivity.createIntent(this, id))
            }.createAdapterDelegate()
        )

        binding.recyclerView.apply {
            // Turning off change animations stops rebound rows from cross-fading when a new list
            // arrives.
            itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
            layoutManager = LinearLayoutManager(
                this@MealScheduleActivity,
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = delegationAdapter
            // The offset stays 0 until the first insets pass supplies the real bottom bar height.
            val decoration = SpacingDecoration(0)
            addItemDecoration(decoration)
            // Keep the last item clear of the system bars
            setInsetsListener { _, insets, _ ->
                with(insets.getInsets(Type.systemBars())) {
                    decoration.updateOffset(bottom)
                }
                // Offsets are only read during layout, so without this the new bottom padding
                // would not show until some later relayout.
                binding.recyclerView.invalidateItemDecorations()
                insets.identity()
            }
        }

        viewModel.dataState.onEach { newState ->
            binding.progressView.isGone = true
            // The whole list is swapped and rebound because the adapter does no diffing.
            delegationAdapter.setItems(newState)
            delegationAdapter.notifyDataSetChanged()
        }.launchIn(lifecycleScope)

        // Skipping null ignores the initial empty state, so only a real failure reaches the toast,
        // and finish ends the screen after the first one.
        viewModel.errorState.filterNotNull().onEach {
            Toast.makeText(this, getString(R.string.generic_error_message), Toast.LENGTH_LONG).show()
            finish()
        }.launchIn(lifecycleScope)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow closes the screen, but the result still comes from the superclass.
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    // Adds bottom spacing below the last item only
    inner class SpacingDecoration(var offset: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Only the row at the last adapter position gets the offset, so with 5 items only
            // position 4 is padded. The adapter must already be attached here.
            if (parent.adapter!!.itemCount - 1 == parent.getChildAdapterPosition(view)) {
                outRect.bottom = offset
            }
        }

        /**
         * This only stores the value. The caller must invalidate decorations for it to take
         * effect.
         */
        fun updateOffset(offset: Int) {
            this.offset = offset
        }
    }
}
