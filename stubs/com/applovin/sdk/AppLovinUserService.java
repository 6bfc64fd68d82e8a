// Stand-in for the AppLovin MAX SDK's com.applovin.sdk.AppLovinUserService (not the vendor's code).
package com.applovin.sdk;

import android.app.Activity;

public class AppLovinUserService {
    public interface OnConsentDialogDismissListener {
        void onDismiss();
    }

    /** Shows no dialog: it reports the dialog dismissed without an answer, so consent stays unset. */
    public void showConsentDialog(Activity activity, OnConsentDialogDismissListener listener) {
        activity.runOnUiThread(listener::onDismiss);
    }
}
