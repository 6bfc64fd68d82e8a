/*
 * Shows one meal's details, given its id as an intent extra, and ends the screen with a toast when
 * the id is absent or the meal fails to load. The view model's data, palette and error flows are
 * collected in lifecycleScope, and each data emission rebuilds the header, macro figures,
 * ingredient rows, method steps and tag chips. On the first opening and every third one after it,
 * an interstitial is loaded. While it is ready, back and up show it instead of leaving, and hiding
 * it finishes the screen. A native ad flow fills the ad container separately.
 */
package weight.watcher.meal.details

import advertising.NativeAdFlow
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import adcounter.AdDisplayCounter
import dagger.hilt.android.AndroidEntryPoint
import app.interstitial.AdCallback
import app.interstitial.InterstitialController
import java.util.Locale
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.ui.setMargins
import app.ui.setMarginsWithInsets
import weight.watcher.meal.R
import weight.watcher.meal.databinding.ActivityMealDetailsBinding
import weight.watcher.meal.databinding.ItemIngredientBinding
import weight.watcher.meal.databinding.ItemInstructionBinding
import weight.watcher.meal.databinding.ItemSuitableBinding

@AndroidEntryPoint
class MealDetailsActivity : Hilt_MealDetailsActivity() {

    companion object {
        private const val PARAM_MEAL_ID = ":arg:meal:id"

        /**
         * Stores the id under PARAM_MEAL_ID, the only key onCreate reads the meal id from.
         */
        fun createIntent(context: Context, mealId: Long): Intent =
            Intent(context, MealDetailsActivity::class.java)
                .putExtra(PARAM_MEAL_ID, mealId)
    }

    /**
     * Stays null on openings where the counter check skips the ad, so both leave paths fall back
     * to closing straight away.
     */
    private var interstitialController: InterstitialController? = null
    private val viewModel by viewModels<MealDetailsViewModel>()
    private lateinit var binding: ActivityMealDetailsBinding
    /**
     * Holds only the tag chips added by the last render, so a new render can remove them without
     * touching the container's other children.
     */
    private val tagViews = mutableListOf<View>()

    /**
     * A ready interstitial replaces the back action, and the screen closes later from its
     * onAdHidden callback.
     */
    override fun onBackPressed() {
        if (interstitialController != null && interstitialController!!.isReady()) {
            interstitialController?.show()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMealDetailsBinding.inflate(layoutInflater)

        // Without the extra the screen stops here, before any ad or flow is set up and before
        // setContentView.
        if (!intent.hasExtra(PARAM_MEAL_ID)) {
            Toast.makeText(this, getString(R.string.meal_not_found), Toast.LENGTH_LONG).show()
            finish()
            return
        }

        // The 0 fallback only matters if the extra exists but is not a long, since its presence
        // was checked above.
        viewModel.initialize(intent.getLongExtra(PARAM_MEAL_ID, 0))

        // The interstitial is only prepared when the counter is a multiple of three
        if (AdDisplayCounter.count % 3 == 0) {
            interstitialController = InterstitialController(
                this,
                "YOUR_INTERSTITIAL_AD_UNIT_ID"
            ).also {
                it.setCallback(object : AdCallback() {
                    // The ad is shown in place of leaving, so its dismissal completes the pending
                    // exit.
                    override fun onAdHidden() {
                        super.onAdHidden()
                        finish()
                    }
                })
                it.load()
            }
        }
        // Counting after the check means counts 0, 3, 6 prepare an ad while 1, 2, 4 and 5 do not.
        AdDisplayCounter.count += 1

        setContentView(binding.root)

        with(binding) {

            setSupportActionBar(toolbar)

            supportActionBar?.setDisplayHomeAsUpEnabled(true)

            title = ""

            val nativeAdFlow = NativeAdFlow(context = this@MealDetailsActivity)
            // Null emissions are dropped, and each ad that arrives replaces the previous one in
            // adsView.
            lifecycleScope.launch {
                nativeAdFlow.nativeFlow()
                    .filter { it != null }
                    .map { it!! }
                    .collect {
                        adsView.removeAllViews()
                        adsView.addView(it)
                    }
            }

            viewModel.paletteState.onEach {
                collapsingToolbar.setContentScrimColor(it)
                appBarLayout.setBackgroundColor(it)
                // Inverting each channel keeps the navigation icon readable on the header colour.
                // For example, rgb(32, 96, 160) gives an icon tint of rgb(223, 159, 95).
                val color =
                    Color.rgb(255 - Color.red(it), 255 - Color.green(it), 255 - Color.blue(it))
                toolbar.setNavigationIconTint(
                    color
                )

            }.launchIn(lifecycleScope)

            // A meal that fails to load ends the screen as a missing one does.
            viewModel.errorState.filterNotNull().onEach {
                Toast.makeText(this@MealDetailsActivity, getString(R.string.meal_not_found), Toast.LENGTH_LONG).show()
                finish()
            }.launchIn(lifecycleScope)

            // Zero margins on the content and inset-based margins on the app bar let the header
            // sit edge to edge.
            scrollView.setMargins(bottom = 0, left = 0, right = 0)
            appBarLayout.setMarginsWithInsets(left = 0, right = 0, top = 0)
            // Every emission redraws the whole screen, so each list container is cleared before it
            // is refilled.
            viewModel
                .dataState
                .onEach { data ->
                    progressBar.isVisible = false

                    Glide
                        .with(previewHeaderImageView)
                        .asBitmap()
                        .load(data.cuttedPreviewUrl)
                        .transition(BitmapTransitionOptions.withCrossFade())
                        .into(previewHeaderImageView)

                    mealNameView.text = data.name

                    bottomInsightsView.isVisible = true

                    scrollView.isVisible = true

                    timeView.text = String.format(getString(R.string.min_format), data.cookingTime)

                    // Keeps the first six characters of the formatted count text and adds a
                    // period. A text shorter than six characters would make substring throw.
                    ingredientsView.text =
                        String.format(getString(R.string.ingredients_format), data.ingredients.size).substring(0, 6) + "."

                    complexityView.text = data.complexity

                    caloriesView.text = String.format(getString(R.string.kcal_format), data.kcal)

                    // Shares are taken of the summed grams. For 30 g carbs, 20 g proteins and 50 g
                    // fats, the shares are 30, 20 and 50 percent. When all three are zero, each
                    // share is NaN and its progress becomes 0.
                    val total = (data.carbohydrates + data.proteins + data.fats).toFloat()
                    val carbsPercent = 100f * (data.carbohydrates.toFloat() / total)
                    val proteinsPercent = 100f * (data.proteins.toFloat() / total)
                    val fatsPercent = 100f * (data.fats.toFloat() / total)

                    carbsPercentValueView.text =
                        String.format(Locale.getDefault(), "%.0f %%", carbsPercent)
                    carbsProgressView.progress = carbsPercent.toInt()
                    carbsValueView.text = String.format(getString(R.string.gramm_format), data.carbohydrates)

                    proteinsPercentValueView.text =
                        String.format(Locale.getDefault(), "%.0f %%", proteinsPercent)
                    proteinsProgressView.progress = proteinsPercent.toInt()
                    proteinsValueView.text = String.format(getString(R.string.gramm_format), data.proteins)

                    fatsPercentValueView.text =
                        String.format(Locale.getDefault(), "%.0f %%", fatsPercent)
                    fatsProgressView.progress = fatsPercent.toInt()
                    fatsValueView.text = String.format(getString(R.string.gramm_format), data.fats)

                    // Matches from the first digit to the end of the text. "Sugar 2 tbsp" splits
                    // into the name "Sugar " and the portion "2 tbsp". With no match, the whole
                    // text is the name and the portion is empty.
                    val portionRegex = Regex("\\d+.+$")

                    ingredientsContainerLayoutView.removeAllViews()
                    data.ingredients.forEachIndexed { index, item ->
                        val ingredientName =
                            portionRegex
                                .find(item)
                                ?.let {
                                    item.substring(0, it.range.first)
                                } ?: item

                        val ingredientPortion =
                            portionRegex
                                .find(item)
                                ?.let { item.substring(it.range.first, it.range.last + 1) } ?: ""

                        val itemBinding =
                            ItemIngredientBinding.inflate(layoutInflater, null, false)
                        itemBinding.ingredientNameView.text = ingredientName
                        itemBinding.portionSizeView.text = ingredientPortion
                        // Hides the divider on the last row only, so the list has no trailing
                        // separator.
                        if (index == data.ingredients.size - 1) itemBinding.dividerView.isVisible =
                            false
                        ingredientsContainerLayoutView.addView(itemBinding.root)
                    }

                    instructionsContainerLayoutView.removeAllViews()
                    readyInView.text = String.format(getString(R.string.label_ready_in_min), data.cookingTime)
                    // Steps are numbered from one in list order.
                    data.method.forEachIndexed { index, item ->
                        val itemBinding =
                            ItemInstructionBinding.inflate(layoutInflater, null, false)
                        itemBinding.orderView.text = (index + 1).toString()
                        itemBinding.instructionView.text = item
                        instructionsContainerLayoutView.addView(itemBinding.root)
                        if (index == data.method.size - 1) itemBinding.dividerView.isVisible = false
                    }

                    tagViews.forEach { tagsContainerLayoutView.removeView(it) }
                    tagViews.clear()
                    val ids = mutableListOf<Int>()
                    data.tags.forEach { tag ->
                        val itemBinding = ItemSuitableBinding.inflate(layoutInflater)
                        itemBinding.textView.text = tag
                        // Each chip needs an id because flow arranges its views by the ids it is
                        // given.
                        val id = View.generateViewId()
                        itemBinding.root.id = id
                        ids.add(itemBinding.root.id)
                        tagViews.add(itemBinding.root)
                        tagsContainerLayoutView.addView(itemBinding.root)
                    }

                    // Assigning the fresh array replaces the previous references, so flow arranges
                    // exactly the chips from this render.
                    flow.referencedIds = ids.toIntArray()

                }.launchIn(lifecycleScope)
        }
    }

    /**
     * The home (up) button follows the same rule as back. Either way, the superclass result is
     * returned afterwards.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home) {
            if (interstitialController != null && interstitialController!!.isReady()) {
                interstitialController?.show()
            } else {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
