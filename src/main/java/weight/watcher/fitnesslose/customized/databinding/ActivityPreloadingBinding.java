/*
 * Gives typed access to the views of the activity_preloading layout. Both inflate overloads build
 * the view tree and pass its root to bind. bind finds each required child by id and either returns
 * a binding holding all of them or throws naming the first id it could not find.
 */
package weight.watcher.fitnesslose.customized.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import weight.watcher.fitnesslose.customized.R;

public final class ActivityPreloadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView downloadingLabelView;

  @NonNull
  public final TextView getReadyView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  /**
   * Private, so instances come only from bind, which supplies each view after checking it for
   * null.
   */
  private ActivityPreloadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView downloadingLabelView, @NonNull TextView getReadyView,
      @NonNull LinearProgressIndicator progressBar) {
    this.rootView = rootView;
    this.downloadingLabelView = downloadingLabelView;
    this.getReadyView = getReadyView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets layout params from it; attaching happens below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_preloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreloadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so a break leaves it naming the missing view: with
    // getReadyView absent, the message names getReadyView and progressBar is never searched.
    missingId: {
      id = R.id.downloadingLabelView;
      TextView downloadingLabelView = ViewBindings.findChildViewById(rootView, id);
      if (downloadingLabelView == null) {
        break missingId;
      }

      id = R.id.getReadyView;
      TextView getReadyView = ViewBindings.findChildViewById(rootView, id);
      if (getReadyView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Assumes the layout's root is a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new ActivityPreloadingBinding((ConstraintLayout) rootView, downloadingLabelView,
          getReadyView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
