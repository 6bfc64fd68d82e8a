/*
 * Binds the fragment_onboarding_focus layout to eight typed child views: six text views, an image
 * view and a material button. inflate builds the tree and passes it to bind. bind resolves the
 * children by id in a fixed order and builds the binding only when all are found; otherwise it
 * throws, naming the first absent id. The fields are final and set once in the private
 * constructor, so a binding's references never change after bind returns.
 */
package weight.watcher.fitnesslose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import weight.watcher.fitnesslose.R;

public final class FragmentOnboardingFocusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView armView;

  @NonNull
  public final TextView bellyView;

  @NonNull
  public final TextView buttView;

  @NonNull
  public final TextView fullBodyView;

  @NonNull
  public final ImageView modelPhotoView;

  @NonNull
  public final MaterialButton signUpButton;

  @NonNull
  public final TextView thighView;

  @NonNull
  public final TextView topLabelView;

  /**
   * Parameters follow the order in which bind finds the views, which is alphabetical by field
   * name. They are stored without checks because bind has already turned away nulls.
   */
  private FragmentOnboardingFocusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView armView, @NonNull TextView bellyView, @NonNull TextView buttView,
      @NonNull TextView fullBodyView, @NonNull ImageView modelPhotoView,
      @NonNull MaterialButton signUpButton, @NonNull TextView thighView,
      @NonNull TextView topLabelView) {
    this.rootView = rootView;
    this.armView = armView;
    this.bellyView = bellyView;
    this.buttView = buttView;
    this.fullBodyView = fullBodyView;
    this.modelPhotoView = modelPhotoView;
    this.signUpButton = signUpButton;
    this.thighView = thighView;
    this.topLabelView = topLabelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingFocusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere; the
    // caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used here only to build layout params. Passing false keeps the
    // inflater from attaching, so the addView call below decides attachment.
    View root = inflater.inflate(R.layout.fragment_onboarding_focus, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingFocusBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block and is reported.
    int id;
    missingId: {
      // The lookup starts at arm_view. If both arm_view and thigh_view are absent, the exception
      // names arm_view, because the block is left at the first failure.
      id = R.id.arm_view;
      TextView armView = ViewBindings.findChildViewById(rootView, id);
      if (armView == null) {
        break missingId;
      }

      id = R.id.belly_view;
      TextView bellyView = ViewBindings.findChildViewById(rootView, id);
      if (bellyView == null) {
        break missingId;
      }

      id = R.id.butt_view;
      TextView buttView = ViewBindings.findChildViewById(rootView, id);
      if (buttView == null) {
        break missingId;
      }

      id = R.id.full_body_view;
      TextView fullBodyView = ViewBindings.findChildViewById(rootView, id);
      if (fullBodyView == null) {
        break missingId;
      }

      id = R.id.model_photo_view;
      // The declared type fixes what the id must resolve to: a view that is not an ImageView under
      // model_photo_view fails with ClassCastException rather than the missing-view exception.
      ImageView modelPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (modelPhotoView == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      MaterialButton signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.thigh_view;
      TextView thighView = ViewBindings.findChildViewById(rootView, id);
      if (thighView == null) {
        break missingId;
      }

      id = R.id.top_label_view;
      TextView topLabelView = ViewBindings.findChildViewById(rootView, id);
      if (topLabelView == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout limits bind to layouts whose root is that class.
      return new FragmentOnboardingFocusBinding((ConstraintLayout) rootView, armView, bellyView,
          buttView, fullBodyView, modelPhotoView, signUpButton, thighView, topLabelView);
    }
    // Control reaches here only after a lookup returned null, and id holds that lookup's value.
    // The message reads like "Missing required view with ID: package:id/top_label_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
