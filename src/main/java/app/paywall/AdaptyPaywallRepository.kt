/*
 * Exposes the Adapty SDK through the Paywall interface. setFeatureFlag activates the SDK with
 * sdkKey, then keeps a SharedPreferences-backed subscription flag current from a one-off
 * purchaser-info fetch and from a listener for later updates. getAbTestVariant and purchase turn
 * Adapty callbacks into suspend calls with suspendCoroutine and wrap each ProductModel in a
 * ProductPaywallEntity. When billing is unavailable, the error is thrown as a PaywallException. A
 * successful purchase reports the SKU JSON to the delegate and then sets the flag.
 */
package app.paywall

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.adapty.Adapty
import com.adapty.errors.AdaptyError
import com.adapty.errors.AdaptyErrorCode
import com.adapty.listeners.OnPurchaserInfoUpdatedListener
import com.adapty.models.AttributionType
import com.adapty.models.GoogleValidationResult
import com.adapty.models.ProductModel
import com.adapty.models.PurchaserInfoModel
import com.adapty.utils.AdaptyLogLevel
import com.adapty.utils.ProfileParameterBuilder
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * A Paywall using Adapty as the backing
 */
class AdaptyPaywallRepository(
    private val context: Context,
    identifier: String,
    private val allProducts: List<Any>,
    private val delegate: PaywallListener
) : Paywall {
    private val sdkKey: String = identifier
    /**
     * Stored in the "sub" preferences file and defaults to false, so the user reads as
     * unsubscribed until some purchaser info has been saved.
     */
    private val subscriptionFlag =
        PersistedPreference(context.getSharedPreferences("sub", Context.MODE_PRIVATE), ":app:is:subscribed", false)

    override fun setFeatureFlag(userId: String?, verbose: Boolean) {
        Adapty.activate(context, sdkKey, userId)

        if (verbose) {
            Adapty.setLogLevel(AdaptyLogLevel.VERBOSE)
        }

        // The user counts as premium if the "premium" access level is active or any subscription
        // is active; nulls fall to false through the == true checks. On error nothing is saved, so
        // the last stored value stays.
        Adapty.getPurchaserInfo { info, error ->
            if (error == null) {
                val hasPremium = info?.accessLevels?.get("premium")
                val hasSubscription = info?.subscriptions?.values?.any { it.isActive }
                premiumFlag.save((hasPremium?.isActive == true) || (hasSubscription == true))
            }
        }

        // Applies the same premium rule to every later purchaser-info update, so the flag follows
        // renewals and expiries without another fetch.
        Adapty.setOnPurchaserInfoUpdatedListener(object : OnPurchaserInfoUpdatedListener {
            override fun onPurchaserInfoReceived(purchaserInfo: PurchaserInfoModel) {
                val hasPremium = purchaserInfo.accessLevels["premium"]
                val hasPro = purchaserInfo.subscriptions.values.any { it.isActive }
                premiumFlag.save(hasPremium?.isActive == true || hasPro)
            }
        })

        // The profile is updated only when an id is given, and any error from that call is
        // discarded.
        if (userId != null) {
            Adapty.updateProfile(
                ProfileParameterBuilder()
                    .withAmplitudeUserId(userId)
                    .withMixpanelUserId(userId)
                    .withFacebookUserId(userId),
                IgnoreProfileError
            )
        }
    }

    override suspend fun getAbTestVariant(abTestName: String?): PaywallProducts {
        return suspendCoroutine { continuation ->
            Adapty.getPaywalls { paywalls, _, error ->
                if (error != null) {
                    // Both billing-unavailable codes become PaywallException so callers can tell
                    // them apart; every other error is rethrown unchanged.
                    when (error.adaptyErrorCode) {
                        AdaptyErrorCode.BILLING_SERVICE_UNAVAILABLE,
                        AdaptyErrorCode.BILLING_UNAVAILABLE ->
                            continuation.resumeWithException(PaywallException(error))
                        else -> continuation.resumeWithException(error)
                    }
                } else if (paywalls != null && paywalls.isNotEmpty()) {
                    // With no test name the first paywall's products are returned; otherwise the
                    // paywall whose developerId equals the name is used, and it is an error if
                    // none matches.
                    if (abTestName == null) {
                        continuation.resume(PaywallProducts(paywalls[0].products.map { it.toEntity() }))
                    } else {
                        val abTestPaywall = paywalls.firstOrNull { it.developerId == abTestName }
                        if (abTestPaywall == null) {
                            continuation.resumeWithException(IllegalStateException("Can't find your ab test paywall"))
                        } else {
                            continuation.resume(PaywallProducts(abTestPaywall.products.map { it.toEntity() }))
                        }
                    }
                } else {
                    // Reached when the list is null or empty with no error.
                    continuation.resumeWithException(IllegalStateException("Paywalls must not be null"))
                }
            }
        }
    }

    override suspend fun purchase(
        activity: AppCompatActivity?,
        paywallEntity: PaywallProduct?
    ): PurchaseResult {
        // Anything other than a ProductPaywallEntity is rejected at once, before Adapty is called.
        return suspendCoroutine { continuation ->
            if (paywallEntity is ProductPaywallEntity) {
                Adapty.makePurchase(
                    activity,
                    paywallEntity.product,
                    null
                ) { purchase: PurchaserInfoModel?, s: String?, result: GoogleValidationResult?, product: ProductModel, error: AdaptyError? ->
                    if (error != null) {
                        // Billing-unavailable codes throw, while other purchase errors come back
                        // as PurchaseResult.Error.
                        when (error.adaptyErrorCode) {
                            AdaptyErrorCode.BILLING_SERVICE_UNAVAILABLE,
                            AdaptyErrorCode.BILLING_UNAVAILABLE ->
                                continuation.resumeWithException(PaywallException(error))
                            else -> continuation.resume(PurchaseResult.Error(error))
                        }
                        // Returning here stops the callback from resuming the continuation a
                        // second time, which suspendCoroutine does not allow.
                        return@makePurchase
                    }

                    // A JSON parse failure or an exception from the delegate returns Error and
                    // skips the flag update, even though the store has already reported no error.
                    try {
                        // With no skuDetails the listener gets an empty object.
                        val trial = product.skuDetails?.originalJson ?: "{}"
                        val item = JSONObject(trial)
                        // The same JSON object goes in as both the first and second arguments, and
                        // a null string becomes empty.
                        delegate.logEvent(item, item, s ?: "")
                    } catch (t: Exception) {
                        continuation.resume(PurchaseResult.Error(t))
                        return@makePurchase
                    }

                    // The flag is set here directly, without waiting for the purchaser-info
                    // listener.
                    premiumFlag.save(true)
                    continuation.resume(PurchaseResult.Success)
                }
            } else {
                continuation.resumeWithException(IllegalStateException("Invalid Entity Type"))
            }
        }
    }

    /**
     * Sends an empty attribution map tagged as AppsFlyer with the given id, and ignores any error.
     */
    override fun setUserId(appsFlyerUID: String) {
        Adapty.updateAttribution(
            HashMap<String, Any>(), AttributionType.APPSFLYER, appsFlyerUID,
            IgnoreAttributionError
        )
    }

    override val premiumFlag: PersistedPreference<Boolean>
        get() = subscriptionFlag

    private fun ProductModel.toEntity(): PaywallProduct =
        ProductPaywallEntity(this)

    /**
     * A no-op error callback for updateProfile, so failures are dropped silently.
     */
    private object IgnoreProfileError : (AdaptyError?) -> Unit {
        override fun invoke(p1: AdaptyError?) {
        }
    }

    /**
     * A no-op error callback for updateAttribution.
     */
    private object IgnoreAttributionError : (AdaptyError?) -> Unit {
        override fun invoke(p1: AdaptyError?) {
        }
    }
}
