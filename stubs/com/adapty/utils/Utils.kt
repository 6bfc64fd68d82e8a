// Stand-in for the Adapty Android SDK 1.x (com.adapty.utils), served by no registry.
package com.adapty.utils

enum class AdaptyLogLevel { NONE, VERBOSE }

/** Collects the analytics ids that Adapty.updateProfile attaches to the profile. */
class ProfileParameterBuilder {
    val ids = mutableMapOf<String, String>()
    fun withAmplitudeUserId(id: String) = apply { ids["amplitude"] = id }
    fun withMixpanelUserId(id: String) = apply { ids["mixpanel"] = id }
    fun withFacebookUserId(id: String) = apply { ids["facebook"] = id }
}
