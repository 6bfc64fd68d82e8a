/*
 * Picks how many parallel connections to allow from the current network. It returns the Wi-Fi
 * limit (12 by default) when the active network has internet capability over Wi-Fi or Wi-Fi Aware,
 * and otherwise the cellular limit (6 by default).
 */
package proxy.fetch

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

class ConnectionLimits(private val context: Context, private val maxCellularConnectionsPool: Int = 6, private val maxWifiConnectionsPool: Int = 12) {

    fun getConnectionLimit() : Int {
        val connectivityManager = context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // With no active network or no capabilities, it falls back to the cellular limit.
            val activeNetwork = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return maxCellularConnectionsPool

            if(activeNetwork.hasCapability( NetworkCapabilities.NET_CAPABILITY_INTERNET) && (activeNetwork.hasTransport(
                            NetworkCapabilities.TRANSPORT_WIFI)
                                    ||activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)))
                return maxWifiConnectionsPool

            return maxCellularConnectionsPool
        }else{
            return maxCellularConnectionsPool
        }

    }
}
