package startup

import android.app.Application
import app.context.BaseApplication

/**
 * The app's own start-up work, run first in Application.onCreate.
 */
object AppStartup {
    fun init(app: Application) {
        BaseApplication.initialize(app)
    }
}
