/*
 * Application base that builds the app-wide Dagger component from an ApplicationContextModule
 * wrapping this application. It then uses that component in onCreate to inject WeightApplication's
 * fields before BaseApplication's own startup runs.
 */
package app.injection;

import androidx.annotation.CallSuper;

import app.context.BaseApplication;

import weight.watcher.fitnesslose.WeightApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableApplication extends BaseApplication implements GeneratedComponentManagerHolder {
    /**
     * The supplier is handed to ApplicationComponentManager rather than called here; the component
     * is built through it when generatedComponent() is requested.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return AppComponent.builder().contextModule(new ApplicationContextModule(InjectableApplication.this)).build();
        }
    });

    /**
     * Subclasses that override onCreate must call super, because injection happens here; the
     * running instance must be a WeightApplication, or the explicit cast throws
     * ClassCastException.
     */
    @CallSuper
    @Override
    public void onCreate() {
        // The component is injected before the base class runs its own onCreate.
        ((ApplicationInjector)
                generatedComponent())
                .injectApplication((WeightApplication)
                        UnsafeCasts.unsafeCast(this));

        super.onCreate();
    }

    /**
     * Delegates to componentManager, so every caller, onCreate included, goes through the one
     * ApplicationComponentManager held in the field.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }
}
