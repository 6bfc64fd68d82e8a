/*
 * Shows today's meal plan as one list. Values from the view model's dataState replace the
 * adapter's rows, values from errorState show a toast, and both hide the progress view. Meal rows
 * send track taps to trackMeal and open MealDetailsActivity with the tapped meal's id. Both flows
 * are collected in the view lifecycle's scope, so collection ends with the view and starts again
 * when onViewCreated runs for a new one. The options menu, turned on in onCreate, adds one item
 * that starts MealScheduleActivity.
 */
package weight.watcher.meal.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.meal.delegate.MealHeaderDelegate
import app.meal.delegate.MealListDelegate
import app.meal.delegate.MealListItem
import app.ui.viewBinding
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import weight.watcher.meal.R
import weight.watcher.meal.databinding.FragmentMainPlanBinding
import weight.watcher.meal.details.MealDetailsActivity
import weight.watcher.meal.schedule.MealScheduleActivity

/**
 * Today's meal plan on the main screen: the plan's week, then today's meals, each opening its
 * details and with a button that tracks it. The options menu opens the week's schedule.
 */
@AndroidEntryPoint
class DailyMealPlanFragment : Hilt_DailyMealPlanFragment(R.layout.c) {

    private val viewModel: DailyMealPlanViewModel by viewModels()
    private val binding by viewBinding(FragmentMainPlanBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the schedule item never appears.
        setHasOptionsMenu(true)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The meal delegate gets two callbacks: trackMeal, and a lambda that turns a meal id into
        // the details screen's intent.
        val adapter = ListDelegationAdapter<List<MealListItem>>(
            MealHeaderDelegate().createDelegate(),
            MealListDelegate(viewModel::trackMeal) { id ->
                startActivity(MealDetailsActivity.createIntent(requireContext(), id))
            }.createDelegate()
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        // Every emission, e.g. after a meal is tracked, replaces the whole list.
        viewModel.dataState.onEach { items ->
            binding.progressView.isVisible = false
            adapter.items = items
            adapter.notifyDataSetChanged()
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // filterNotNull skips a null error, so only an actual error shows the toast. The progress
        // view is hidden so it does not keep showing after the failure.
        viewModel.errorState.filterNotNull().onEach {
            binding.progressView.isVisible = false
            Toast.makeText(requireContext(), getString(R.string.generic_error_message), Toast.LENGTH_LONG).show()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.add(R.string.meal_schedule).setOnMenuItemClickListener {
            startActivity(Intent(requireContext(), MealScheduleActivity::class.java))
            true
        }
    }
}
