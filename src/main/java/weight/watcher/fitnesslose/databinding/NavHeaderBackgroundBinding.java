/*
 * Binds the nav_header_background layout, a FrameLayout root with two TextViews and a
 * ShapeableImageView, all required. As with the item bindings, inflate inflates detached, attaches
 * only when asked and passes the root to bind. bind returns a fully set binding or throws on the
 * first missing child.
 */
package weight.watcher.fitnesslose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import weight.watcher.fitnesslose.R;

public final class NavHeaderBackgroundBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView appNameLabel;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final TextView trainingsLabel;

  private NavHeaderBackgroundBinding(@NonNull FrameLayout rootView, @NonNull TextView appNameLabel,
      @NonNull ShapeableImageView imageView, @NonNull TextView trainingsLabel) {
    this.rootView = rootView;
    this.appNameLabel = appNameLabel;
    this.imageView = imageView;
    this.trainingsLabel = trainingsLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below is the only place the root is attached, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.nav_header_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBackgroundBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // Checked in the order appNameLabel, imageView, trainingsLabel; a missing imageView stops
      // the search there, so trainingsLabel is never looked up.
      id = R.id.appNameLabel;
      TextView appNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (appNameLabel == null) {
        break missingId;
      }

      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.trainingsLabel;
      TextView trainingsLabel = ViewBindings.findChildViewById(rootView, id);
      if (trainingsLabel == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type makes this cast throw
      // ClassCastException.
      return new NavHeaderBackgroundBinding((FrameLayout) rootView, appNameLabel, imageView,
          trainingsLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
