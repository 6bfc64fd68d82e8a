/*
 * Injects the ProgramActivity subclass once, as soon as the activity has a Context, using a lazily
 * built ActivityComponentManager. Both constructors register a listener that calls inject(). The
 * injected flag turns later calls into no-ops. componentManagerInternal creates the manager at
 * most once, even across threads, and generatedComponent reads from it. The default ViewModel
 * factory is wrapped by HiltViewModelFactory2 around the superclass factory.
 */
package stretching.fitness.app.program;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import viewmodel.HiltViewModelFactory2;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.program.selection.ProgramSelectionInjector;

public abstract class Hilt_ProgramActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

  /**
   * volatile so a thread taking the unlocked fast path in componentManagerInternal sees a manager
   * fully assigned by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_ProgramActivity() {
    _initHiltInternal();
  }

  public ActivityComponentManager componentManager() {
    return componentManagerInternal();
  }

  public void inject() {
    // The flag is set before the component call, so a re-entrant inject() during injection returns
    // at once. The cast that follows assumes this instance is a ProgramActivity and that the
    // component is a ProgramSelectionInjector.
    if (!injected) {
      injected = true;
      ((ProgramSelectionInjector) generatedComponent()).injectProgramActivity((ProgramActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Double-checked locking: the outer check skips the lock once the manager exists, and the inner
   * check stops two threads that both saw null from building two managers.
   */
  public final ActivityComponentManager componentManagerInternal() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public Hilt_ProgramActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  /**
   * Injection is tied to the context-available callback rather than run directly in the
   * constructor.
   */
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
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
    return componentManagerInternal().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactory2.createFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
