// Stand-in for the AppLovin MAX SDK's com.applovin.mediation.ads.MaxInterstitialAd (not the vendor's code).
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

/**
 * Loads a placeholder ad for any non-empty ad unit id. Showing it reports it displayed and then
 * hidden (there is no full-screen ad to close), and it must be loaded again before the next show.
 * Callbacks come on the main thread; none come after destroy.
 */
public class MaxInterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAd ad;
    private boolean destroyed;

    public MaxInterstitialAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        main.post(() -> {
            if (destroyed || listener == null) return;
            if (adUnitId.isEmpty()) {
                listener.onAdLoadFailed(adUnitId, () -> "No ad unit id");
            } else {
                ad = new MaxAd() { };
                listener.onAdLoaded(ad);
            }
        });
    }

    public boolean isReady() {
        return ad != null && !destroyed;
    }

    public void showAd() {
        MaxAd shown = ad != null ? ad : new MaxAd() { };
        boolean ready = isReady();
        ad = null;
        main.post(() -> {
            if (destroyed || listener == null) return;
            if (!ready) {
                listener.onAdDisplayFailed(shown, () -> "Ad not ready");
                return;
            }
            listener.onAdDisplayed(shown);
            listener.onAdHidden(shown);
        });
    }

    public void destroy() {
        destroyed = true;
        ad = null;
    }
}
