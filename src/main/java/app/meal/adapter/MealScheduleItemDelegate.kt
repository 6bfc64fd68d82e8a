/*
 * Binds a meal row: it loads the dish preview with Glide, shows the meal type and dish name, and
 * passes the schedule id to the supplied listener on tap.
 */
package app.meal.adapter

import app.image.RequestOptionsFactory
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import weight.watcher.meal.databinding.ItemMealScheduleItemBinding

class MealScheduleItemDelegate(private val openListener: (Long) -> Unit) {
    fun createAdapterDelegate() = adapterDelegateViewBinding<MealScheduleListItem.MealItem, MealScheduleListItem, ItemMealScheduleItemBinding>(
        { layoutInflater, root -> ItemMealScheduleItemBinding.inflate(layoutInflater, root, false) },
        { item, _, _ -> item is MealScheduleListItem.MealItem }
    ) {
        bind {
            val mealSchedule = item.mealScheduleDto
            binding.apply {
                // Glide ties the request to the view and replaces any earlier load aimed at it
                // when a recycled row is rebound.
                Glide
                    .with(dishView)
                    .asBitmap()
                    .load(mealSchedule.previewImageUrl)
                    .apply(RequestOptionsFactory.defaultOptions())
                    .into(dishView)

                mealTypeView.text = mealSchedule.type
                dishNameView.text = mealSchedule.name

                // The id is captured at bind time, so each rebinding installs a listener for that
                // row's current meal.
                root.setOnClickListener { openListener(mealSchedule.id) }
            }
        }
    }
}
