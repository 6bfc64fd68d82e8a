// Stand-in for the Adapty Android SDK 1.x (com.adapty.errors), served by no registry: the errors it reports.
package com.adapty.errors

class AdaptyError(originalError: Throwable?, message: String, val adaptyErrorCode: AdaptyErrorCode) :
    Exception(message, originalError)

enum class AdaptyErrorCode { USER_CANCELED, BILLING_SERVICE_UNAVAILABLE, BILLING_UNAVAILABLE }
