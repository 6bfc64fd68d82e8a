/*
 * Binds a ConstraintLayout-rooted row with six required children. These include an avatar, a badge
 * label inside a CardView, two TextViews, and a VerticalTextView from the
 * weight.watcher.base.views package. The inflate overloads create the tree and hand it to bind.
 * bind resolves each child in order and throws on the first one not found.
 */
package weight.watcher.fitnesslose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import weight.watcher.base.views.VerticalTextView;

public final class ItemLeaderboardTrainingFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarView;

  @NonNull
  public final TextView badgeLabel;

  @NonNull
  public final CardView badgeView;

  /**
   * The declared type is the project's VerticalTextView, and the generic lookup casts to it on
   * assignment. A plain TextView under this id would therefore throw ClassCastException.
   */
  @NonNull
  public final VerticalTextView daysLabel;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView passedLabel;

  private ItemLeaderboardTrainingFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatarView, @NonNull TextView badgeLabel,
      @NonNull CardView badgeView, @NonNull VerticalTextView daysLabel,
      @NonNull TextView nameLabel, @NonNull TextView passedLabel) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.badgeLabel = badgeLabel;
    this.badgeView = badgeView;
    this.daysLabel = daysLabel;
    this.nameLabel = nameLabel;
    this.passedLabel = passedLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardTrainingFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardTrainingFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root for bind. The parent
    // is added to only when attachToParent is true, and it must then be non-null.
    View root = inflater.inflate(2131558517, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardTrainingFirstBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // id is updated before every lookup, so after a break it names the first absent child. For
    // example, if avatarView is missing, id is still the first value and the later lookups never
    // run.
    missingId: {
      id = 2131361909;
      ShapeableImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = 2131361911;
      TextView badgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (badgeLabel == null) {
        break missingId;
      }

      id = 2131361912;
      CardView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      // Of the six lookups, this is the only id that ItemLeaderboardTrainingBinding does not also
      // use. The other five match that class's fields of the same names.
      id = 2131362068;
      VerticalTextView daysLabel = ViewBindings.findChildViewById(rootView, id);
      if (daysLabel == null) {
        break missingId;
      }

      id = 2131362394;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = 2131362472;
      TextView passedLabel = ViewBindings.findChildViewById(rootView, id);
      if (passedLabel == null) {
        break missingId;
      }

      // This line runs only when every lookup succeeded. The cast requires a ConstraintLayout
      // root.
      return new ItemLeaderboardTrainingFirstBinding((ConstraintLayout) rootView, avatarView,
          badgeLabel, badgeView, daysLabel, nameLabel, passedLabel);
    }
    // getResourceName converts the numeric id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
