/*
 * Shows a program preview screen with a collapsing header (image, title, description) and a list
 * of program entries, where tapping a day row opens a preview or shows a message. The program id
 * comes from the extra set by createIntent and goes to the view model, whose programState and
 * dataState flows, collected in the lifecycle scope, drive the header and the list. A shared
 * counter decides whether an interstitial ad is loaded on this opening. While that ad is ready,
 * Back and Up show it instead of leaving, and closing the ad finishes the activity. System bar
 * insets are applied by hand to margins and paddings.
 */
package stretching.fitness.app.program

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import adcounter.AdDisplayCounter
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.bumptech.glide.Glide as ImageLoader
import app.interstitial.AdCallback
import app.interstitial.InterstitialController
import java.util.Locale
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.program.selection.ProfileRepository
import app.program.selection.ProgramItemDelegateFactory
import app.program.selection.ProgramWeekDelegate
import stretching.fitness.app.program.databinding.ActivityProgramPreviewBinding
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.ui.setInsetsListener
import weight.watcher.fitnesslose.customized.preview.PreviewActivity

class ProgramActivity : Hilt_ProgramActivity() {

    private val viewModel: ProgramViewModel by viewModels()
    /**
     * Stays null unless this opening passed the counter check, so every use goes through safe
     * calls.
     */
    private var interstitialController: InterstitialController? = null

    lateinit var binding: ActivityProgramPreviewBinding

    /**
     * With a ready ad, Back shows it and leaves finishing to onAdHidden; otherwise Back behaves
     * normally.
     */
    override fun onBackPressed() {
        if (interstitialController?.isReady() == true) {
            interstitialController?.show()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProgramPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Falls back to 0 when the extra is absent.
        val programId = intent.getLongExtra(ARG_PROGRAM, 0)
        // The interstitial is created only when the shared counter is a multiple of 3 (0, 3, 6…).
        if (AdDisplayCounter.count % 3 == 0) {
            interstitialController = InterstitialController(this, "YOUR_INTERSTITIAL_AD_UNIT_ID")
            interstitialController?.setCallback(object : AdCallback() {
                override fun onAdHidden() {
                    super.onAdHidden()
                    // Closing the ad is what finally exits the screen after Back or Up showed it.
                    finish()
                }
            })
            interstitialController?.load()
        }
        // The counter is incremented after the check, so counts 0, 1 and 2 give one ad, then no ad
        // twice, and count 3 gives an ad again.
        AdDisplayCounter.count++

        viewModel.initialize(programId)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        // Runs on each insets dispatch and returns the insets unchanged after moving views clear
        // of the system bars.
        binding.coordinatorView.setInsetsListener { _, insets, _ ->
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            (binding.toolbar.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = systemInsets.top
                // Reassigning layoutParams makes the view lay out again with the new margin.
                binding.toolbar.layoutParams = this
            }
            binding.toolbar.setPadding(
                systemInsets.left,
                binding.toolbar.paddingTop,
                systemInsets.right,
                binding.toolbar.paddingBottom
            )

            (binding.continueButton.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Adds the bottom bar inset to a fixed dimension, for example a 48px inset plus a
                // 16px dimension gives a 64px margin.
                bottomMargin = systemInsets.bottom + resources.getDimensionPixelSize(R.dimen.a)
                binding.continueButton.layoutParams = this
            }

            (binding.recyclerView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = systemInsets.bottom + resources.getDimensionPixelSize(R.dimen.b)
                binding.recyclerView.layoutParams = this
            }

            binding.recyclerView.setPadding(
                systemInsets.left,
                binding.recyclerView.paddingTop,
                systemInsets.right,
                binding.recyclerView.paddingBottom
            )

            binding.titleView.setPadding(
                systemInsets.left,
                binding.titleView.paddingTop,
                systemInsets.right,
                binding.titleView.paddingBottom
            )

            binding.bodyView.setPadding(
                systemInsets.left,
                binding.bodyView.paddingTop,
                systemInsets.right,
                binding.bodyView.paddingBottom
            )
            insets
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val layoutManager =
            object : LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
                override fun supportsPredictiveItemAnimations() = false
            }

        // Each emitted state reloads the header image with a cross-fade and rewrites both titles
        // and the description.
        viewModel.programState
            .onEach { state ->
                ImageLoader.with(binding.previewHeaderImageView)
                    .asDrawable()
                    .load(state.imageUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.previewHeaderImageView)

                binding.toolbar.title = state.name.uppercase(Locale.getDefault())
                binding.titleView.text = state.name.uppercase(Locale.getDefault())
                binding.bodyView.text = state.description
            }.launchIn(lifecycleScope)

        // Used only by the offset listener below; true means the collapsing title is currently off
        // and must be turned back on once the bar expands.
        var isShow = true
        // -1 marks the range as not read yet, and it is cached on the first offset callback.
        var scrollRange = -1

        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (appBarLayout == null) return@addOnOffsetChangedListener
            if (scrollRange == -1) scrollRange = appBarLayout.totalScrollRange
            // The offset is negative while collapsing, so the sum is 0 only at full collapse. With
            // a range of 300, an offset of -300 turns the collapsing title off, and the next
            // larger offset turns it on once.
            if (scrollRange + verticalOffset == 0) {
                binding.collapsingToolbar.isTitleEnabled = false
                isShow = true
            } else if (isShow) {
                binding.collapsingToolbar.isTitleEnabled = true
                isShow = false
            }
        }
        binding.recyclerView.itemAnimator = DefaultItemAnimator().apply {
            // Changed rows are redrawn in place without a change animation.
            supportsChangeAnimations = false
        }
        binding.recyclerView.layoutManager = layoutManager
        val itemDelegate = ProgramItemDelegateFactory().createItemDelegate()
        // A current day opens the preview for its index and this program id, read again from the
        // intent with the same 0 default. A future day and a past day each show a different long
        // toast.
        val dayDelegate = ProgramWeekDelegate { event ->
            if (event.isCurrent) {
                startActivity(
                    PreviewActivity.createIntent(
                        this,
                        event.index,
                        intent.getLongExtra(ARG_PROGRAM, 0)
                    )
                )
            } else if (!event.isPast) {
                Toast.makeText(this, getString(R.string.b), Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(this, getString(R.string.c), Toast.LENGTH_LONG)
                    .show()
            }
        }.createDelegate()
        val adapter: ListDelegationAdapter<List<ProfileRepository>> =
            ListDelegationAdapter<List<ProfileRepository>>(itemDelegate, dayDelegate)
        binding.recyclerView.adapter = adapter
        // Each emission replaces the whole list and rebinds every row. An empty list is treated as
        // still loading, so the progress bar is shown.
        viewModel.dataState.onEach {
            adapter.setItems(it.toList())
            adapter.notifyDataSetChanged()
            binding.progressBar.isVisible = it.isEmpty()
        }.launchIn(lifecycleScope)
        binding.continueButton.setOnClickListener {
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up shows a ready ad or else finishes. Either way the call still reaches the superclass,
        // whose result is returned.
        if (item.itemId == android.R.id.home) {
            if (interstitialController?.isReady() == true) {
                interstitialController?.show()
            } else {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {

        private const val ARG_PROGRAM = ":arg:program"

        /**
         * Builds the intent whose program id extra onCreate reads back.
         */
        fun createIntent(context: Context, program: Long): Intent {
            return Intent(context, ProgramActivity::class.java).putExtra(ARG_PROGRAM, program)
        }
    }
}
