/*
 * Wraps a prepared Branch object; share() only lists it for Google Search indexing, using the held
 * context.
 */
package app.share

import android.content.Context
import io.branch.indexing.BranchUniversalObject

class ShareLauncher(
    private val context: Context,
    private val branchObject: BranchUniversalObject
) {
    fun share() {
        branchObject.listOnGoogleSearch(context)
    }
}
