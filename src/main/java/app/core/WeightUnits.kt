/*
 * Converts whole kilograms to pounds and back at 2.205 pounds per kilogram, rounding to the
 * nearest integer; 10 kg gives 22.05, so 22.
 */
package app.core

import kotlin.math.roundToInt

object WeightUnits {
    fun kgToPounds(kg: Int) = (kg * 2.205f).roundToInt()
    fun poundsToKg(pounds: Int) = (pounds / 2.205f).roundToInt()
}
