// Stand-in for the AppLovin MAX SDK's com.applovin.sdk.AppLovinSdk (not the vendor's code): only what the app calls.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.Arrays;
import java.util.Locale;

public class AppLovinSdk {
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    /** Countries where consent rules apply (EEA and the UK); the real SDK asks its server instead. */
    private static final String CONSENT_COUNTRIES = "AT BE BG CY CZ DE DK EE ES FI FR GB GR HR HU IE IS IT LI LT LU LV MT NL NO PL PT RO SE SI SK";
    private static AppLovinSdk instance;
    private final AppLovinUserService userService = new AppLovinUserService();
    private String mediationProvider;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public void setMediationProvider(String provider) {
        mediationProvider = provider;
    }

    public AppLovinUserService getUserService() {
        return userService;
    }

    /** Reports the configuration on the main thread, as the SDK does once it is up. */
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        boolean applies = Arrays.asList(CONSENT_COUNTRIES.split(" ")).contains(Locale.getDefault().getCountry());
        AppLovinSdkConfiguration configuration = new AppLovinSdkConfiguration(applies
                ? AppLovinSdkConfiguration.ConsentDialogState.APPLIES : AppLovinSdkConfiguration.ConsentDialogState.DOES_NOT_APPLY);
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(configuration));
    }
}
