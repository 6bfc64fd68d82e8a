/*
 * Wraps an inflated layout whose root is a FrameLayout and exposes no child views. inflate creates
 * the tree and bind only checks the root before casting it, so no id lookup can fail.
 */
package weight.watcher.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weight.watcher.ads.R;

public final class MopubItemStubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private MopubItemStubBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MopubItemStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MopubItemStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MopubItemStubBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // A null root throws NullPointerException with the message rootView before the cast is
      // reached.
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout throws ClassCastException here.
    return new MopubItemStubBinding((FrameLayout) rootView);
  }
}
