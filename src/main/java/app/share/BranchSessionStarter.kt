package app.share

import android.app.Activity
import android.content.Context
import android.net.Uri
import org.json.JSONObject

class BranchSessionStarter(private val activity: Context) {

    private val sessionListener = ad.b_2.g_2 { params, e -> onSessionInit(params, e) }

    fun initSession() {
        // activity is typed Context but must be an Activity, or this cast throws.
        ad.b_2.A0(activity as Activity)
            .d(sessionListener)
            .c()
    }

    fun initSessionFromUri(uri: Uri) {
        // Same chain as initSession, plus the given uri.
        ad.b_2.A0(activity as Activity)
            .d(sessionListener)
            .e(uri)
            .a()
    }

    companion object {

        /**
         * Results and errors reach here, and nothing is done with them.
         */
        private fun onSessionInit(params: JSONObject?, e: ad.e?) {
        }
    }
}
