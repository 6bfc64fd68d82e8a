// Stand-in for the AppLovin MAX SDK's com.applovin.sdk.AppLovinPrivacySettings (not the vendor's code).
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
    private static boolean doNotSell;
    /** Only a consent dialog answer would set it, and the stand-in's dialog gives none. */
    private static boolean userConsent;

    public static void setDoNotSell(boolean value, Context context) {
        doNotSell = value;
    }

    public static boolean hasUserConsent(Context context) {
        return userConsent;
    }
}
