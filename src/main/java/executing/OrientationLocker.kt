/*
 * Listens to device orientation events and calls lockPortrait or lockLandscape when the device
 * sits at an exact upright or sideways angle. The locked flag toggles, so a matching event while
 * locked only clears the flag and the next one locks again. Call startListening to enable events
 * and close to disable them.
 */
package executing

import android.view.OrientationEventListener

import androidx.appcompat.app.AppCompatActivity

import java.io.Closeable

import app.ui.lockLandscape
import app.ui.lockPortrait

class OrientationLocker(
    private val appCompatActivity: AppCompatActivity,
    isLocked: Boolean
): OrientationEventListener(appCompatActivity), Closeable {
    var locked: Boolean = isLocked
        private set

    override fun onOrientationChanged(orientation: Int) {
        // Unknown orientation is skipped without touching the flag.
        if (orientation == ORIENTATION_UNKNOWN) return
        when (orientation) {
            // Only these exact degrees match; angles such as 45 change nothing.
            0, 180 -> {
                if (!locked) {
                    lockPortrait(appCompatActivity)
                    locked = true
                } else {
                    locked = false
                }
            }
            90, 270 -> {
                if (!locked) {
                    lockLandscape(appCompatActivity)
                    locked = true
                } else {
                    locked = false
                }
            }
        }
    }

    fun startListening() {
        enable()
    }

    override fun close() {
        disable()
    }
}
