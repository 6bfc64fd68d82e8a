/*
 * Builds an adapter delegate that draws a week row by inflating one day view per day into a
 * container and listing them in the flow helper. Each day's number text, container and following
 * connector get selected/activated flags from whether the day is past or current. Clicking the
 * day's container passes that day to the listener.
 */
package app.program.selection

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import stretching.fitness.app.program.R
import stretching.fitness.app.program.databinding.ItemProgramSelectionWeekBinding

class ProgramWeekDelegate(private val daySelectedListener: (ProgramDayItem) -> Unit) {
  fun createDelegate() = adapterDelegateViewBinding<ProfileRepository.WeekItem, ProfileRepository, ItemProgramSelectionWeekBinding>(
      { layoutInflater, parent -> ItemProgramSelectionWeekBinding.inflate(layoutInflater, parent, false) }
  ) {
    val layoutInflater = LayoutInflater.from(context)
    bind {
      val referencedIds = mutableListOf<Int>()
      // Empties the flow's references before the old children are removed.
      binding.flow.referencedIds = referencedIds.toIntArray()

      // Keeps the first child and drops views added by an earlier bind, since the row view is
      // reused.
      if (binding.constraintView.childCount > 1)
        binding.constraintView.removeViews(1, binding.constraintView.childCount - 1)

      item.days.forEachIndexed { index, day ->
        val view = layoutInflater.inflate(R.layout.item_program_selection_day, binding.constraintView, false)
        val id = View.generateViewId()
        view.id = id
        referencedIds.add(id)
        val elements = mutableListOf(view.findViewById<TextView>(R.id.dayNumberText), view.findViewById<FrameLayout>(R.id.dayContainer))
        elements.last().setOnClickListener {
          daySelectedListener(day)
        }
        binding.constraintView.addView(view)
        // Connector after every day except the last one and the one at index 3
        if ((item.days.size - 1 > index) && index != 3) {
          // With 7 days, connectors follow indexes 0, 1, 2, 4 and 5, so 5 connectors.
          val connector = layoutInflater.inflate(R.layout.item_program_selection_day_connector, binding.constraintView, false)
          val id = View.generateViewId()
          connector.id = id
          referencedIds.add(id)
          elements.add(connector.findViewById<ImageView>(R.id.connectorImage))
          binding.constraintView.addView(connector)
        }
        when {
          // A day that is both past and current is styled as past, since the branches are checked
          // in order.
          day.isPast -> {
            elements.forEach {
              it.isSelected = false
              it.isActivated = true
            }
          }
          day.isCurrent -> {
            elements.forEach {
              it.isSelected = true
              it.isActivated = false
            }
          }
          else -> {
            elements.forEach {
              it.isSelected = false
              it.isActivated = false
            }
          }
        }
        (elements.first() as TextView).text = day.dayNumber.toString()
      }
      // Ids are set only after all views are added, in day-then-connector order.
      binding.flow.referencedIds = referencedIds.toIntArray()
    }
  }
}
