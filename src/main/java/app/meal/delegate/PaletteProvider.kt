/*
 * Turns an image URL into a paler accent color tagged with a caller's id. getPaletteColor starts
 * work in a main-thread scope, getGlideBitmap loads a 150x150 bitmap on the IO dispatcher and
 * copies it, and extractDominantColor suspends until PaletteListener resumes it with a color. The
 * chosen color then has its saturation reduced before being returned. Any exception along the way
 * yields the pair (id, -1).
 */
package app.meal.delegate

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.palette.graphics.Palette
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.suspendCoroutine

class PaletteProvider(private val context: Context) {

    /**
     * SupervisorJob keeps one failed request from cancelling the other requests sharing this
     * scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob() + PaletteExceptionHandler())

    private suspend fun getGlideBitmap(imageUrl: String): Bitmap {
        // Glide's blocking get() must not run on the main thread
        suspend fun getInternal() =
                withContext(Dispatchers.IO) {
                    val target = Glide.with(context.applicationContext)
                            .asBitmap()
                            .load(imageUrl)
                            .override(150, 150)
                            .submit()
                    try {
                        // Copy so the pooled resource can be released before palette work
                        target.get().let { it.copy(it.config ?: Bitmap.Config.ARGB_8888, false) }
                    } finally {
                        // Clearing in finally releases the Glide request even when get() throws.
                        Glide.with(context.applicationContext).clear(target)
                    }
                }
        return getInternal()
    }

    /**
     * Bridges Palette's asynchronous callback into a suspend call that PaletteListener resumes.
     */
    private suspend fun extractDominantColor(bitmap: Bitmap): Int =
            suspendCoroutine { continuation ->
                Palette.Builder(bitmap)
                        .generate(PaletteListener(continuation))
            }

    fun getPaletteColor(id: Long, imageUrl: String) =
            scope.async {
                try {
                    val bitmap = getGlideBitmap(imageUrl)
                    // Checked after each suspension, so a cancelled request skips the remaining
                    // work and reports -1.
                    if (!coroutineContext.isActive) return@async Pair(id, -1)
                    val dominantColor = extractDominantColor(bitmap)
                    if (!coroutineContext.isActive) return@async Pair(id, -1)
                    FloatArray(3).let {
                        Color.colorToHSV(dominantColor, it)
                        // Hue and value are kept while saturation is scaled to 40%, so a
                        // saturation of 0.9 becomes 0.36.
                        it[1] *= 0.4f
                        Pair(id, Color.HSVToColor(it))
                    }
                } catch (e: Exception) {
                    Pair(id, -1)
                }
            }
}
