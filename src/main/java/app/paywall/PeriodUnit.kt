/*
 * Lists four billing-period units, each worded through its own plural resource.
 */
package app.paywall

enum class PeriodUnit {
    WEEK,
    YEAR,
    MONTH,
    DAY
}
