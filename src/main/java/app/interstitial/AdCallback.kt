/*
 * Serves as the base for ad event hooks, each with an empty default, so subclasses override only
 * the events they need.
 */
package app.interstitial

abstract class AdCallback {
    open fun onAdHidden() {}

    open fun onAdDisplayed() {}

    open fun onAdLoaded() {}
}
