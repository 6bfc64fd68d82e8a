// Stand-in for the AppLovin MAX SDK's com.applovin.mediation.nativeAds.MaxNativeAdLoader (not the vendor's code).
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import java.util.HashSet;
import java.util.Set;

/**
 * Loads a placeholder ad into the given view for any non-empty ad unit id, else reports a load
 * failure; callbacks come on the main thread. A tap on the view reports a click until the ad is
 * destroyed.
 */
public class MaxNativeAdLoader {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<MaxAd> loadedAds = new HashSet<>();
    private final String adUnitId;
    private MaxAdRevenueListener revenueListener;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(MaxNativeAdView view) {
        main.post(() -> {
            if (listener == null) return;
            if (adUnitId.isEmpty()) {
                listener.onNativeAdLoadFailed(adUnitId, () -> "No ad unit id");
                return;
            }
            MaxAd ad = new MaxAd() { };
            loadedAds.add(ad);
            view.setOnClickListener(v -> {
                if (loadedAds.contains(ad)) listener.onNativeAdClicked(ad);
            });
            listener.onNativeAdLoaded(view, ad);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
        });
    }

    public void destroy(MaxAd ad) {
        loadedAds.remove(ad);
    }
}
