package app.injection

import android.app.Application
import app.context.BaseApplication
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The application of the screens' tests: it builds the app's component the way
 * InjectableApplication does, without WeightApplication's SDK start. Under Robolectric each such
 * start leaves a thread of the shared AsyncTask pool waiting for good (the Facebook SDK waits for
 * Play services' advertising-id service), and the pool then starves the screens that need it.
 */
class TestApp : Application(), GeneratedComponentManager<Any> {
    private val component by lazy { AppComponent.builder().contextModule(ApplicationContextModule(this)).build() }

    override fun onCreate() {
        super.onCreate()
        BaseApplication.initialize(this)
    }

    override fun generatedComponent(): Any = component
}
