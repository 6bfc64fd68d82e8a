/*
 * Starts or restarts a Branch referral session for the hosting screen, and both paths report to
 * one shared callback. initSession re-initialises the session, while initSessionFromUri starts one
 * with the given link data. The context must be an Activity, or the cast fails.
 */
package app.share

import android.app.Activity
import android.content.Context
import android.net.Uri
import io.branch.referral.Branch
import io.branch.referral.BranchError
import org.json.JSONObject

class BranchSessionStarter(private val activity: Context) {

    private val sessionListener = Branch.BranchReferralInitListener { params, e -> onSessionInit(params, e) }

    fun initSession() {
        Branch.sessionBuilder(activity as Activity)
            .withCallback(sessionListener)
            .reInit()
    }

    fun initSessionFromUri(uri: Uri?) {
        Branch.sessionBuilder(activity as Activity)
            .withCallback(sessionListener)
            .withData(uri)
            .init()
    }

    companion object {

        private fun onSessionInit(params: JSONObject?, e: BranchError?) {
        }
    }
}
