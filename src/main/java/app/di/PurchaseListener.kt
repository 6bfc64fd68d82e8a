/*
 * Implements the paywall listener with a purchase callback that ignores the details, purchase data
 * and signature it receives.
 */
package app.di

import app.paywall.PaywallListener
import org.json.JSONObject

class PurchaseListener : PaywallListener {
    override fun logEvent(details: JSONObject, purchaseData: JSONObject, dataSignature: String) {
        // logging none
    }
}
