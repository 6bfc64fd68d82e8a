/*
 * Base activity that injects dependencies into a PreloadingActivity subclass. A listener
 * registered at construction calls inject once the activity's context is available. inject gets
 * the component from a lazily created ActivityComponentManager, casts it to PreloadingInjector and
 * passes this activity to injectActivity. The manager is shared state that is built at most once
 * under a lock, and ViewModels get a factory from HiltViewModelFactory2 that wraps the superclass
 * default.
 */
package weight.watcher.fitnesslose.customized.preloading;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import preloadingdi.PreloadingInjector;
import viewmodel.HiltViewModelFactory2;

public abstract class Hilt_PreloadingActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked first null check in getComponentManager sees a fully built
     * manager once another thread has assigned it.
     */
    private volatile ActivityComponentManager componentManager;

    public ActivityComponentManager componentManager() {
        return getComponentManager();
    }

    public void inject() {
        // The flag turns any second call, such as a repeated context callback, into a no-op, so
        // injectActivity runs at most once per instance.
        if (!injected) {
            injected = true;
            ((PreloadingInjector) this.generatedComponent()).injectActivity((PreloadingActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private final Object componentManagerLock;
    private boolean injected;

    public Hilt_PreloadingActivity(int contentLayoutId) {
        super(contentLayoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
        // Both constructors register the same listener, so injection is tied to the context
        // becoming available whichever constructor is used.
        _initHiltInternal();
    }

    public Hilt_PreloadingActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in for HiltViewModelFactory2 to wrap.
        return HiltViewModelFactory2.createFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
