/*
 * Binds the item_schedule layout, whose root is a FrameLayout rather than a ConstraintLayout, to
 * seven required children: a MaterialButton, an ImageButton, three TextViews and two ImageViews.
 * Callers get an instance through inflate, which inflates detached and optionally attaches, or
 * through bind on an existing view. Both paths end in bind's ordered lookups, so every instance
 * has every field set. getRoot returns the FrameLayout, typed to match the cast in bind.
 */
package weight.watcher.fitnesslose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import weight.watcher.fitnesslose.R;

public final class ItemScheduleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonStartWorkout;

  @NonNull
  public final TextView dayWorkoutLabel;

  @NonNull
  public final TextView exerciseCountLabel;

  @NonNull
  public final ImageView exerciseImage;

  @NonNull
  public final ImageButton openComponentsButton;

  @NonNull
  public final ImageView substractImageView;

  @NonNull
  public final TextView trainingNameLabel;

  private ItemScheduleBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonStartWorkout, @NonNull TextView dayWorkoutLabel,
      @NonNull TextView exerciseCountLabel, @NonNull ImageView exerciseImage,
      @NonNull ImageButton openComponentsButton, @NonNull ImageView substractImageView,
      @NonNull TextView trainingNameLabel) {
    this.rootView = rootView;
    this.buttonStartWorkout = buttonStartWorkout;
    this.dayWorkoutLabel = dayWorkoutLabel;
    this.exerciseCountLabel = exerciseCountLabel;
    this.exerciseImage = exerciseImage;
    this.openComponentsButton = openComponentsButton;
    this.substractImageView = substractImageView;
    this.trainingNameLabel = trainingNameLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is unattached and gets no layout params from a
    // container; the caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens only through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // Checks run in field order, buttonStartWorkout first and trainingNameLabel last. If
      // exerciseImage and openComponentsButton were both absent, id would stop at
      // R.id.exerciseImage, and only that name would be reported.
      id = R.id.buttonStartWorkout;
      MaterialButton buttonStartWorkout = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartWorkout == null) {
        break missingId;
      }

      id = R.id.dayWorkoutLabel;
      TextView dayWorkoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (dayWorkoutLabel == null) {
        break missingId;
      }

      id = R.id.exerciseCountLabel;
      TextView exerciseCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (exerciseCountLabel == null) {
        break missingId;
      }

      id = R.id.exerciseImage;
      ImageView exerciseImage = ViewBindings.findChildViewById(rootView, id);
      if (exerciseImage == null) {
        break missingId;
      }

      id = R.id.openComponentsButton;
      ImageButton openComponentsButton = ViewBindings.findChildViewById(rootView, id);
      if (openComponentsButton == null) {
        break missingId;
      }

      id = R.id.substractImageView;
      ImageView substractImageView = ViewBindings.findChildViewById(rootView, id);
      if (substractImageView == null) {
        break missingId;
      }

      id = R.id.trainingNameLabel;
      TextView trainingNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (trainingNameLabel == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null; the cast throws ClassCastException
      // when the root is not a FrameLayout.
      return new ItemScheduleBinding((FrameLayout) rootView, buttonStartWorkout, dayWorkoutLabel,
          exerciseCountLabel, exerciseImage, openComponentsButton, substractImageView,
          trainingNameLabel);
    }
    // getResourceName converts the numeric ID into its package-qualified resource name, so the
    // exception message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
