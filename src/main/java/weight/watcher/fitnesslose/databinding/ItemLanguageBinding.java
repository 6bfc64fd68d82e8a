/*
 * Binds a RelativeLayout-rooted layout with two ImageViews and one TextView. The inflate overloads
 * create the tree, attach it to the parent only on request, and delegate to bind. bind fetches the
 * three children in order and fails on the first one missing.
 */
package weight.watcher.fitnesslose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView flagImageView;

  @NonNull
  public final ImageView selectionImageView;

  @NonNull
  public final TextView titleLabel;

  private ItemLanguageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView flagImageView,
      @NonNull ImageView selectionImageView, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.flagImageView = flagImageView;
    this.selectionImageView = selectionImageView;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558514, parent, false);
    // addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // The id variable is overwritten just before each lookup, so a break leaves the failing id in
    // it. For example, if flagImageView is found but selectionImageView is missing, id still holds
    // the second value when the message is built.
    missingId: {
      id = 2131362200;
      // The lookup searches the root's descendants, and its generic result is cast to ImageView on
      // assignment.
      ImageView flagImageView = ViewBindings.findChildViewById(rootView, id);
      if (flagImageView == null) {
        break missingId;
      }

      id = 2131362560;
      ImageView selectionImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectionImageView == null) {
        break missingId;
      }

      id = 2131362677;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // This line runs only when all three views were found. The root must be a RelativeLayout, or
      // the cast throws.
      return new ItemLanguageBinding((RelativeLayout) rootView, flagImageView, selectionImageView,
          titleLabel);
    }
    // The numeric id is converted to its resource name so that the exception text identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
