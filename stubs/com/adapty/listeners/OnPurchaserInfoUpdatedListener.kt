// Stand-in for the Adapty Android SDK 1.x (com.adapty.listeners), served by no registry.
package com.adapty.listeners

import com.adapty.models.PurchaserInfoModel

interface OnPurchaserInfoUpdatedListener {
    fun onPurchaserInfoReceived(purchaserInfo: PurchaserInfoModel)
}
