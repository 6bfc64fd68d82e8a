/*
 * Reports whether Google Play Services is usable on the device, counting only a SUCCESS status as
 * available.
 */
package app.paywall

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

internal object PlayServicesChecker {

    fun isPlayServicesAvailable(context: Context) =
        GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
}
