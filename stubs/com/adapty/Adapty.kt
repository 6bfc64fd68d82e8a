// Stand-in for the Adapty Android SDK 1.x (com.adapty.Adapty, JitPack only, served by no registry).
package com.adapty

import android.app.Activity
import android.content.Context
import com.adapty.errors.AdaptyError
import com.adapty.errors.AdaptyErrorCode
import com.adapty.listeners.OnPurchaserInfoUpdatedListener
import com.adapty.models.AccessLevelInfoModel
import com.adapty.models.AttributionType
import com.adapty.models.GoogleValidationResult
import com.adapty.models.PaywallModel
import com.adapty.models.ProductModel
import com.adapty.models.PurchaserInfoModel
import com.adapty.models.SubscriptionInfoModel
import com.adapty.utils.AdaptyLogLevel
import com.adapty.utils.ProfileParameterBuilder
import com.android.billingclient.api.SkuDetails
import java.util.UUID

/**
 * A store with one paywall, "ongoing_wall", holding one monthly product with a 3-day trial. The
 * store takes no payment: a purchase is cancelled as Google Play cancels one that is not paid, and
 * the purchaser stays without access. Only a test's own call of [setPaidForTest] lets purchases go
 * through.
 */
object Adapty {
    private val paywalls = listOf(
        PaywallModel(
            "ongoing_wall", listOf(
                ProductModel(
                    "premium_monthly", SkuDetails(
                        """{"productId":"premium_monthly","type":"subs","price":"$9.99","price_amount_micros":9990000,""" +
                            """"price_currency_code":"USD","subscriptionPeriod":"P1M","freeTrialPeriod":"P3D"}"""
                    )
                )
            )
        )
    )
    private var customerUserId: String? = null
    private var logLevel = AdaptyLogLevel.NONE
    private var listener: OnPurchaserInfoUpdatedListener? = null
    private var paid = false
    private val purchased = mutableSetOf<String>()
    private val profile = mutableMapOf<String, String>()
    private val attributions = mutableMapOf<AttributionType, String?>()

    /** Test-only: whether the store's purchases are paid for. */
    fun setPaidForTest(paid: Boolean) {
        this.paid = paid
        if (!paid) purchased.clear()
    }

    /**
     * Only the customer user id is kept; the context and app key are ignored, where the Adapty SDK
     * uses the key to reach its servers.
     */
    fun activate(context: Context, appKey: String, customerUserId: String?) {
        this.customerUserId = customerUserId
    }

    fun setLogLevel(level: AdaptyLogLevel) {
        logLevel = level
    }

    private fun purchaserInfo() = PurchaserInfoModel(
        if (purchased.isEmpty()) emptyMap() else mapOf("premium" to AccessLevelInfoModel(true)),
        purchased.associateWith { SubscriptionInfoModel(true) }
    )

    fun getPurchaserInfo(callback: (PurchaserInfoModel?, AdaptyError?) -> Unit) = callback(purchaserInfo(), null)

    fun setOnPurchaserInfoUpdatedListener(listener: OnPurchaserInfoUpdatedListener?) {
        this.listener = listener
    }

    /**
     * The ids stay in memory and success is reported at once; the Adapty SDK sends them to its
     * servers and answers later.
     */
    fun updateProfile(params: ProfileParameterBuilder, callback: (AdaptyError?) -> Unit) {
        profile.putAll(params.ids)
        callback(null)
    }

    fun updateAttribution(attribution: Any, source: AttributionType, networkUserId: String?, callback: (AdaptyError?) -> Unit) {
        attributions[source] = networkUserId
        callback(null)
    }

    fun getPaywalls(callback: (List<PaywallModel>?, List<ProductModel>?, AdaptyError?) -> Unit) =
        callback(paywalls, paywalls.flatMap { it.products }, null)

    fun makePurchase(
        activity: Activity?,
        product: ProductModel,
        subscriptionUpdateParams: Any?,
        callback: (PurchaserInfoModel?, String?, GoogleValidationResult?, ProductModel, AdaptyError?) -> Unit
    ) {
        // No Google Play billing screen opens and the activity is ignored, unlike the Adapty SDK.
        if (!paid) {
            callback(null, null, null, product, AdaptyError(null, "Purchase cancelled: not paid", AdaptyErrorCode.USER_CANCELED))
            return
        }
        purchased += product.vendorProductId
        val info = purchaserInfo()
        listener?.onPurchaserInfoReceived(info)
        callback(info, UUID.randomUUID().toString(), GoogleValidationResult(), product, null)
    }
}
