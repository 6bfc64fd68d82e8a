/*
 * Gives typed access to the child views of one inflated layout whose root is a FrameLayout. Both
 * inflate overloads create the view tree and pass its root to bind. bind looks up every required
 * child by id, then either builds the binding or throws, naming the first id it could not find.
 * The constructor is private, so instances come only from bind, and each field is set once and
 * never changes.
 */
package weight.watcher.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import weight.watcher.ads.R;

public final class ByeStaticNativeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView advertiserName;

  @NonNull
  public final MaterialButton callToActionView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ShapeableImageView iconImageView;

  @NonNull
  public final FrameLayout mainImageView;

  @NonNull
  public final LinearLayout privacyView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout titlesView;

  private ByeStaticNativeBinding(@NonNull FrameLayout rootView, @NonNull TextView advertiserName,
      @NonNull MaterialButton callToActionView, @NonNull TextView descriptionView,
      @NonNull ShapeableImageView iconImageView, @NonNull FrameLayout mainImageView,
      @NonNull LinearLayout privacyView, @NonNull TextView titleView,
      @NonNull LinearLayout titlesView) {
    this.rootView = rootView;
    this.advertiserName = advertiserName;
    this.callToActionView = callToActionView;
    this.descriptionView = descriptionView;
    this.iconImageView = iconImageView;
    this.mainImageView = mainImageView;
    this.privacyView = privacyView;
    this.titleView = titleView;
    this.titlesView = titlesView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ByeStaticNativeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent layout params and stays detached, so the caller
    // must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ByeStaticNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false here, so a non-null parent only supplies layout
    // params. Attaching is done by hand below, before bind runs.
    View root = inflater.inflate(R.layout.d, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so that case requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ByeStaticNativeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // The checks run in field order, so if several children are absent, only the first one checked
    // is reported.
    missingId: {
      id = R.id.c;
      // The search covers rootView's descendants, not rootView itself. A view of another type
      // under this id fails with ClassCastException at the assignment instead of producing the
      // missing-view message.
      TextView advertiserName = ViewBindings.findChildViewById(rootView, id);
      if (advertiserName == null) {
        break missingId;
      }

      id = R.id.i;
      MaterialButton callToActionView = ViewBindings.findChildViewById(rootView, id);
      if (callToActionView == null) {
        break missingId;
      }

      id = R.id.k;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.m;
      ShapeableImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.v;
      FrameLayout mainImageView = ViewBindings.findChildViewById(rootView, id);
      if (mainImageView == null) {
        break missingId;
      }

      id = R.id.y;
      LinearLayout privacyView = ViewBindings.findChildViewById(rootView, id);
      if (privacyView == null) {
        break missingId;
      }

      id = R.id.G;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.I;
      LinearLayout titlesView = ViewBindings.findChildViewById(rootView, id);
      if (titlesView == null) {
        break missingId;
      }

      // Reached only after every child was found. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new ByeStaticNativeBinding((FrameLayout) rootView, advertiserName, callToActionView,
          descriptionView, iconImageView, mainImageView, privacyView, titleView, titlesView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
