/*
 * Creates one ActivityComponentManager per activity lazily under double-checked locking. Whichever
 * constructor runs registers a context listener that injects the MusicActivity at most once.
 */
package stretching.fitness.app.music;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import music.MusicActivityInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import viewmodel.HiltViewModelFactory2;

/**
 * Base for MusicActivity. It injects the activity once a context is available and routes
 * view-model creation through HiltViewModelFactory2.
 */
public abstract class Hilt_MusicActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
	public Hilt_MusicActivity() { _initHiltInternal(); }

	@Override public final Object generatedComponent() {
		return getComponentManagerInternal().generatedComponent();
	}
	/**
	 * volatile, so a thread that reads a non-null reference outside the lock also sees a fully
	 * built manager.
	 */
	private volatile ActivityComponentManager componentManager; // created lazily
	public final ActivityComponentManager getComponentManagerInternal() {
		if (componentManager == null) {
			synchronized (componentManagerLock) {
				if (componentManager == null) { componentManager = createComponentManager(); }
			}
		} return componentManager;
	}
	private final Object componentManagerLock = new Object();
	/**
	 * The flag turns later calls into no-ops; it is set before the injector runs, so it stays true
	 * even if injectMusicActivity throws.
	 */
	public void inject() {
		if (!injected) {
			injected = true;
			((MusicActivityInjector) generatedComponent()).injectMusicActivity((MusicActivity) UnsafeCasts.unsafeCast(this));
		}
	}
	private void _initHiltInternal() {
		// Injection is deferred from the constructor to the context-available callback; repeat
		// callbacks do nothing because inject checks its flag.
		addOnContextAvailableListener(new OnContextAvailableListener() {
		@Override
		public void onContextAvailable(Context context) { Hilt_MusicActivity.this.inject(); }
		});
	}

	public ActivityComponentManager createComponentManager() {
		return new ActivityComponentManager(this);
	}
	/**
	 * Replaces the default factory with one that HiltViewModelFactory2 builds from this activity
	 * and the superclass's default factory.
	 */
	@Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() { return HiltViewModelFactory2.createFactory(this, super.getDefaultViewModelProviderFactory()); }
	private boolean injected = false;
	public ActivityComponentManager componentManager() { return getComponentManagerInternal(); }
	public Hilt_MusicActivity(int contentLayoutId) {
		super(contentLayoutId);
		_initHiltInternal();
	}
}
