// Stand-in for the AppLovin MAX SDK's com.applovin.mediation.MaxAdRevenueListener (not the vendor's code).
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
