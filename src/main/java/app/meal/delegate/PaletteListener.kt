/*
 * Resumes a suspended caller with one palette color, preferring light vibrant, then light muted,
 * then dominant, and -1 when no palette is delivered.
 */
package app.meal.delegate

import androidx.palette.graphics.Palette
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class PaletteListener(private val continuation: Continuation<Int>) : Palette.PaletteAsyncListener {

    override fun onGenerated(palette: Palette?) {
        palette?.let {
            it.run {
                // The swatch checks make the -1 fallbacks unreachable except through
                // getDominantColor.
                if (lightVibrantSwatch != null) continuation.resume(getLightVibrantColor(-1))
                else if (lightMutedSwatch != null) continuation.resume(getLightMutedColor(-1))
                else continuation.resume(getDominantColor(-1))
            }
        } ?: continuation.resume(-1)
    }
}
