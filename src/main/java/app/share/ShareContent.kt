/*
 * Supplies the link path, title, description and image that ShareLinkBuilder turns into a Branch
 * object.
 */
package app.share

import android.content.Context

interface ShareContent {
    fun customUrl(): String

    fun title(context: Context): String

    fun description(context: Context): String

    fun imageUrl(context: Context): String
}
