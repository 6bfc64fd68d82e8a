// Stand-in for AppsFlyer's optional Xiaomi referrer type (served by no registry). ART loads AppsFlyer without
// it; the JVM's verifier needs the name to exist before AppsFlyerLib.init() runs in WeightApplication.
package com.miui.referrer.api

interface GetAppsReferrerStateListener
