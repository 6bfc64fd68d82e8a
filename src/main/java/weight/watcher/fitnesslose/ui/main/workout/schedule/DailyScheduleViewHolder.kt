/*
 * Fills one day row of the workout schedule: a capitalized day label with a 1-based number, the
 * training name, an image, an exercise count, and a start button. The button's text and icon
 * depend on whether that day appears in the completed list. Tapping the button sends a
 * LaunchProgram action for the row's day index to the listener. The child views are looked up
 * once, when the holder is constructed, and are reused on every bind.
 */
package weight.watcher.fitnesslose.ui.main.workout.schedule

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import app.daylist.ActionListener
import app.daylist.DayAction
import app.locale.LocaleRepository
import weight.watcher.base.personal.entities.CompletedDay
import ru.lannera.trainer.fit.db.captug.entities.WorkoutByDaysDto
import weight.watcher.fitnesslose.R
import java.util.Locale

class DailyScheduleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val dayWorkoutLabel = itemView.findViewById<TextView>(R.id.dayWorkoutLabel)
    private val exerciseImageView = itemView.findViewById<ImageView>(R.id.exerciseImageView)
    private val exerciseCountLabel = itemView.findViewById<TextView>(R.id.exerciseCount)
    private val buttonStartWorkout = itemView.findViewById<MaterialButton>(R.id.buttonStartWorkout)
    private val trainingNameLabel = itemView.findViewById<TextView>(R.id.trainingNameLabel)
    private val openComponentsButton = itemView.findViewById<ImageButton>(R.id.openComponentsButton)
    private val substractView = itemView.findViewById<ImageView>(R.id.substractView)

    @SuppressLint("SetTextI18n")
    fun bind(
        position: Int,
        localeRepository: LocaleRepository,
        daysCounterDto: List<WorkoutByDaysDto>,
        completed: List<CompletedDay>,
        actionInterface: ActionListener
    ) {
        // The isTablet resource hides the substract view on tablets and keeps the training name on
        // a single line there.
        val isTablet = itemView.context.resources.getBoolean(R.bool.isTablet)

        substractView.isGone = isTablet

        // Only the first character is title-cased, using Locale.ROOT, and then the 1-based
        // position is appended, so position 0 shows the day word followed by 1.
        @SuppressLint("SetTextI18n") val workoutDayText =
            "${localeRepository.getString(R.string.day_6)
                .replaceFirstChar { 
                    if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
                }} ${position + 1}"
        dayWorkoutLabel.text = workoutDayText
        if (isTablet) {
            trainingNameLabel.text = localeRepository.getString(R.string.full_body)
        } else {
            // On phones each space becomes a line break, so a two-word name shows on two lines.
            trainingNameLabel.text = localeRepository.getString(R.string.full_body).split(" ").joinToString(separator = "\n")
        }
        exerciseImageView.setImageResource(R.drawable.image_train)

        // A day counts as completed when some CompletedDay has a day equal to the 0-based
        // position; the first match is used.
        val completedBlock = completed.firstOrNull { it.day == position }

        buttonStartWorkout.text = localeRepository.getString(
            if (completedBlock != null) R.string.try_again else R.string.start
        )
        // Passing 0 clears the icon, so a recycled holder that last showed a completed day does
        // not keep its check mark.
        buttonStartWorkout.setIconResource(
            if (completedBlock != null) R.drawable.ic_check else 0
        )
        buttonStartWorkout.setOnClickListener {
            // The program id is taken from the first completed entry whatever its day, so it is
            // null when the completed list is empty.
            actionInterface.didReceive(
                action = DayAction.LaunchProgram(
                    program = completed.firstOrNull()?.programId,
                    day = position
                )
            )
        }
        // Taps on the row and the components button are ignored
        val onClickListener = View.OnClickListener {
        }
        openComponentsButton.setOnClickListener(onClickListener)
        itemView.setOnClickListener(onClickListener)

        exerciseCountLabel.setTextColor(ColorUtils.setAlphaComponent(Color.WHITE, 200))
        // The count is the size of workoutDto for this day; daysCounterDto must have an entry at
        // position.
        exerciseCountLabel.text = localeRepository.getQuantityString(
            id = R.plurals.workouts_count,
            count = daysCounterDto[position].workoutDto.count()
        )
    }
}
