// Stand-in for the AppLovin MAX SDK's com.applovin.sdk.AppLovinSdkUtils (not the vendor's code).
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdkUtils {
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
