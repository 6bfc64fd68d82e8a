// Stand-in for the AppLovin MAX SDK's com.applovin.mediation.MaxAdFormat (not the vendor's code).
package com.applovin.mediation;

public enum MaxAdFormat { BANNER, MREC }
