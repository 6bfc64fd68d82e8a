// Stand-in for the AppLovin MAX SDK's com.applovin.mediation.nativeAds.MaxNativeAdViewBinder (not the vendor's code).
package com.applovin.mediation.nativeAds;

/**
 * Keeps only the layout: the stand-in fills in no ad assets, so the asset view ids are taken and
 * not kept.
 */
public class MaxNativeAdViewBinder {
    final int layoutResourceId;

    MaxNativeAdViewBinder(int layoutResourceId) {
        this.layoutResourceId = layoutResourceId;
    }

    public static class Builder {
        private final int layoutResourceId;

        public Builder(int layoutResourceId) {
            this.layoutResourceId = layoutResourceId;
        }

        public Builder setTitleTextViewId(int id) { return this; }

        public Builder setBodyTextViewId(int id) { return this; }

        public Builder setAdvertiserTextViewId(int id) { return this; }

        public Builder setIconImageViewId(int id) { return this; }

        public Builder setMediaContentViewGroupId(int id) { return this; }

        public Builder setOptionsContentViewGroupId(int id) { return this; }

        public Builder setCallToActionButtonId(int id) { return this; }

        public MaxNativeAdViewBinder build() {
            return new MaxNativeAdViewBinder(layoutResourceId);
        }
    }
}
