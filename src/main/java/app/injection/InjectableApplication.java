package app.injection;

import androidx.annotation.CallSuper;

import base.BaseApplication;

import weight.watcher.fitnesslose.WeightApplication;

import xc.b_2;

import wc.a_2;

/**
 * Application base: its dependency graph is built through componentManager, and the application
 * injects itself during onCreate.
 */
public abstract class InjectableApplication extends BaseApplication implements b_2 {
    /**
     * The factory builds an AppComponent whose context module wraps this application.
     */
    public final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.f_2() {
        @Override
        public Object get() {
            return AppComponent.builder().contextModule(new a_2(InjectableApplication.this)).build();
        }
    });

    /**
     * Subclasses that override onCreate must call through, or the application's fields are never
     * injected.
     */
    @CallSuper
    @Override
    public void onCreate() {
        // The component is injected before the base class runs its own onCreate.
        ((ApplicationInjector)
                generatedComponent())
                .injectApplication((WeightApplication)
                        xc.d_2.a(this));

        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.d_2 getComponentManager() {
        return componentManager;
    }
}
