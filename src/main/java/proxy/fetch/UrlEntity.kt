/*
 * Wraps one URL string as a ConfigEntity; the file name is the last path segment, or empty.
 */
package proxy.fetch

import android.net.Uri
import fetcher.ConfigEntity

class UrlEntity(private val url: String) : ConfigEntity {

    private val uri = Uri.parse(url)

    override fun fileName(): String {
        return uri.lastPathSegment ?: ""
    }

    override fun url(): String {
        return url
    }

}
