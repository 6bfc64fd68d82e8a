/*
 * Shows a vertical list of exercises in a bottom sheet and, when one is tapped, adds it to a given
 * day of a given program and then closes. newInstance puts the day and program into the arguments.
 * onViewCreated passes them to InsertViewModel before it wires up the list. The rows come from the
 * view model's dataState flow, collected in the view's lifecycle scope. A tap launches a coroutine
 * that waits for addToDay to finish before dismissing, and the binding exists only between
 * onCreateView and onDestroyView.
 */
package weight.watcher.fitnesslose.customized.insert

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.exercise.ExerciseDelegate
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.lannera.trainer.fit.db.captug.entities.ExerciseQueryDto
import weight.watcher.fitnesslose.customized.R
import weight.watcher.fitnesslose.customized.databinding.FragmentInsertWorkoutBinding

@AndroidEntryPoint
class InsertFragment : Hilt_InsertFragment() {

    private var _binding: FragmentInsertWorkoutBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only use it from view
     * callbacks.
     */
    private val binding get() = _binding!!

    private val viewModel: InsertViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentInsertWorkoutBinding.inflate(
        inflater,
        container,
        false
    ).also { _binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding lets the view tree be freed while the fragment instance itself
        // lives on.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        // Must run before any tap, because addToDay suspends until these values arrive; calls
        // after a recreation keep the first values.
        viewModel.initialize(
            day = requireArguments().getInt(ARG_DAY),
            program = requireArguments().getLong(ARG_PROGRAM)
        )

        val linearLayoutManager = LinearLayoutManager(
            /* context = */ requireContext(),
            /* orientation = */ RecyclerView.VERTICAL,
            /* reverseLayout = */false
        )

        binding.recyclerView.addItemDecoration(
            object : ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    when {
                        // Only adapter position 0 gets the extra top space; every other item keeps
                        // the default zero offsets.
                        parent.getChildAdapterPosition(view) == 0 -> {
                            outRect.top = resources.getDimensionPixelSize(R.dimen.list_top_offset)
                        }
                    }
                }
            }
        )

        binding.recyclerView.itemAnimator = DefaultItemAnimator().apply {
            // Stops the default animator from cross-fading rows that are reported as changed.
            supportsChangeAnimations = false
        }
        binding.recyclerView.layoutManager = linearLayoutManager
        val adapter =
            ListDelegationAdapter<List<ExerciseQueryDto>>(
                ExerciseDelegate {
                    // Runs in the view's lifecycle scope, so the insert is cancelled if the view
                    // is destroyed first.
                    viewLifecycleOwner.lifecycleScope.launch {
                        viewModel.addToDay(it)
                        // Skips dismiss when the view was torn down while addToDay was running.
                        if (coroutineContext.isActive) {
                            dismiss()
                        }
                    }
                }.createDelegate()
            )
        binding.recyclerView.adapter = adapter
        viewModel.dataState.onEach {
            // Each emission replaces the whole list with a copy and rebinds every row, so the
            // screen always mirrors the latest list.
            adapter.setItems(it.toMutableList())
            adapter.notifyDataSetChanged()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        private const val ARG_PROGRAM = ":arg:program"
        private const val ARG_DAY = ":arg:day"

        /**
         * Both values are kept in the arguments so they survive recreation; day is read back with
         * getInt and program with getLong, matching these put calls.
         */
        fun newInstance(day: Int, program: Long): BottomSheetDialogFragment {
            return InsertFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_PROGRAM, program)
                    putInt(ARG_DAY, day)
                }
            }
        }
    }
}
