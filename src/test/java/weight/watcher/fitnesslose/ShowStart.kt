/*
 * ShowStart follows the launch chain one activity at a time. It builds each screen from the
 * intent's class name and idles the main looper. If the screen is finishing, it moves on to the
 * intent that screen started. The last screen's visible texts are collected depth first in child
 * order. Its decor view is then drawn into a bitmap and saved as a PNG.
 */
package weight.watcher.fitnesslose

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.FileOutputStream

/**
 * Starts the app as its host would (README: `mvn -q test -Dtest=ShowStart`): the Application
 * from the manifest, then the launcher activity and whatever screen it routes to. Prints the texts
 * that the screen shows and writes it to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShowStart {
    @Test
    fun show() {
        val app = RuntimeEnvironment.getApplication()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        // The loop ends at the first screen that stays open, or at one that finishes without
        // starting another.
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(screen, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            // Only a finishing screen is followed.
            intent = if (activity.isFinishing) shadowOf(activity).nextStartedActivity else null
        }
        val root = activity!!.window.decorView
        println("Screen: " + activity.javaClass.simpleName)
        texts(root).forEach { println("  " + it) }
        // Bitmap.createBitmap rejects a zero width or height, so both sizes are raised to at least
        // 1.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and FileOutputStream fails if the target
        // directory does not exist.
        FileOutputStream("target/start.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Written: target/start.png")
    }

    private fun texts(view: View): List<String> = when {
        // A view that is not shown hides its whole subtree, so hidden children are never read.
        !view.isShown -> emptyList()
        // TextView subclasses such as buttons count too, and blank texts are dropped.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
