/*
 * Binds a FrameLayout-rooted layout with four required children: a MaterialButton, an ImageView
 * and two TextViews. inflate creates the tree without attaching it, optionally adds it to a
 * parent, and then calls bind. bind resolves each child by id in a fixed order and either builds
 * the immutable holder or throws, naming the first child it could not find. Callers read the
 * public final fields instead of looking views up themselves.
 */
package weight.watcher.fitnesslose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class ItemAttemptTrainingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonStartWorkout;

  @NonNull
  public final ImageView exerciseImageView;

  @NonNull
  public final TextView minutesLabel;

  @NonNull
  public final TextView trainingNameLabel;

  private ItemAttemptTrainingBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonStartWorkout, @NonNull ImageView exerciseImageView,
      @NonNull TextView minutesLabel, @NonNull TextView trainingNameLabel) {
    this.rootView = rootView;
    this.buttonStartWorkout = buttonStartWorkout;
    this.exerciseImageView = exerciseImageView;
    this.minutesLabel = minutesLabel;
    this.trainingNameLabel = trainingNameLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttemptTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttemptTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, so bind
    // searches the right tree, while the parent can still provide layout params.
    View root = inflater.inflate(2131558507, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws, so callers that attach must
      // pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttemptTrainingBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // Any failed lookup jumps straight past the constructor to the error path. id is reassigned
    // before each lookup, so after a break it holds exactly the id that came back null. For
    // example, if the button is found but the image view is not, the loop breaks at the second
    // lookup and the message names that second id.
    missingId: {
      id = 2131361965;
      // findChildViewById is generic, so the result is cast to MaterialButton on assignment, and a
      // view of another class under this id throws ClassCastException.
      MaterialButton buttonStartWorkout = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartWorkout == null) {
        break missingId;
      }

      id = 2131362130;
      ImageView exerciseImageView = ViewBindings.findChildViewById(rootView, id);
      if (exerciseImageView == null) {
        break missingId;
      }

      id = 2131362358;
      TextView minutesLabel = ViewBindings.findChildViewById(rootView, id);
      if (minutesLabel == null) {
        break missingId;
      }

      id = 2131362691;
      TextView trainingNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (trainingNameLabel == null) {
        break missingId;
      }

      // This line is reached only when all four lookups return non-null views. The cast requires
      // the root to be a FrameLayout.
      return new ItemAttemptTrainingBinding((FrameLayout) rootView, buttonStartWorkout,
          exerciseImageView, minutesLabel, trainingNameLabel);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
