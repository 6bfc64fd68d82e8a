/*
 * Holds typed references to the fragment_execute layout under a ConstraintLayout root: three
 * Barriers, image buttons and image views, a MaterialButton, several TextViews and two
 * LinearLayouts, an ArcProgressBar, a ShadowRingView and a WorkoutVideoWidget. inflate() inflates
 * without attaching, adds the root to a parent when asked, and passes it to bind(). bind() looks
 * up all twenty children by id. Nineteen must exist, and a missing one ends in
 * NullPointerException naming it. barrier2 may be absent and is then stored as null.
 */
package weight.watcher.fitnesslose.executing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import weight.watcher.base.views.ArcProgressBar;
import weight.watcher.base.views.WorkoutVideoWidget;
import weight.watcher.fitnesslose.executing.R;
import weight.watcher.fitnesslose.executing.ShadowRingView;

public final class FragmentExecuteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers are ConstraintLayout helpers; they are bound like any other child, and barrier1 and
   * barrierBottom are required.
   */
  @NonNull
  public final Barrier barrier1;

  /**
   * The only nullable field: code using barrier2 must check for null, since bind() stores whatever
   * the lookup returned.
   */
  @Nullable
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final ImageView buttonControl;

  @NonNull
  public final ImageButton buttonPrevious;

  @NonNull
  public final MaterialButton buttonReadInstructions;

  @NonNull
  public final ImageView dividerView;

  @NonNull
  public final TextView gymnasticNameView;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final TextView nextExerciseNameView;

  @NonNull
  public final ArcProgressBar progressIndicator;

  @NonNull
  public final LinearLayout repeatsLayout;

  @NonNull
  public final TextView repeatsStaticLabel;

  @NonNull
  public final TextView repeatsView;

  @NonNull
  public final TextView setStaticLabel;

  @NonNull
  public final TextView setView;

  @NonNull
  public final LinearLayout setsLayout;

  /**
   * Declared in this module's executing package, unlike the progress and video views, which come
   * from weight.watcher.base.views.
   */
  @NonNull
  public final ShadowRingView shadowIndicator;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final WorkoutVideoWidget videoWidget;

  /**
   * Private, so instances come only from bind(); barrier2 is the one argument that may be null.
   */
  private FragmentExecuteBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier1,
      @Nullable Barrier barrier2, @NonNull Barrier barrierBottom, @NonNull ImageView buttonControl,
      @NonNull ImageButton buttonPrevious, @NonNull MaterialButton buttonReadInstructions,
      @NonNull ImageView dividerView, @NonNull TextView gymnasticNameView,
      @NonNull ImageButton nextButton, @NonNull TextView nextExerciseNameView,
      @NonNull ArcProgressBar progressIndicator, @NonNull LinearLayout repeatsLayout,
      @NonNull TextView repeatsStaticLabel, @NonNull TextView repeatsView,
      @NonNull TextView setStaticLabel, @NonNull TextView setView, @NonNull LinearLayout setsLayout,
      @NonNull ShadowRingView shadowIndicator, @NonNull TextView timeLabel,
      @NonNull WorkoutVideoWidget videoWidget) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.barrierBottom = barrierBottom;
    this.buttonControl = buttonControl;
    this.buttonPrevious = buttonPrevious;
    this.buttonReadInstructions = buttonReadInstructions;
    this.dividerView = dividerView;
    this.gymnasticNameView = gymnasticNameView;
    this.nextButton = nextButton;
    this.nextExerciseNameView = nextExerciseNameView;
    this.progressIndicator = progressIndicator;
    this.repeatsLayout = repeatsLayout;
    this.repeatsStaticLabel = repeatsStaticLabel;
    this.repeatsView = repeatsView;
    this.setStaticLabel = setStaticLabel;
    this.setView = setView;
    this.setsLayout = setsLayout;
    this.shadowIndicator = shadowIndicator;
    this.timeLabel = timeLabel;
    this.videoWidget = videoWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind() received and cast.
    return rootView;
  }

  @NonNull
  public static FragmentExecuteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExecuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_execute, parent, false);
    // The inflater was told not to attach, so attaching here happens once; parent must be non-null
    // when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExecuteBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Labeled block: each failed required lookup breaks to the throw below with id set to that
    // view; if all succeed, the return inside skips the throw.
    missingId: {
      // Checks run in declaration order, so with both buttonPrevious and timeLabel missing, only
      // buttonPrevious is reported.
      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      // barrier2 is optional in this layout
      id = R.id.barrier2;
      // Not checked for null; the next step overwrites id, so a missing barrier2 can never be the
      // id reported below.
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.barrierBottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.buttonControl;
      ImageView buttonControl = ViewBindings.findChildViewById(rootView, id);
      if (buttonControl == null) {
        break missingId;
      }

      id = R.id.buttonPrevious;
      ImageButton buttonPrevious = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrevious == null) {
        break missingId;
      }

      id = R.id.buttonReadInstructions;
      MaterialButton buttonReadInstructions = ViewBindings.findChildViewById(rootView, id);
      if (buttonReadInstructions == null) {
        break missingId;
      }

      id = R.id.dividerView;
      ImageView dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.gymnasticNameView;
      TextView gymnasticNameView = ViewBindings.findChildViewById(rootView, id);
      if (gymnasticNameView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.nextExerciseNameView;
      TextView nextExerciseNameView = ViewBindings.findChildViewById(rootView, id);
      if (nextExerciseNameView == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      // ArcProgressBar, ShadowRingView and WorkoutVideoWidget are custom views; the lookup casts
      // to the variable's type, so a view of another class under this id throws ClassCastException
      // here.
      ArcProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The resource id uses repeats_layout while the field is repeatsLayout, so an error names
      // repeats_layout.
      id = R.id.repeats_layout;
      LinearLayout repeatsLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatsLayout == null) {
        break missingId;
      }

      id = R.id.repeatsStaticLabel;
      TextView repeatsStaticLabel = ViewBindings.findChildViewById(rootView, id);
      if (repeatsStaticLabel == null) {
        break missingId;
      }

      id = R.id.repeatsView;
      TextView repeatsView = ViewBindings.findChildViewById(rootView, id);
      if (repeatsView == null) {
        break missingId;
      }

      id = R.id.setStaticLabel;
      TextView setStaticLabel = ViewBindings.findChildViewById(rootView, id);
      if (setStaticLabel == null) {
        break missingId;
      }

      id = R.id.setView;
      TextView setView = ViewBindings.findChildViewById(rootView, id);
      if (setView == null) {
        break missingId;
      }

      // Same naming split: the error for this view names sets_layout, not setsLayout.
      id = R.id.sets_layout;
      LinearLayout setsLayout = ViewBindings.findChildViewById(rootView, id);
      if (setsLayout == null) {
        break missingId;
      }

      id = R.id.shadowIndicator;
      ShadowRingView shadowIndicator = ViewBindings.findChildViewById(rootView, id);
      if (shadowIndicator == null) {
        break missingId;
      }

      id = R.id.timeLabel;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.id.videoWidget;
      WorkoutVideoWidget videoWidget = ViewBindings.findChildViewById(rootView, id);
      if (videoWidget == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root other than a ConstraintLayout fails here with
      // ClassCastException after every child was found.
      return new FragmentExecuteBinding((ConstraintLayout) rootView, barrier1, barrier2,
          barrierBottom, buttonControl, buttonPrevious, buttonReadInstructions, dividerView,
          gymnasticNameView, nextButton, nextExerciseNameView, progressIndicator, repeatsLayout,
          repeatsStaticLabel, repeatsView, setStaticLabel, setView, setsLayout, shadowIndicator,
          timeLabel, videoWidget);
    }
    // id still holds the failed required lookup, and getResourceName turns it into the
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
