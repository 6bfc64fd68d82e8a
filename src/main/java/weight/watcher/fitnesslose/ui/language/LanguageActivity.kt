/*
 * Lists the selectable languages and lets the user confirm one. The view model's locale stream
 * fills the adapter. Row taps return through didReceive to change the view model's selection. The
 * selection subject enables Continue only while a locale is chosen. Continue saves through the
 * view model and, when the launch flag is set, starts the main screen before closing.
 */
package weight.watcher.fitnesslose.ui.language

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import locale.ActionInterface
import locale.LocaleAction
import weight.watcher.fitnesslose.R
import weight.watcher.fitnesslose.databinding.ActivityLanguageBinding
import weight.watcher.fitnesslose.ui.main.MainActivity

@AndroidEntryPoint
class LanguageActivity : Hilt_LanguageActivity(), ActionInterface {


    companion object {
        private const val PARAM_LAUNCH_MAIN = ":app:launch:main"

        /**
         * true marks the launch path: no Up arrow is shown, and MainActivity starts after a
         * successful save.
         */
        fun createIntent(context: Context, shouldLaunchMain: Boolean): Intent {
            return Intent(context, LanguageActivity::class.java)
                .putExtra(PARAM_LAUNCH_MAIN, shouldLaunchMain)
        }
    }

    private lateinit var binding: ActivityLanguageBinding
    private val viewModel: LanguageViewModel by viewModels()
    private val disposable = CompositeDisposable()

    /**
     * Row clicks from LanguageViewHolder arrive here through the adapter. The when handles only
     * Select, which just updates the view model's choice.
     */
    override fun didReceive(action: LocaleAction) {
        when (action) {
            is LocaleAction.Select -> {
                viewModel.change(action.locale)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        title = getString(R.string.lang_language)

        if (!intent.getBooleanExtra(PARAM_LAUNCH_MAIN, false)) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        binding.recyclerView.itemAnimator = DefaultItemAnimator().apply {
            // With change animations off, toggling a row's check mark redraws without a
            // cross-fade.
            supportsChangeAnimations = false
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL,
            false
        )
        val adapter = LanguageAdapter(this)
        binding.recyclerView.adapter = adapter

        // Both subscriptions switch to the main thread before touching views and are held in
        // disposable until onDestroy.
        disposable += viewModel.localesFlowable.observeOn(AndroidSchedulers.mainThread()).subscribe {
            adapter.submitList(it)
        }

        disposable += viewModel.selectionSubject.map { it.locale != null }.observeOn(AndroidSchedulers.mainThread()).subscribe {
            binding.buttonContinue.isEnabled = it
        }

        binding.buttonContinue.setOnClickListener {
            // If saveLanguage returns false, the screen stays open.
            if (viewModel.saveLanguage()) {
                if (intent.getBooleanExtra(PARAM_LAUNCH_MAIN, false)) {
                    startActivity(Intent(this, MainActivity::class.java))
                }
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow closes the screen without saving; super's result is still returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
