/*
 * Builds display text for a product from the period, trial and price values that subclasses
 * supply. describe puts the optional trial text in front of the period text, joined by R.string.b.
 * The trial part is dropped unless both trial fields are set. Each unit is worded through a plural
 * resource chosen by the count.
 */
package app.paywall

import android.content.Context
import com.elrono.show.billing.R

/**
 * Represents a Paywall product
 */
abstract class PaywallProduct {

    fun describe(context: Context): String {
        var trial: String? = describeTrial(context)
        // A product with no trial gives just the period text, such as "price /unit".
        if (trial != null) {
            trial += " ${context.getString(R.string.b)} "
        } else {
            trial = ""
        }
        return "$trial${describePeriod(context)}"
    }

    fun describePeriod(context: Context): String {
        val unitFormatted: String = when (unit) {
            PeriodUnit.WEEK -> context.resources.getQuantityString(R.plurals.d, periodCount)
            PeriodUnit.YEAR -> context.resources.getQuantityString(R.plurals.e, periodCount)
            PeriodUnit.MONTH -> context.resources.getQuantityString(R.plurals.c, periodCount)
            PeriodUnit.DAY -> context.resources.getQuantityString(R.plurals.b, periodCount)
        }

        // A count of 1 gives "price /unit". A count of 3 gives "price /3 unit".
        return price + " " + if (periodCount == 1) {
            "/$unitFormatted"
        } else {
            // String.format uses the default locale for the number.
            String.format("/%d %s", periodCount, unitFormatted)
        }
    }

    fun describeTrial(context: Context): String? {
        // Both trial fields must be non-null; if either is missing there is no trial text.
        val trialUnit = this@PaywallProduct.trialUnit ?: return null
        val trialC = trialCount ?: return null

        val unitFormatted: String = when (trialUnit) {
            PeriodUnit.WEEK -> context.resources.getQuantityString(R.plurals.g, trialC)
            PeriodUnit.YEAR -> context.resources.getQuantityString(R.plurals.h, trialC)
            PeriodUnit.MONTH -> context.resources.getQuantityString(R.plurals.f, trialC)
            PeriodUnit.DAY -> context.resources.getQuantityString(R.plurals.a, trialC)
        }

        // As in describePeriod, a count of 1 omits the number, while a count of 3 gives "3 unit"
        // followed by R.string.a.
        return "" + (if (trialC == 1) {
            unitFormatted
        } else {
            String.format("%d %s", trialC, unitFormatted)
        }) + " " + context.getString(R.string.a)
    }

    abstract val trialUnit: PeriodUnit?
    abstract val trialCount: Int?
    abstract val unit: PeriodUnit
    abstract val periodCount: Int
    abstract val price: String
}
