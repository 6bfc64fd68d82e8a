package advertising

/**
 * Hands the app's AdvertisingRepository to code that is not injected (the ad flows and the
 * interstitial controller), through EntryPoints.get on the application context.
 */
interface AdEntryPoint {
    val entry: AdvertisingRepository
}
