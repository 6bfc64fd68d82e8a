/*
 * Gives the outcome of a purchase: success, or an error carrying its throwable.
 */
package app.paywall

sealed class PurchaseResult {
    object Success : PurchaseResult()
    data class Error(val t: Throwable) : PurchaseResult()
}
