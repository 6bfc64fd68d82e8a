package app.image

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestOptions

/**
 * Glide options shared by the image rows.
 */
object RequestOptionsFactory {
    fun defaultOptions() = RequestOptions()

    /** Cross-fade for bitmap requests, given to transition(). */
    fun create(): BitmapTransitionOptions = BitmapTransitionOptions.withCrossFade()
}
