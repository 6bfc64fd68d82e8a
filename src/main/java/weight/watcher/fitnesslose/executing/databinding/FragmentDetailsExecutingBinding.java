/*
 * Holds typed references to the fragment_details_executing layout: a NestedScrollView root, name
 * and instruction TextViews, a play ImageView and a WorkoutVideoWidget. The inflate overloads
 * inflate without attaching, add the root to the parent only when asked, and delegate to bind().
 * bind() requires all four children and reports the first missing id in the order
 * gymnasticNameLabel, instructionLabel, playButton, videoWidget.
 */
package weight.watcher.fitnesslose.executing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weight.watcher.base.views.WorkoutVideoWidget;
import weight.watcher.fitnesslose.executing.R;

public final class FragmentDetailsExecutingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView gymnasticNameLabel;

  @NonNull
  public final TextView instructionLabel;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final WorkoutVideoWidget videoWidget;

  private FragmentDetailsExecutingBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView gymnasticNameLabel, @NonNull TextView instructionLabel,
      @NonNull ImageView playButton, @NonNull WorkoutVideoWidget videoWidget) {
    this.rootView = rootView;
    this.gymnasticNameLabel = gymnasticNameLabel;
    this.instructionLabel = instructionLabel;
    this.playButton = playButton;
    this.videoWidget = videoWidget;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailsExecutingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsExecutingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_details_executing, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path; the inflater was told not to attach, so the view is
      // added exactly once.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsExecutingBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.gymnasticNameLabel;
      TextView gymnasticNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (gymnasticNameLabel == null) {
        break missingId;
      }

      id = R.id.instructionLabel;
      TextView instructionLabel = ViewBindings.findChildViewById(rootView, id);
      if (instructionLabel == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.videoWidget;
      // findChildViewById returns the view typed as the variable, so a view of another class under
      // this id throws ClassCastException at this assignment rather than reaching the error path.
      WorkoutVideoWidget videoWidget = ViewBindings.findChildViewById(rootView, id);
      if (videoWidget == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must itself be a NestedScrollView
      // for the cast.
      return new FragmentDetailsExecutingBinding((NestedScrollView) rootView, gymnasticNameLabel,
          instructionLabel, playButton, videoWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
