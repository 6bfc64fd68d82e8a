/*
 * Builds a Branch universal object, either from a ShareContent or from four plain strings, and
 * wraps it in a ShareLauncher. buildFromContent reads each value from the content, passing the
 * builder's context where one is needed, and then delegates to buildLink. The custom URL becomes
 * the canonical identifier, and both public and local indexing are switched on.
 */
package app.share

import android.content.Context
import io.branch.indexing.BranchUniversalObject

class ShareLinkBuilder(private val context: Context) {

    fun buildFromContent(factory: ShareContent) = with(factory) {
        buildLink(
            customUrl(),
            title(context),
            description(context),
            imageUrl(context)
        )
    }

    fun buildLink(
        customUrl: String,
        title: String,
        description: String,
        imageUrl: String
    ): ShareLauncher {
        val buo = BranchUniversalObject()
            .setCanonicalIdentifier(customUrl)
            .setTitle(title)
            .setContentDescription(description)
            .setContentImageUrl(imageUrl)
            .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
            .setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
        return ShareLauncher(context, buo)
    }
}
