package base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.injection.AppComponent

/**
 * The receiver base that Hilt would generate: each broadcast first fills the receiver's @Inject
 * fields.
 */
abstract class BaseReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        context?.let { AppComponent.of(it).injectMembers(this) }
    }
}
