package app.injection

import android.app.Application
import app.context.BaseApplication
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The application of tests whose screens run before WeightApplication joins the build: it builds
 * the app's component the way InjectableApplication does.
 */
class TestApp : Application(), GeneratedComponentManager<Any> {
    private val component by lazy { AppComponent.builder().contextModule(ApplicationContextModule(this)).build() }

    override fun onCreate() {
        super.onCreate()
        BaseApplication.initialize(this)
    }

    override fun generatedComponent(): Any = component
}
