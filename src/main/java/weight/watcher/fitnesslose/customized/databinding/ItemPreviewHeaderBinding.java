/*
 * Holds typed references to the views of a header layout: a barrier, a change button, an exercises
 * label and a restart button inside a ConstraintLayout root. inflate creates the layout from its
 * resource and passes the root to bind. bind finds the four children by id in a fixed order and
 * builds the instance only if all are present; otherwise it throws, naming the first missing view.
 */
package weight.watcher.fitnesslose.customized.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import weight.watcher.fitnesslose.customized.R;

public final class ItemPreviewHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final MaterialButton changeButton;

  @NonNull
  public final TextView exercisesLabel;

  @NonNull
  public final ImageButton restartButton;

  /**
   * Private, so instances only come from bind after each view has been found non-null.
   */
  private ItemPreviewHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier1,
      @NonNull MaterialButton changeButton, @NonNull TextView exercisesLabel,
      @NonNull ImageButton restartButton) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.changeButton = changeButton;
    this.exercisesLabel = exercisesLabel;
    this.restartButton = restartButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call so that the returned view is the header's root; when
    // attachToParent is true, the root is added to parent on the next line and is still what bind
    // receives.
    View root = inflater.inflate(R.layout.i, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // The Barrier is looked up first, so a layout missing it reports that id even when other
      // views are missing too.
      id = R.id.d;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.h;
      MaterialButton changeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.p;
      TextView exercisesLabel = ViewBindings.findChildViewById(rootView, id);
      if (exercisesLabel == null) {
        break missingId;
      }

      id = R.id.H;
      ImageButton restartButton = ViewBindings.findChildViewById(rootView, id);
      if (restartButton == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; with another root type this throws
      // ClassCastException instead of the missing-view error.
      return new ItemPreviewHeaderBinding((ConstraintLayout) rootView, barrier1, changeButton,
          exercisesLabel, restartButton);
    }
    // Resolves the failing id to its resource name for the message; an id unknown to these
    // resources would throw Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
