package stretching.fitness.app.music;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.a_2;

import music.MusicActivityInjector;

import xc.b_2;
import xc.d_2;

/**
 * Base for MusicActivity. It injects the activity once a context is available and routes
 * view-model creation through vc.a_2.a.
 */
public abstract class Hilt_MusicActivity extends AppCompatActivity implements b_2 {
	public Hilt_MusicActivity() { _initHiltInternal(); }

	@Override public final Object generatedComponent() {
		return getComponentManagerInternal().generatedComponent();
	}
	/**
	 * Uses double-checked locking, and volatile makes a manager built on one thread fully visible
	 * to all others.
	 */
	private volatile dagger.hilt.android.internal.managers.a_2 componentManager; // created lazily
	public final dagger.hilt.android.internal.managers.a_2 getComponentManagerInternal() {
		if (componentManager == null) {
			synchronized (componentManagerLock) {
				if (componentManager == null) { componentManager = createComponentManager(); }
			}
		} return componentManager;
	}
	/**
	 * Set with the other field initializers before either constructor body runs, so the lock
	 * exists before any lazy lookup.
	 */
	private final Object componentManagerLock = new Object();
	public void inject() {
		// The flag keeps injection to a single run even if the context callback fires again.
		if (!injected) {
			injected = true;
			((MusicActivityInjector) generatedComponent()).injectMusicActivity((MusicActivity) d_2.a(this));
		}
	}
	private void _initHiltInternal() {
		addOnContextAvailableListener(new OnContextAvailableListener() {
		@Override
		public void onContextAvailable(Context context) { Hilt_MusicActivity.this.inject(); }
		});
	}

	public dagger.hilt.android.internal.managers.a_2 createComponentManager() {
		return new a_2(this);
	}
	@Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() { return vc.a_2.a(this, super.getDefaultViewModelProviderFactory()); }
	private boolean injected = false;
	public b_2 componentManager() { return getComponentManagerInternal(); }
	/**
	 * This constructor must register the listener too, just as the no-argument one does.
	 */
	public Hilt_MusicActivity(int contentLayoutId) {
		super(contentLayoutId);
		_initHiltInternal();
	}
}
