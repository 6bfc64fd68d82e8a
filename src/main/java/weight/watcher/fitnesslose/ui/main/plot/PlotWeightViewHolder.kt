/*
 * Binds one day of the weight list to a row: a capitalized date, then either the weight with its
 * unit or an add icon when the day has no entry. A click handler reports the day's date to the
 * listener.
 */
package weight.watcher.fitnesslose.ui.main.plot

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.WeightUnits
import app.profile.MetricsSystem
import app.weight.chart.WeightEvent
import app.weight.chart.WeightEventListener
import app.weight.chart.WeightListItem
import java.text.SimpleDateFormat
import java.util.Locale
import weight.watcher.fitnesslose.R

class PlotWeightViewHolder constructor(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Created once per holder with the device locale as it was at creation time.
     */
    private val formatter = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
    private val weightLabel = itemView.findViewById<TextView>(R.id.weightLabel)
    private val dateLabel = itemView.findViewById<TextView>(R.id.dateLabel)
    private val addImageView = itemView.findViewById<ImageView>(R.id.addImageView)

    @SuppressLint("SetTextI18n")
    fun bind(
        actionInterface: WeightEventListener,
        presentation: WeightListItem.Item
    ) {
        // Capitalizes only the first character, for locales where the month abbreviation starts in
        // lowercase.
        dateLabel.text = formatter.format(presentation.date.time)
            .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
        if (presentation.weight == null) {
            // INVISIBLE rather than GONE keeps the hidden view's space in the layout.
            addImageView.visibility = View.VISIBLE
            weightLabel.visibility = View.INVISIBLE
        } else {
            addImageView.visibility = View.INVISIBLE
            weightLabel.visibility = View.VISIBLE
            // Weights are stored in kilograms and shown in pounds for imperial. The number and the
            // unit name are both lowercased with Locale.ROOT.
            val weight = presentation.weight.weight
            weightLabel.text =
                "${if (presentation.userMetrics == MetricsSystem.IMPERIAL) WeightUnits.kgToPounds(weight) else weight} ${itemView.context.getString(presentation.userMetrics.unitNameRes)}".lowercase(
                    Locale.ROOT
                )
        }
        // Set for both empty and filled days, so either kind of row sends ChangeWeight with that
        // row's date.
        itemView.setOnClickListener {
            actionInterface.didReceive(WeightEvent.ChangeWeight(presentation.date))
        }
    }
}
