/*
 * Builds the adapter delegate for meal rows. It claims MealItem entries and binds the meal's
 * image, texts and card colour. It also styles the track button from the item's tracked flag. Taps
 * are passed back through two callbacks supplied at construction: one gets the whole item and the
 * other gets the meal id.
 */
package app.meal.delegate

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.google.android.material.button.MaterialButton
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import weight.watcher.meal.R
import weight.watcher.meal.databinding.ItemDailyMealPlanMealBinding

class MealListDelegate(
    private val trackListener: (MealListItem.MealItem) -> Unit,
    private val openListener: (Long) -> Unit
) {

    fun createDelegate(): AdapterDelegate<List<MealListItem>> {
        return adapterDelegateViewBinding<MealListItem.MealItem, MealListItem, ItemDailyMealPlanMealBinding>(
            { inflater: LayoutInflater, parent: ViewGroup ->
                ItemDailyMealPlanMealBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            },
            { item, _, _ -> item is MealListItem.MealItem }
        ) {
            bind { _ ->
                binding.cardView.setCardBackgroundColor(item.paletteColor)

                // Glide ties the load to the image view, so a recycled row's pending load for an
                // earlier item is replaced by this one; the bitmap fades in.
                Glide.with(binding.topImageView)
                    .asBitmap()
                    .load(item.meal.cuttedPreviewUrl)
                    .transition(BitmapTransitionOptions.withCrossFade())
                    .into(binding.topImageView)

                val meal = item.meal
                binding.mealTypeView.text = meal.type
                binding.mealNameView.text = meal.name
                binding.complexityView.text = meal.complexity

                if (item.isTracked) {
                    binding.trackButton.icon = ContextCompat.getDrawable(context, R.drawable.a)
                    binding.trackButton.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
                    binding.trackButton.setIconTint(ColorStateList.valueOf(Color.WHITE))
                    binding.trackButton.text = getString(R.string.b)
                } else {
                    // Rows are recycled, so this branch clears an icon that a previously bound
                    // tracked item may have left.
                    binding.trackButton.icon = null
                    binding.trackButton.text = getString(R.string.a)
                }

                // Listeners are set on every bind so that they capture the item now shown rather
                // than the one a recycled row held before.
                binding.trackButton.setOnClickListener {
                    trackListener.invoke(item)
                }

                binding.cardView.setOnClickListener {
                    openListener.invoke(meal.id)
                }
            }
        }
    }
}
