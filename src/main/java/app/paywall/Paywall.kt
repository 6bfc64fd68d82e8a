/*
 * Describes a paywall that keeps a persisted premium flag and offers suspending purchase and
 * A/B-variant calls, plus a factory that builds one. The factory first resolves the requested
 * store type, turning AUTO into GMS when Google Play Services reports success, and then constructs
 * the repository for the resolved type.
 */
package app.paywall

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

interface Paywall {

    abstract val premiumFlag: PersistedPreference<Boolean>

    abstract fun setFeatureFlag(key: String?, flag: Boolean)

    abstract fun setUserId(id: String)

    abstract suspend fun purchase(activity: AppCompatActivity?, paywallEntity: PaywallProduct?): PurchaseResult

    abstract suspend fun getAbTestVariant(abTestName: String?): PaywallProducts


    companion object PaywallFactory {

        fun create(
            context: Context,
            identifier: String,
            allProducts: List<Any>,
            delegate: PaywallListener,
            type: StoreType,
        ): Paywall {
            // AUTO stays AUTO when Play Services is unavailable.
            val store = when (type) {
                StoreType.AUTO -> when (PlayServicesChecker.isPlayServicesAvailable(context)) {
                    true -> StoreType.GMS
                    false -> StoreType.AUTO
                }
                StoreType.GMS -> StoreType.GMS
            }
            return when (store) {
                StoreType.AUTO -> AdaptyPaywallRepository(context, identifier, allProducts, delegate)
                StoreType.GMS -> AdaptyPaywallRepository(context, identifier, allProducts, delegate)
            }
        }
    }
}
