// Stand-in for the AppLovin MAX SDK's com.applovin.mediation.MaxAd (not the vendor's code): a loaded ad, no members called.
package com.applovin.mediation;

public interface MaxAd {
}
