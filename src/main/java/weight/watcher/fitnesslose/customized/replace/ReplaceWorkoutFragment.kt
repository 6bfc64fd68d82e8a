/*
 * Shows a bottom sheet that lists exercises to pick as a replacement for a workout on a given
 * program day. The factory stores the workout, day and program ids in the arguments. onViewCreated
 * reads them back and passes them to the view model before it collects any flows. Emissions of
 * dataState fill the exercise list, and emissions of currentState show the preview image and
 * title. Tapping an item runs replaceWorkout in the view's lifecycle scope and then closes the
 * sheet.
 */
package weight.watcher.fitnesslose.customized.replace

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dagger.hilt.android.AndroidEntryPoint

import exercise.replace.ReplaceExerciseAdapter

import app.image.RequestOptionsFactory

import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import ru.lannera.trainer.fit.db.captug.entities.ExerciseQueryDto

import weight.watcher.fitnesslose.customized.R
import weight.watcher.fitnesslose.customized.databinding.FragmentReplaceWorkoutBinding

@AndroidEntryPoint
class ReplaceWorkoutFragment : Hilt_ReplaceWorkoutFragment() {


    companion object Factory {
        private const val ARG_OLD_WORKOUT_ID = ":arg:old:id"
        private const val ARG_PROGRAM = ":arg:program"
        private const val ARG_DAY = ":arg:day"

        /**
         * The value types here must match the getters in onViewCreated: getInt for the workout and
         * day ids, getLong for the program id. A mismatched getter makes Bundle return its default
         * of 0.
         */
        fun newInstance(oldWorkoutId: Int, day: Int, program: Long): BottomSheetDialogFragment = ReplaceWorkoutFragment().apply {
            arguments = bundleOf(ARG_PROGRAM to program, ARG_DAY to day, ARG_OLD_WORKOUT_ID to oldWorkoutId)
        }
    }

    private val viewModel by viewModels<ReplaceWorkoutViewModel>()

    private var _binding: FragmentReplaceWorkoutBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReplaceWorkoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy, which the fragment can outlive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Runs on each view creation, before the flows below start collecting.
        viewModel.initialize(
            workoutId = requireArguments().getInt(ARG_OLD_WORKOUT_ID),
            dayId = requireArguments().getInt(ARG_DAY),
            programId = requireArguments().getLong(ARG_PROGRAM)
        )



        val manager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        binding.recyclerView.addItemDecoration(
            object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Only the first adapter item gets the top gap. A view being removed reports
                    // NO_POSITION (-1), so it gets no offset.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.top = resources.getDimensionPixelSize(R.dimen.list_top_offset)
                    }
                }
            }
        )
        // Change animations are turned off because every update rebinds the whole list through
        // notifyDataSetChanged.
        binding.recyclerView.itemAnimator = DefaultItemAnimator().apply {
            supportsChangeAnimations = false
        }
        binding.recyclerView.layoutManager = manager


        // The launch is tied to the view lifecycle, so destroying the view cancels it and skips
        // the dismiss.
        val listener: ((ExerciseQueryDto) -> Unit) = {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.replaceWorkout(it)
                // Dismiss only if the coroutine was not cancelled while replacing
                if (isActive) {
                    dismiss()
                }
            }
        }

        val adapter = ListDelegationAdapter(
            ReplaceExerciseAdapter(listener).createDelegate(),
        )

        binding.recyclerView.adapter = adapter

        viewModel.dataState.onEach {
            // The adapter does no diffing, so each emission replaces the items and redraws every
            // row.
            adapter.setItems(it.toList())
            adapter.notifyDataSetChanged()
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.currentState.onEach {
            // Each new state starts a fresh Glide load into previewView, which replaces any
            // earlier request on that view.
            Glide.with(requireContext()).asBitmap().load(it.imageUrl).transition(RequestOptionsFactory.create())
                .into(binding.previewView)

            binding.titleView.setText(it.name)
        }.launchIn(viewLifecycleOwner.lifecycleScope)


    }
}
