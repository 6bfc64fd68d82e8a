/*
 * A single-method callback, so a lambda can implement it, that receives named events with JSON
 * parameters and custom attributes.
 */
package app.paywall

import org.json.JSONObject

fun interface PaywallListener {
    fun logEvent(eventParams: JSONObject, customAttributes: JSONObject, eventName: String)
}
