/*
 * Shows a dimmed, dialog-style rating prompt where tapping one of five stars records a score of 1
 * to 5 and lights that many stars. Sending a 5 opens the app's store page, and any lower score
 * opens a survey URL from AppRatingViewModel. Either path marks the rating as sent and then leaves
 * through doQuit, whose kind of exit is set by the launching intent's kValueQuitNeeded extra.
 */
package weight.watcher.fitnesslose.ui.rating

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import dagger.hilt.android.AndroidEntryPoint
import weight.watcher.fitnesslose.R
import weight.watcher.fitnesslose.databinding.ActivityDailyRatingBinding

@AndroidEntryPoint
class AppRatingActivity : Hilt_AppRatingActivity() {

  private lateinit var binding: ActivityDailyRatingBinding
  /**
   * Stays 0 until a star is tapped, and a 0 at send time takes the survey branch.
   */
  private var rating = 0
  private var isQuitNeeded = false

  private val viewModel: AppRatingViewModel by viewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    // Dims whatever lies behind this window by 0.55 on the 0 to 1 scale.
    window.attributes.dimAmount = 0.55f
    super.onCreate(savedInstanceState)
    binding = ActivityDailyRatingBinding.inflate(layoutInflater)
    setContentView(binding.root)

    intent?.let {
      // Defaults to false when the extra is absent, so doQuit then uses finishAfterTransition.
      isQuitNeeded = it.getBooleanExtra(kValueQuitNeeded, false)
    }

    // One listener instance is shared by all five stars
    val starClickListener = StarClickListener()
    binding.star1.setOnClickListener(starClickListener)
    binding.star2.setOnClickListener(starClickListener)
    binding.star3.setOnClickListener(starClickListener)
    binding.star4.setOnClickListener(starClickListener)
    binding.star5.setOnClickListener(starClickListener)

    // The empty handler makes the card consume taps, so taps inside it do not reach the
    // background's close listener.
    binding.cardContent.setOnClickListener { }
    binding.activityDailyRating.setOnClickListener { ActivityCompat.finishAfterTransition(this) }
    binding.clickSend.setOnClickListener { clickSend() }
    binding.buttonClose.setOnClickListener { clickClose() }
  }

  private fun clickClose() {
    doQuit()
  }
  private fun clickSend() {
    // Only a full 5 goes to the store, while 0 to 4 go to the survey.
    if (rating == 5) {
      // Tries the market URI first and falls back to the web store page on any Throwable. The
      // finally block marks the rating sent whether or not a launch succeeded.
      try {
        val goMarket = Intent(Intent.ACTION_VIEW)
        goMarket.data = "market://details?id=$packageName".toUri()
        ContextCompat.startActivity(this, goMarket, null)
      } catch (anfe: Throwable) {
        val goGoogle = Intent(Intent.ACTION_VIEW)
        goGoogle.data = "http://play.google.com/store/apps/details?id=$packageName".toUri()
        ContextCompat.startActivity(this, goGoogle, null)
      } finally {
        viewModel.setRatingSent()
      }
      Toast.makeText(this, R.string.thanks_for_rating, Toast.LENGTH_SHORT).show()
      doQuit()
    } else {
      try {
        // A failed survey launch is ignored, and the rating is still marked sent before closing.
        startActivity(Intent(Intent.ACTION_VIEW, viewModel.surveyUrl.toUri()))
      } catch (e: Exception) {
        // Do nothing
      } finally {
        viewModel.setRatingSent()
      }
      doQuit()
    }
  }

  private fun doQuit() {
    // True finishes without exit transitions, while false lets finishAfterTransition play any exit
    // transition first.
    if (isQuitNeeded) {
      finish()
    } else {
      ActivityCompat.finishAfterTransition(this)
    }
  }

  override fun onBackPressed() {
    doQuit()
  }

  inner class StarClickListener : View.OnClickListener {
    private val inactiveStarIcon = R.drawable.star_off
    private val activeStarIcon = R.drawable.star_on

    /**
     * Resets every star to off, then lights stars 1 through the tapped one and stores that count.
     * For example, tapping star_3 lights three stars and sets rating to 3. An unmatched id leaves
     * all stars off and rating unchanged.
     */
    override fun onClick(view: View) {
      binding.star1.setImageResource(inactiveStarIcon)
      binding.star2.setImageResource(inactiveStarIcon)
      binding.star3.setImageResource(inactiveStarIcon)
      binding.star4.setImageResource(inactiveStarIcon)
      binding.star5.setImageResource(inactiveStarIcon)
      when (view.id) {
        R.id.star_1 -> {
          binding.star1.setImageResource(activeStarIcon)
          rating = 1
        }
        R.id.star_2 -> {
          binding.star1.setImageResource(activeStarIcon)
          binding.star2.setImageResource(activeStarIcon)
          rating = 2
        }
        R.id.star_3 -> {
          binding.star1.setImageResource(activeStarIcon)
          binding.star2.setImageResource(activeStarIcon)
          binding.star3.setImageResource(activeStarIcon)
          rating = 3
        }
        R.id.star_4 -> {
          binding.star1.setImageResource(activeStarIcon)
          binding.star2.setImageResource(activeStarIcon)
          binding.star3.setImageResource(activeStarIcon)
          binding.star4.setImageResource(activeStarIcon)
          rating = 4
        }
        R.id.star_5 -> {
          binding.star1.setImageResource(activeStarIcon)
          binding.star2.setImageResource(activeStarIcon)
          binding.star3.setImageResource(activeStarIcon)
          binding.star4.setImageResource(activeStarIcon)
          binding.star5.setImageResource(activeStarIcon)
          rating = 5
        }
      }
      // Any star tap reveals the send button.
      if (binding.clickSend.visibility != View.VISIBLE) {
        binding.clickSend.visibility = View.VISIBLE
      }
    }
  }

  companion object {
    const val kValueQuitNeeded = ":daily:rating:quit:needed"
  }
}
