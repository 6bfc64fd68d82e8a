package advertising

import android.app.Application
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager

/** Hands out AdEntryPoint through EntryPoints.get until the app's own component exists. */
class AdTestApp : Application(), GeneratedComponentManager<Any> {
    val component: AdEntryPoint = object : GeneratedComponent, AdEntryPoint {
        override val entry by lazy { AdvertisingRepository(this@AdTestApp) }
    }

    override fun generatedComponent(): Any = component
}
