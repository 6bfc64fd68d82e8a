/*
 * Adapts a store product to the paywall product shape by parsing its ISO-8601 subscription and
 * free-trial period strings with java.time.Period. The unit getters pick the largest nonzero
 * field, and the count getters then read only that unit's field, so each count follows from its
 * unit.
 */
package app.paywall

import com.adapty.models.ProductModel
import java.time.Period

class ProductPaywallEntity(val product: ProductModel): PaywallProduct() {

    override val periodCount: Int
        get() {
            val period = (product.skuDetails?.subscriptionPeriod ?: "")

            // Only the chosen unit's field is read, so "P1Y6M" gives YEAR with a count of 1 and
            // the months are dropped.
            return when (unit) {
                PeriodUnit.WEEK -> Period.parse(period).days / 7
                PeriodUnit.YEAR -> Period.parse(period).years
                PeriodUnit.MONTH -> Period.parse(period).months
                PeriodUnit.DAY -> Period.parse(period).days
            }
        }

    override val unit: PeriodUnit
        get() {
            val period = (product.skuDetails?.subscriptionPeriod ?: "")

            return when {
                Period.parse(period).years > 0 -> PeriodUnit.YEAR
                Period.parse(period).months > 0 -> PeriodUnit.MONTH
                // Period.parse turns "P2W" into 14 days, so it maps to WEEK with a count of 14/7 =
                // 2, while "P3D" stays DAY.
                Period.parse(period).days % 7 == 0 -> PeriodUnit.WEEK
                else -> PeriodUnit.DAY
            }
        }

    override val price: String
        get() = product.localizedPrice ?: ""


    override val trialCount: Int?
        get() {
            // No trial unit means no trial, so the count is null too.
            val unit = trialUnit ?: return null
            val period = (product.skuDetails?.freeTrialPeriod) ?: ""

            return when (unit) {
                PeriodUnit.WEEK -> Period.parse(period).days / 7
                PeriodUnit.YEAR -> Period.parse(period).years
                PeriodUnit.MONTH -> Period.parse(period).months
                PeriodUnit.DAY -> Period.parse(period).days
            }
        }

    /**
     * Any parse failure returns null here instead of throwing.
     */
    override val trialUnit: PeriodUnit?
        get() = try {
            val period = (product.skuDetails?.freeTrialPeriod) ?: ""

            if (period.isEmpty()) {
                null
            } else {
                when {
                    Period.parse(period).years > 0 -> PeriodUnit.YEAR
                    Period.parse(period).months > 0 -> PeriodUnit.MONTH
                    Period.parse(period).days % 7 == 0 -> PeriodUnit.WEEK
                    else -> PeriodUnit.DAY
                }
            }
        } catch (e: Exception) {
            null
        }
}
