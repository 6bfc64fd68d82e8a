/*
 * Supplies an OnboardingActivity with injected dependencies from a per-instance activity
 * component. The constructors register a context-available listener, the listener calls inject(),
 * and inject() passes this activity to the component's OnboardingActivity_GeneratedInjector method
 * at most once. generatedComponent() and inject() share the manager that componentManager() builds
 * lazily. The default ViewModel factory comes from HiltViewModelFactory2.
 */
package weight.watcher.fitnesslose.ui.onboarding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import onboarding.OnboardingActivity_GeneratedInjector;

import viewmodel.HiltViewModelFactory2;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_OnboardingActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Shared by generatedComponent() and inject(); volatile so a manager created on one thread is
   * seen by others without taking the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_OnboardingActivity() {
    super();
    _initHiltInternal();
  }

  public Hilt_OnboardingActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second null check under the lock stops concurrent first callers from each creating a
        // manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public void inject() {
    // The guard makes injection happen once per instance even if onContextAvailable fires again.
    if (!injected) {
      injected = true;
      ((OnboardingActivity_GeneratedInjector) generatedComponent()).injectOnboardingActivity(((OnboardingActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactory2.createFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
