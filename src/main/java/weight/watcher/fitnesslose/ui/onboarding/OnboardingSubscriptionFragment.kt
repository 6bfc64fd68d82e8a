/*
 * Shows the onboarding paywall screen. It loads subscription details from the shared
 * OnboardingViewModel to fill the price label, starts the purchase flow from the trial button, and
 * plays a muted header video from the app assets behind the layout. The close button, a purchase
 * flow ending in Success or Error, and dismissing the error dialog all end in
 * viewModel.completeOnboarding(). Coroutines run in the view lifecycle scope, so destroying the
 * view cancels them. The binding is valid only from onCreateView until onDestroyView, which
 * releases the player before clearing the binding.
 */
package weight.watcher.fitnesslose.ui.onboarding

import app.log.Logs
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.ui.setBottomMarginWithInsets
import app.ui.setTopMarginWithInsets
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.paywall.PaywallException
import app.paywall.PurchaseResult
import weight.watcher.fitnesslose.R
import weight.watcher.fitnesslose.databinding.FragmentOnboardingSubscriptionBinding
import io.reactivex.rxjava3.kotlin.plusAssign

class OnboardingSubscriptionFragment : Hilt_OnboardingSubscriptionFragment() {

    private var _binding: FragmentOnboardingSubscriptionBinding? = null
    /**
     * Non-null access to the binding; it throws if read before onCreateView or after onDestroyView
     * has cleared _binding.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so the onboarding fragments share this instance and its flows.
     */
    private val viewModel: OnboardingViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOnboardingSubscriptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The player is stopped and released while the binding still exists, because once _binding
        // is null these calls can no longer reach it.
        binding.playerView.player?.stop()
        binding.playerView.player?.release()
        super.onDestroyView()
        _binding = null
    }

    @SuppressLint("SetTextI18n")
    @Suppress("MagicNumber")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Let the video surface show the layout behind it
        binding.playerView.videoSurfaceView?.let { surfaceView ->
            if (surfaceView is SurfaceView) {
                surfaceView.holder.setFormat(PixelFormat.TRANSPARENT)
                surfaceView.setBackgroundColor(Color.TRANSPARENT)
            }
        }

        // If products is empty, first() throws NoSuchElementException. The catch treats that as a
        // non-paywall error and shows the generic message.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val details = viewModel.getSubscriptionDetails()
                val product = details.products.first()
                // Example: a description starting with "monthly" becomes "Monthly", followed by a
                // line break and the all-plans text.
                binding.priceLabel.text = "${
                    product.describe(requireContext()).replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
                    }
                }\n" +
                        getString(R.string.subscription_24_hrs_all_plans)
            } catch (e: Exception) {
                // Cancelling the view scope also arrives here as a CancellationException. Once the
                // coroutine is no longer active, the dialog is skipped.
                if (!isActive) return@launch
                processException(e)
            }
        }

        binding.closeButton.setOnClickListener {
            viewModel.completeOnboarding()
        }

        binding.trialButton.setOnClickListener {
            // Disabled so that a second tap cannot start another purchase flow while one is
            // running.
            binding.trialButton.isEnabled = false
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    val result = viewModel.launchSubscriptionFlow(requireActivity() as AppCompatActivity)

                    // Success and Error both finish onboarding. Any other result keeps the user on
                    // this screen, and the finally block enables the button again.
                    when (result) {
                        PurchaseResult.Success -> {
                            viewModel.completeOnboarding()
                        }
                        is PurchaseResult.Error -> {
                            viewModel.completeOnboarding()
                        }
                        else -> {}
                    }

                } catch (e: Exception) {
                    if (!isActive) return@launch
                    processException(e)
                } finally {
                    // Guarded because after the view is destroyed the scope is cancelled and the
                    // binding would be null.
                    if (isActive) {
                        binding.trialButton.isEnabled = true
                    }
                }
            }
        }

        // The player is built on the main thread after a short timer fires, and only then attached
        // to the player view.
        disposable += Single.timer(46, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val bandwidthMeter = DefaultBandwidthMeter.Builder(requireContext()).build()
                    val trackSelector = DefaultTrackSelector(requireContext())

                    val player = SimpleExoPlayer.Builder(requireContext())
                        .setTrackSelector(trackSelector)
                        .build()

                    player.volume = 0f
                    player.repeatMode = 2

                    val extractorsFactory = DefaultExtractorsFactory()
                    extractorsFactory.setMp4ExtractorFlags(1)
                    extractorsFactory.setFragmentedMp4ExtractorFlags(16)

                    val dataSourceFactory = DefaultDataSourceFactory(
                        requireContext(),
                        Util.getUserAgent(requireContext(), "TopFit"),
                        bandwidthMeter
                    )

                    val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                        .createMediaSource(MediaItem.fromUri(Uri.parse("asset:///subscription_header.mp4")))

                    // With playWhenReady set, playback starts by itself once prepare() has loaded
                    // the asset.
                    player.playWhenReady = true
                    player.setMediaSource(mediaSource)
                    player.prepare()

                    binding.playerView.hideController()

                    // Each attempt to show the controls hides them again, so no playback UI
                    // appears over the video.
                    binding.playerView.setControllerVisibilityListener {
                        if (it == View.VISIBLE) {
                            binding.playerView.hideController()
                        }
                    }

                    binding.playerView.player = player
                },
                {
                    // no action needed
                },
            )

        // Both margins come from dimension resources, passed through the inset helpers for the top
        // close button and the bottom label.
        binding.closeButton.setTopMarginWithInsets(resources.getDimensionPixelSize(R.dimen.dp_32))

        binding.subscriptionBottomLabel.setBottomMarginWithInsets(
            resources.getDimensionPixelSize(R.dimen.base_padding)
        )
    }

    /**
     * Logs the error and picks the billing message for PaywallException or the generic message for
     * anything else. Every path out of the dialog then completes onboarding.
     */
    private fun processException(e: Exception) {
        Logs.broadcaster.d(e)
        val errorRes = if (e is PaywallException) {
            R.string.billing_error_message
        } else {
            R.string.generic_error_message
        }

        with(AlertDialog.Builder(requireActivity())) {
            setMessage(errorRes)
            // Pressing OK dismisses the dialog, and dismissing completes onboarding once.
            setPositiveButton(android.R.string.ok, null)
            setOnDismissListener { viewModel.completeOnboarding() }
            show()
        }
    }
}
