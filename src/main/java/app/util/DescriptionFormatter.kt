/*
 * Splits a semicolon-separated description into numbered lines and styles each leading number with
 * a bold typeface and size span, plus an optional foreground color. The exercise and workout
 * wrappers pass the description of their DTO to the shared formatter, so all three produce the
 * same layout.
 */
package app.util

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import androidx.core.content.res.ResourcesCompat

import app.ui.applySpan
import app.ui.findAllRanges

import com.elrono.show.repository.util.CustomTypefaceSizeSpan

import ru.lannera.trainer.fit.db.captug.entities.ExerciseQueryDto
import ru.lannera.trainer.fit.db.captug.entities.WorkoutDto

import weight.watcher.base.R

object DescriptionFormatter {

    /**
     * Matches the number that starts each line, so "1." and "12." are covered but a number inside
     * an item's text is not.
     */
    private val numberPattern = Regex("(?m)^(\\d+\\.)")

    // Универсальная функция форматирования описания
    @JvmStatic
    fun formatDescription(
        description: String,
        context: Context,
        color: Int? = null
    ): CharSequence {
        // "a;b" becomes "1. a" and "2. b". A trailing semicolon adds an empty numbered item, and
        // an empty description still yields "1. ".
        val cases = description.split(";").mapIndexed { index, item -> "${index + 1}. $item" }
        val casesText = cases.joinToString("\n")
        val spannableString = SpannableString(casesText)
        val typeface = ResourcesCompat.getFont(context, R.font.caros_bold)

        // Each match covers only "N." without the following space, so the spans reach the number
        // and its dot but not the item text.
        casesText.findAllRanges(numberPattern)
            .forEach { range ->
                spannableString.applySpan(
                    CustomTypefaceSizeSpan(
                        "Caros Bold",
                        typeface,
                        context.resources.getDimensionPixelSize(R.dimen.description_number_size)
                    ), range
                )
                // With color null, the numbers get only the typeface span and keep the text's own
                // color.
                color?.let {
                    spannableString.applySpan(
                        ForegroundColorSpan(it),
                        range
                    )
                }
            }
        return spannableString
    }

    // Обертка для форматирования описания упражнения
    @JvmStatic
    fun formatExerciseDescription(dto: ExerciseQueryDto, context: Context, color: Int? = null): CharSequence {
        return formatDescription(dto.description, context, color)
    }

    // Обертка для форматирования описания тренировки
    @JvmStatic
    fun formatWorkoutDescription(dto: WorkoutDto, context: Context, color: Int? = null): CharSequence {
        return formatDescription(dto.description, context, color)
    }
}
