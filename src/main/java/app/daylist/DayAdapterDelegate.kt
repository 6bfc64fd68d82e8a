/*
 * Builds a RecyclerView adapter delegate that renders DailyWorkoutItem.DayItem entries as day
 * cards through view binding. DayItemMatcher picks the item type, and DayInflater and DayBinder
 * create the binding. The setup block reads colors and elevation once per view holder, and bind
 * then styles each card from its item's day, exercise count, selection and done state. Taps on
 * days that are not rest days reach the ActionListener as LaunchProgram actions.
 */
package app.daylist

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import weight.watcher.fitnesslose.R
import weight.watcher.fitnesslose.databinding.ItemMainDayItemBinding

class DayAdapterDelegate(private val actionListener: ActionListener) {

    @SuppressLint("SetTextI18n")
    fun createDelegate(): AdapterDelegate<List<DailyWorkoutItem>> =
        adapterDelegateViewBinding<DailyWorkoutItem.DayItem, DailyWorkoutItem, ItemMainDayItemBinding>(
            DayBinder,
            DayItemMatcher(),
            DayInflater
        ) {
                // Colors and elevation are resolved once when the holder is created and reused on
                // every bind.
                val restColor = getColor(R.color.gray)
                val activeColor = getColor(R.color.main_background)
                val labelColor = getColor(R.color.gray_light)
                val selectedColor = getColor(R.color.white)
                val elevation = context.resources.getDimensionPixelSize(R.dimen.cardview_default_elevation)
                bind {
                    // An exercise count of exactly one marks a rest day, which shows the rest
                    // label instead of a count.
                    val isRest = (item.exerciseCount == 1)
                    // The zero-based day index is shown one-based and padded to two digits, e.g.
                    // day 4 becomes "05".
                    binding.titleLabel.text = String.format("%02d", item.day + 1)
                    if (!isRest) {
                        binding.exercisesLabelView.text = getString(R.string.exercisesLabel)
                        binding.exerciseCountView.text = item.exerciseCount.toString()
                    } else {
                        // Both branches set both labels, so a recycled holder never keeps a count
                        // or label from its previous item.
                        binding.exerciseCountView.text = " "
                        binding.exercisesLabelView.text = getString(R.string.rest_day)
                    }

                    binding.dayVerticalLabel.setTextColor(if (item.isSelected) Color.WHITE else selectedColor)
                    binding.exerciseCountView.setTextColor(if (item.isSelected) Color.WHITE else activeColor)
                    // Rest days get the active color at alpha 75 of 255 whatever their selection;
                    // other cards use the active color when selected and gray otherwise.
                    binding.materialCardView.setCardBackgroundColor(
                        if (isRest) ColorUtils.setAlphaComponent(
                            activeColor,
                            75
                        ) else if (item.isSelected) activeColor else restColor
                    )
                    // Only the selected card is raised, by the default card elevation; all others
                    // lie flat.
                    binding.materialCardView.cardElevation = if (item.isSelected) elevation.toFloat() else 0F
                    // Done takes precedence over rest; resource 0 clears the image for ordinary
                    // unfinished days.
                    binding.imageView.setImageResource(
                        if (item.isDone) R.drawable.ic_day_done_label else if (isRest) R.drawable.ic_calendar_small else 0
                    )
                    binding.titleLabel.setTextColor(if (!item.isSelected) labelColor else Color.WHITE)

                    // The listener is replaced on every bind; rest days keep one but ignore taps.
                    itemView.setOnClickListener {
                        if (!isRest) {
                            actionListener.didReceive(DayAction.LaunchProgram(item.program, item.day))
                        }
                    }
                }
            }

    /**
     * Takes the LayoutInflater from the parent's context.
     */
    object DayInflater : (ViewGroup) -> LayoutInflater {
        override fun invoke(parentGroup: ViewGroup): LayoutInflater {
            return LayoutInflater.from(parentGroup.context)
        }
    }

    /**
     * Inflates without attaching, because the RecyclerView adds the item view itself.
     */
    object DayBinder : (LayoutInflater, ViewGroup) -> ItemMainDayItemBinding {
        override fun invoke(layoutInflater: LayoutInflater, parentGroup: ViewGroup): ItemMainDayItemBinding {
            return ItemMainDayItemBinding.inflate(layoutInflater, parentGroup, false)
        }
    }

    /**
     * Matches by type alone; the list and position are ignored.
     */
    class DayItemMatcher : (Any, List<Any>, Int) -> Boolean {
        override fun invoke(item: Any, list: List<Any>, position: Int): Boolean {
            return item is DailyWorkoutItem.DayItem
        }
    }
}
