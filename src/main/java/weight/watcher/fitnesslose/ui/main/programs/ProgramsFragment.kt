/*
 * Shows program bundles in a RecyclerView by feeding the view model's flow into a delegation
 * adapter, and opens ProgramActivity when an item is tapped. The programs, header and layout
 * delegates share one adapter. Each emission hides the progress bar and replaces the whole list.
 * Collection is tied to the view lifecycle.
 */
package weight.watcher.fitnesslose.ui.main.programs

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.viewBinding
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.lannera.trainer.fit.db.captug.entities.ProgramBundleEntity
import stretching.fitness.app.program.ProgramActivity
import app.program.LayoutDelegate
import app.program.ProgramHeaderDelegate
import app.program.ProgramsDelegate
import weight.watcher.fitnesslose.R
import weight.watcher.fitnesslose.databinding.FragmentProgramsBinding

@AndroidEntryPoint
class ProgramsFragment : Hilt_ProgramsFragment(R.layout.fragment_programs) {

    private val viewModel: ProgramsViewModel by viewModels()
    private val binding by viewBinding(FragmentProgramsBinding::bind)

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Change animations are off so that full-list refreshes don't cross-fade every visible
            // row.
            recyclerView.itemAnimator = DefaultItemAnimator().apply {
                supportsChangeAnimations = false
            }
            // Predictive item animations are disabled, so each refresh is laid out without a
            // pre-layout pass.
            recyclerView.layoutManager = object : LinearLayoutManager(requireContext(), VERTICAL, false) {
                override fun supportsPredictiveItemAnimations() = false
            }
        }

        // Declared as a local function so it can be passed by reference to ProgramsDelegate; it
        // launches ProgramActivity with the tapped bundle's id.
        fun onItemClicked(item: ProgramBundleEntity) {
            requireContext().also { context ->
                startActivity(
                    ProgramActivity.createIntent(
                        context, item.id
                    )
                )
            }
        }

        val adapter = ListDelegationAdapter(
            ProgramsDelegate(::onItemClicked).createDelegate(),
            ProgramHeaderDelegate().createDelegate(),
            LayoutDelegate().createDelegate(),
        )
        binding.recyclerView.adapter = adapter

        // Collected in viewLifecycleOwner's scope rather than the fragment's, so collection is
        // cancelled when the view is destroyed and the binding is not touched afterwards.
        viewModel.getData(requireActivity())
            .onEach { data ->
                binding.progressBar.isVisible = false
                // Every emission replaces the items wholesale, which is why notifyDataSetChanged
                // is used and its lint warning is suppressed above.
                adapter.setItems(data.toList())
                adapter.notifyDataSetChanged()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

    }

}
