/*
 * Injects a TaskExecutorActivity through Hilt. Each constructor registers a context-available
 * listener that calls inject(), which casts the activity's component to
 * TaskExecutorActivityInjector and hands it this activity. The ActivityComponentManager behind
 * generatedComponent() is created lazily under double-checked locking. ViewModels get their
 * factory from HiltViewModelFactory2, which wraps the superclass default.
 */
package weight.watcher.fitnesslose.executing;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import executing.TaskExecutorActivityInjector;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import viewmodel.HiltViewModelFactory2;

public abstract class Hilt_TaskExecutorActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked null check in _getComponentManagerInternal sees a fully constructed
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_TaskExecutorActivity() {
    _initHiltInternal();
  }

  public ActivityComponentManager componentManager() {
    return _getComponentManagerInternal();
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so any later call, including another context callback,
      // returns without injecting again.
      injected = true;
      ((TaskExecutorActivityInjector) generatedComponent()).injectTaskExecutorActivity((TaskExecutorActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  public final ActivityComponentManager _getComponentManagerInternal() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Second check under the lock: if two threads both saw null, only the first creates a
        // manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public Hilt_TaskExecutorActivity(int contentLayoutId) {
    super(contentLayoutId);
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
    return _getComponentManagerInternal().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactory2.createFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
