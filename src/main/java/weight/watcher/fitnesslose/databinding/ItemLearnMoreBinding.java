/*
 * Binds a FrameLayout-rooted layout with two required children, a TextView and an ImageView.
 * inflate builds the tree, attaches it only on request, and then calls bind. bind looks up both
 * children and returns the holder, or throws with the name of the first id not found.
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

public final class ItemLearnMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final ImageView playerView;

  private ItemLearnMoreBinding(@NonNull FrameLayout rootView, @NonNull TextView labelView,
      @NonNull ImageView playerView) {
    this.rootView = rootView;
    this.labelView = labelView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearnMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root rather than the parent, and
    // bind searches the correct tree.
    View root = inflater.inflate(2131558518, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearnMoreBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // labelView is checked first. If both children are missing, only the labelView id appears in
    // the message, because the block exits on the first null.
    missingId: {
      id = 2131362289;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = 2131362481;
      // The generic lookup is cast to ImageView on assignment, so a view of another class under
      // this id throws ClassCastException.
      ImageView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // This line is reached only when both views exist. A root that is not a FrameLayout fails
      // this cast.
      return new ItemLearnMoreBinding((FrameLayout) rootView, labelView, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
