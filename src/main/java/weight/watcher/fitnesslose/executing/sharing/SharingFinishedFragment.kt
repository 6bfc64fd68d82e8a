/*
 * Shows a full-screen dimmed dialog that counts a calorie figure up from 0 to 50, fills its labels
 * with strings looked up through SharingFinishedViewModel, and offers a share action. The view
 * model supplies the localized text, the sharing link and event logging. The fragment owns the
 * view binding and the running animators, which exist only between onCreateView and onDestroyView.
 * Tapping share, close, dismiss or the dimmed background dismisses the dialog, while taps on the
 * card itself are swallowed.
 */
package weight.watcher.fitnesslose.executing.sharing

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.viewModels
import app.analytics.TrackedEvent
import java.util.concurrent.TimeUnit
import weight.watcher.fitnesslose.executing.R
import weight.watcher.fitnesslose.executing.databinding.FragmentFinishedSharingBinding

class SharingFinishedFragment : Hilt_SharingFinishedFragment() {

    private val viewModel: SharingFinishedViewModel by viewModels()
    private var _binding: FragmentFinishedSharingBinding? = null

    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView clears the
     * backing field.
     */
    private val binding get() = _binding!!

    /**
     * Keeps every animator started in onViewCreated so onDestroyView can cancel them before their
     * update listeners touch a released binding.
     */
    private val animatorsList: MutableList<Animator> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.a)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // FLAG_FULLSCREEN together with the MATCH_PARENT layout below makes the dialog window
        // cover the whole screen.
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        dialog.window?.addFlags(FLAG_DIM_BEHIND)
        dialog.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        // Only takes effect because FLAG_DIM_BEHIND was added above; 0.45 darkens the content
        // behind partway between no dim (0) and black (1).
        dialog.window?.attributes?.dimAmount = 0.45f

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFinishedSharingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null

        // Cancelling stops further update callbacks, which would otherwise write to the binding
        // that was just set to null.
        animatorsList.forEach {
            it.cancel()
        }

        animatorsList.clear()

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Language
        binding.congratulationsLabel.text = viewModel.getString(R.string.k).replaceFirstChar { it.titlecase() }
        binding.congratulationDetailsLabel.text = viewModel.getString(R.string.l)
        binding.buttonShare.text = viewModel.getString(R.string.c)
        binding.caloriesStaticLabel.text = viewModel.getString(R.string.h)

        // Set + animate calories
        val animatorSet = AnimatorSet()
        // Counts from 0 to 50 over three seconds; with the decelerate interpolator the number
        // climbs quickly and then slows, and each frame writes the current integer into
        // caloriesLabel.
        val calories = ValueAnimator.ofInt(0, 50)
        calories.addUpdateListener { valueAnimator ->
            binding.caloriesLabel.text = valueAnimator.animatedValue.toString()
        }
        animatorSet.playTogether(calories)
        animatorSet.duration = TimeUnit.SECONDS.toMillis(3)
        animatorSet.interpolator = DecelerateInterpolator()
        animatorSet.start()
        animatorsList.add(animatorSet)

        binding.buttonShare.setOnClickListener {
            val textIntent = Intent()
            textIntent.action = Intent.ACTION_SEND
            // The link is read from the view model at tap time, so it is whatever the repository
            // returns at that moment.
            textIntent.putExtra(
                Intent.EXTRA_TEXT,
                viewModel.caloriesSharingLink
            )

            textIntent.type = "text/plain"
            startActivity(
                Intent.createChooser(
                    textIntent,
                    viewModel.getString(R.string.g)
                )
            )

            viewModel.logEvent(TrackedEvent.ShareResultTapped)

            // Dismissed right after the chooser is launched, so the dialog is already gone when
            // the user comes back from the share target.
            this.dismiss()
        }

        binding.buttonClose.text = viewModel.getString(R.string.a)
        binding.buttonClose.setOnClickListener {
            this.dismiss()
        }

        binding.buttonDismiss.setOnClickListener {
            this.dismiss()
        }

        // The root fills the window around the card, so a tap outside the card closes the dialog.
        binding.root.setOnClickListener {
            this.dismiss()
        }

        // An empty listener still consumes the click, so taps on the card never reach the root
        // listener that dismisses.
        binding.cardView.setOnClickListener {
            // Prevent touches from passing through card
        }
    }
}
