/*
 * Prepares MealScheduleActivity for injection. A listener registered in the constructor calls
 * inject once a context is available, and inject passes this activity to the MealActivityComponent
 * obtained from the lazily built component manager. View models are created through a factory that
 * wraps the default one. The manager is built at most once, even when several threads ask for it
 * first at the same time.
 */
package weight.watcher.meal.schedule;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.meal.adapter.MealActivityComponent;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import viewmodel.HiltViewModelFactory2;

/**
 * The base that Hilt would generate for MealScheduleActivity: it injects the activity's members once, when its
 * context is available, and makes its view models through the app's component.
 */
public abstract class Hilt_MealScheduleActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so a reader that skips the lock because the field is non-null still sees the fully
   * built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the component is asked to inject, so a second call to inject does nothing.
   */
  private boolean injected = false;

  public Hilt_MealScheduleActivity() {
    super();
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((MealActivityComponent) generatedComponent()).injectMealScheduleActivity(((MealScheduleActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactory2.createFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
