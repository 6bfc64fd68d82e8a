// Stand-in for the Adapty Android SDK 1.x (com.adapty.models), served by no registry: the models the app reads.
package com.adapty.models

import com.android.billingclient.api.SkuDetails

enum class AttributionType { APPSFLYER }

class GoogleValidationResult

class ProductModel(val vendorProductId: String, val skuDetails: SkuDetails?) {
    val localizedPrice: String? get() = skuDetails?.price
}

class PaywallModel(val developerId: String, val products: List<ProductModel>)

class AccessLevelInfoModel(val isActive: Boolean)

class SubscriptionInfoModel(val isActive: Boolean)

class PurchaserInfoModel(
    val accessLevels: Map<String, AccessLevelInfoModel>,
    val subscriptions: Map<String, SubscriptionInfoModel>
)
