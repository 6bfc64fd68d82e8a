/*
 * Base activity that injects dependencies into a PreviewActivity subclass. When the context
 * becomes available, the listener added in the constructors calls inject, which takes the
 * component from a lazily built ActivityComponentManager and hands this activity to
 * PreviewInjector.injectActivity. The lock, the volatile manager field and the injected flag are
 * the shared state behind this. The default ViewModel factory is wrapped by HiltViewModelFactory2.
 */
package weight.watcher.fitnesslose.customized.preview;

import app.workout.adapter.PreviewInjector;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import viewmodel.HiltViewModelFactory2;

public abstract class Hilt_PreviewActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

    private final Object componentManagerLock;
    /**
     * Volatile because getComponentManager reads it outside the lock before deciding whether to
     * synchronize.
     */
    private volatile ActivityComponentManager componentManager;
    private boolean injected;

    public Hilt_PreviewActivity(int contentLayoutId) {
        super(contentLayoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
        _initHiltInternal();
    }

    public Hilt_PreviewActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        _initHiltInternal();
    }

    public ActivityComponentManager componentManager() {
        return getComponentManager();
    }

    public void inject() {
        // Setting the flag before the call means later invocations return at once, so fields are
        // injected a single time.
        if (!injected) {
            injected = true;
            ((PreviewInjector) this.generatedComponent()).injectActivity((PreviewActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void _initHiltInternal() {
        // The callback fires once a context is attached, which is the point at which the component
        // can be resolved and injection performed.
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
        // The first check avoids locking on every call after creation, and the second, inside the
        // lock, ensures only one manager is ever assigned.
        if (componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory is passed in as the fallback that HiltViewModelFactory2
        // wraps.
        return HiltViewModelFactory2.createFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
