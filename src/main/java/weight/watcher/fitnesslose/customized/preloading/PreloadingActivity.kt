/*
 * Shows a loading screen that prepares one day of a workout program before the workout starts. The
 * program and day come from the launching intent and are passed to the view model. The screen then
 * watches three view-model outputs: a progress fraction drawn on the bar, a completion signal that
 * opens the workout screen and closes this one, and an error value that raises a retry or cancel
 * dialog. Every collector runs in lifecycleScope, so all of them stop when the activity is
 * destroyed.
 */
package weight.watcher.fitnesslose.customized.preloading

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.ui.setTopMarginWithInsets
import weight.watcher.fitnesslose.customized.R
import weight.watcher.fitnesslose.customized.databinding.ActivityPreloadingBinding
import weight.watcher.fitnesslose.executing.TaskExecutorActivity

@AndroidEntryPoint
class PreloadingActivity : Hilt_PreloadingActivity() {
    companion object {
        private const val ARG_PROGRAM = ":arg:program"
        private const val ARG_DAY = ":arg:day"

        /**
         * The extras written here are read back in onCreate under the same keys, so callers should
         * build the launch intent through this method.
         */
        fun createIntent(context: Context, day: Int, program: Long): Intent {
            return Intent(context, PreloadingActivity::class.java)
                    .putExtra(ARG_PROGRAM, program)
                    .putExtra(ARG_DAY, day)
        }
    }

    private lateinit var binding: ActivityPreloadingBinding

    private val viewModel: PreloadingViewModel by viewModels()

    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreloadingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // If an extra is missing, it falls back to 0.
        viewModel.setSession(
                intent.getLongExtra(ARG_PROGRAM, 0L),
                intent.getIntExtra(ARG_DAY, 0),
        )

        binding.getReadyView.setTopMarginWithInsets(resources.getDimensionPixelSize(R.dimen.b))

        // Progress arrives as a fraction in 0..1 and is shown on a 0..1000 scale
        binding.progressBar.max = 1000
        viewModel.downloadProgress.onEach {
            // For example, a fraction of 0.25 becomes 250 of 1000, and the bar animates toward
            // that value.
            binding.progressBar.setProgressCompat(
                    (it * 1000).toInt(),
                    true
            )
        }.launchIn(lifecycleScope)

        // Once preloading has completed, open the workout and close this screen
        lifecycleScope.launch {
            viewModel.completedState.await()
            if (!coroutineContext.isActive) {
                return@launch
            }
            // The workout screen takes the program as an Int, so the Long extra is narrowed here.
            startActivity(TaskExecutorActivity.createIntent(
                    this@PreloadingActivity,
                    intent.getLongExtra(ARG_PROGRAM, 0L).toInt(),
                    intent.getIntExtra(ARG_DAY, 0)
            ))
            finish()
        }

        viewModel.errorState.filterNotNull().onEach {
            AlertDialog.Builder(this)
                    .setMessage(getString(R.string.e))
                    .setOnCancelListener {
                        finish()
                    }
                    .setPositiveButton(getString(R.string.d)) { d, p ->
                        viewModel.restartDownloading()
                    }
                    .setNegativeButton(getString(android.R.string.cancel)) { d, p ->
                        finish()
                    }
                    .show()
            // Clearing the error after the dialog opens keeps the same error from being shown
            // again and lets a later error trigger a new dialog.
            viewModel.errorState.value = null
        }.launchIn(lifecycleScope)
    }

    override fun onDestroy() {
        disposable.dispose()
        super.onDestroy()
    }
}
