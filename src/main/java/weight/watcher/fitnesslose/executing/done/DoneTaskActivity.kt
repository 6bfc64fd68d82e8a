/*
 * Shows the screen that appears once a workout is done. The user picks one of five difficulty
 * buttons, and each button maps by its position to a Difficulty value that is logged and saved
 * through the view model. On creation the screen fills its labels with localized strings, marks
 * the stored difficulty, speaks a phrase and shows a sharing dialog only the first time. Continue
 * returns to the app's launch activity and closes this screen.
 */
package weight.watcher.fitnesslose.executing.done

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.analytics.TrackedEvent
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.profile.Difficulty
import weight.watcher.fitnesslose.executing.R
import weight.watcher.fitnesslose.executing.databinding.ActivityDoneTaskBinding
import weight.watcher.fitnesslose.executing.sharing.SharingFinishedFragment

@AndroidEntryPoint
class DoneTaskActivity : Hilt_DoneTaskActivity() {

    private val viewModel: DoneTaskViewModel by viewModels()

    private val disposable = CompositeDisposable()
    /**
     * Gives the tapped button icon b and every other button icon c, then logs and saves the
     * Difficulty at that button's index. For example, the third button has index 2 and selects
     * Difficulty.values()[2].
     */
    private fun DoneTaskViewModel.setButtonCheck(
        list: ArrayList<MaterialButton>,
        button: MaterialButton
    ) {

        val otherButtons = list.filter { it != button }

        otherButtons.forEach {
            it.setIconResource(R.drawable.c)

        }
        button.setIconResource(R.drawable.b)
        // Button order matches the order of Difficulty.values()
        logEvent(TrackedEvent.ComplexityChanged(Difficulty.values()[list.indexOf(button)].result))
        this.setDifficulty(Difficulty.values()[list.indexOf(button)])
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityDoneTaskBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        setupUserName("", binding)
        binding.headlineLabel.text = viewModel.getString(R.string.w)
        binding.bodyLabel.text = viewModel.getString(R.string.p)
        binding.buttonFirst.text = viewModel.getString(R.string.u)
        binding.buttonSecond.text = viewModel.getString(R.string.m)
        binding.buttonThird.text = viewModel.getString(R.string.q)
        binding.buttonFourth.text = viewModel.getString(R.string.o)
        binding.buttonFifth.text = viewModel.getString(R.string.v)
        binding.buttonContinue.text = viewModel.getString(R.string.b)

        // The workout's screens have all finished by now, so the main screen is brought back.
        binding.buttonContinue.setOnClickListener {
            // CLEAR_TOP removes any activities above an existing launch activity in the task. The
            // !! throws if the package has no launch intent.
            startActivity(packageManager.getLaunchIntentForPackage(packageName)!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            finish()
        }
        val list = arrayListOf(
            binding.buttonFirst,
            binding.buttonSecond,
            binding.buttonThird,
            binding.buttonFourth,
            binding.buttonFifth,
        )
        val difficulty = viewModel.getDifficulty()
        val index = Difficulty.values().indexOf(difficulty)
        // This needs the stored difficulty's position to be below five, the number of buttons, or
        // list[index] throws.
        val firstChecked = list[index]
        // This first call marks the saved choice. It also logs a ComplexityChanged event and
        // writes the same difficulty back.
        viewModel.setButtonCheck(list, firstChecked)




        list.forEach { button ->
            button.setOnClickListener {
                viewModel.setButtonCheck(list, button)
            }
        }
        viewModel.speak(R.string.A)


        // The flag is set right after the dialog is shown, so the dialog appears only while the
        // profile repository still reports false.
        if (!viewModel.isFirstTaskFinished()) {
            SharingFinishedFragment().show(supportFragmentManager, SHARING_FRAGMENT_TAG)
            viewModel.setFirstTaskFinished(true)
        }


    }

    override fun onDestroy() {
        disposable.dispose()
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // Speech stops only on a real stop and not on rotation, because the view model and its
        // speech engine outlive configuration changes.
        if (isChangingConfigurations.not()) {
            viewModel.pause()
        }
    }

    /**
     * With an empty username the headline is just the string. Otherwise it becomes the name plus
     * ", " plus the string.
     */
    private fun setupUserName(username: String, binding: ActivityDoneTaskBinding) {
        val fullHeadline =
            if (username.isEmpty()) viewModel.getString(R.string.w)
            else username + ", " + viewModel.getString(R.string.w)
        binding.headlineLabel.text = fullHeadline
    }

    companion object {
        private const val SHARING_FRAGMENT_TAG = "finishing_fragment"
    }
}
