/*
 * Shows a list of music items under a collapsing header and sends each item tap to the view model.
 * Every exit path can pass through an optional interstitial ad first. onCreate wires everything.
 * Window insets set the margins of the toolbar, the bottom layout and the list. Each dataState
 * emission is diffed into a delegation adapter. The banner flow adds or removes an ad view in the
 * bottom layout and then asks for insets again, so the list margin follows the bottom layout's new
 * height. The done button, the home button and back each call viewModel.stop, except the done
 * button, and then show the interstitial if it is ready or leave; onStop also calls stop.
 */
package stretching.fitness.app.music

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.interstitial.AdCallback
import app.interstitial.InterstitialController
import app.ui.setInsetsListener
import advertising.BannerAdFlow
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import music.MusicAdapterDelegate
import music.MusicListItem
import stretching.fitness.app.music.databinding.ActivityMusicBinding

@AndroidEntryPoint
class MusicActivity : Hilt_MusicActivity() {

    private val viewModel: MusicActivityViewModel by viewModels()

    lateinit var binding: ActivityMusicBinding

    /**
     * Nullable because it is only created later in onCreate; the exit handlers reach it with safe
     * calls and fall back to leaving directly while it is missing or not ready.
     */
    private var interstitialController: InterstitialController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMusicBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.previewHeaderImageView.setImageResource(R.drawable.header_image)

        // The list's bottom margin uses bottomLayout.measuredHeight, which is only current after a
        // layout pass. For example, a 48px bottom system inset plus a 120px bottom layout gives a
        // 168px margin. That is why the banner code below calls requestApplyInsets again after the
        // bottom layout changes.
        binding.coordinatorView.setInsetsListener { _, insets, _ ->
            val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.toolbar.updateLayoutParams<MarginLayoutParams> {
                this.topMargin = systemBarInsets.top
            }

            binding.bottomLayout.updateLayoutParams<MarginLayoutParams> {
                this.bottomMargin = systemBarInsets.bottom +
                        resources.getDimensionPixelSize(R.dimen.bottom_layout_spacing)
            }

            binding.recyclerView.updateLayoutParams<MarginLayoutParams> {
                this.bottomMargin = systemBarInsets.bottom +
                        binding.bottomLayout.measuredHeight
            }
            insets
        }

        val layoutManager = object : LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            override fun supportsPredictiveItemAnimations() = false
        }

        // Locals captured by the listener; scrollRange of -1 means the total scroll range has not
        // been read yet, and it is cached from the first callback.
        var isShow = true
        var scrollRange = -1
        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (appBarLayout == null) {
                return@addOnOffsetChangedListener
            }
            if (scrollRange == -1) {
                scrollRange = appBarLayout.totalScrollRange
            }
            // With a totalScrollRange of 400, an offset of -400 makes the sum 0 (fully collapsed),
            // so the collapsing title is turned off. Any other offset turns it back on once,
            // because isShow gates repeat calls.
            if (scrollRange + verticalOffset == 0) {
                binding.collapsingToolbar.isTitleEnabled = false
                isShow = true
            } else if (isShow) {
                binding.collapsingToolbar.isTitleEnabled = true
                isShow = false
            }
        }

        // The header text and the activity title are both upper-cased with the device's default
        // locale.
        binding.titleView.text = getString(R.string.title_your_motivation).uppercase(Locale.getDefault())
        title = getString(R.string.title_your_motivation).uppercase(Locale.getDefault())
        binding.bodyView.text = getString(R.string.body_text)

        // With change animations off, rebinding an updated item does not cross-fade.
        binding.recyclerView.itemAnimator = DefaultItemAnimator().apply {
            supportsChangeAnimations = false
        }
        binding.recyclerView.layoutManager = layoutManager

        val adapter = object : ListDelegationAdapter<List<MusicListItem>>(
            MusicAdapterDelegate(
                {
                    viewModel.setSelected(it)
                },
                {
                    viewModel.launchPlaying(it)
                },
                {
                    viewModel.launchOrStopDownloading(it)
                }
            ).createDelegate()
        ) {
            // Stable ids come from the item's dto id. The when has a branch only for
            // MusicListItem.Item, and items is assumed non-null whenever a position is requested.
            override fun getItemId(position: Int): Long =
                when (val item = items!![position]) {
                    is MusicListItem.Item -> item.dto.id
                }
        }.also {
            // Must be set before the adapter is attached below, since RecyclerView rejects
            // changing stable ids once observers are registered.
            it.setHasStableIds(true)
        }

        binding.recyclerView.adapter = adapter

        viewModel.dataState
            .onEach { newItems ->
                val oldItems = adapter.items ?: listOf()
                // The diff compares the previous list with a snapshot of the new one and detects
                // moves; it has to run before adapter.items is replaced.
                val calculateDiffWork = DiffUtil.calculateDiff(MusicDiffUtil(oldItems, newItems.toList()), true)
                adapter.items = newItems.toList()

                // Keep the scroll position while the diff is dispatched
                val restoreLayout = if (oldItems.isNotEmpty()) layoutManager.onSaveInstanceState() else null
                // Dispatched after the items are swapped, so the notifications match the adapter's
                // new item count.
                calculateDiffWork.dispatchUpdatesTo(adapter)
                restoreLayout?.let { layoutManager.onRestoreInstanceState(it) }

                // The progress bar only hides once a non-empty list arrives; empty emissions leave
                // it showing.
                if (newItems.isNotEmpty()) binding.progressBar.isGone = true
            }.launchIn(lifecycleScope)

        binding.doneButton.setOnClickListener {
            if (interstitialController?.isReady() == true) interstitialController?.show()
            else finish()
        }

        // onAdHidden finishes the activity, so dismissing the interstitial leaves this screen just
        // as a direct finish would.
        interstitialController = InterstitialController(this, "YOUR_INTERSTITIAL_AD_UNIT_ID").also {
            it.setCallback(object : AdCallback() {
                override fun onAdHidden() {
                    super.onAdHidden()
                    finish()
                }
            })
        }
        // Until loading completes isReady is false, so early exits skip the ad.
        interstitialController?.load()

        // Insets are re-applied once the bottom layout has been laid out with or without the banner
        BannerAdFlow(this)
            .bannerFlow()
            .onEach { bannerAdView ->
                (bannerAdView?.parent as? ViewGroup)?.removeAllViews()
                // Any previous parent is cleared first because addView fails for a view that
                // already has a parent.
                if (bannerAdView != null) {
                    binding.bottomLayout.addView(bannerAdView)
                    // One-shot listener: it removes itself, then asks for insets again with the
                    // bottom layout's new measured height.
                    binding.bottomLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            view.removeOnLayoutChangeListener(this)
                            binding.coordinatorView.requestApplyInsets()
                        }
                    })
                } else if (binding.bottomLayout.childCount > 1) {
                    // Keeps the first child and drops everything after it, which removes a
                    // previously added banner; the insets are then asked for again after the next
                    // layout.
                    binding.bottomLayout.removeViews(1, binding.bottomLayout.childCount - 1)
                    binding.bottomLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            view.removeOnLayoutChangeListener(this)
                            binding.coordinatorView.requestApplyInsets()
                        }
                    })
                }
            }.launchIn(lifecycleScope)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The result of super is returned whether or not the home button was handled here.
            viewModel.stop()
            if (interstitialController?.isReady() == true) interstitialController?.show()
            else finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * When the ad is shown, back does not reach super; the ad callback finishes the activity
     * instead.
     */
    override fun onBackPressed() {
        viewModel.stop()
        if (interstitialController?.isReady() == true) interstitialController?.show()
        else super.onBackPressed()
    }

    override fun onStop() {
        // Called on every stop, including when the app goes to the background, not only on exit.
        viewModel.stop()
        super.onStop()
    }
}
