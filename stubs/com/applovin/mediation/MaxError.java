// Stand-in for the AppLovin MAX SDK's com.applovin.mediation.MaxError (not the vendor's code).
package com.applovin.mediation;

public interface MaxError {
    String getMessage();
}
