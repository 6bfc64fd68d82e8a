/*
 * Binds a ConstraintLayout-rooted row with eight required children: an avatar image, two
 * LinearProgressIndicators, a badge label inside a CardView, a MaterialCardView and two TextViews.
 * inflate builds the tree and delegates to bind. bind looks up the children in a fixed order and
 * stops at the first missing one. Callers get direct, typed access to every child without further
 * lookups.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ItemLeaderboardTrainingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarView;

  /**
   * Both this field and daysIndicator are LinearProgressIndicators, but they are looked up under
   * different ids. Each must therefore exist on its own in the layout.
   */
  @NonNull
  public final LinearProgressIndicator backgroundDaysIndicator;

  @NonNull
  public final TextView badgeLabel;

  @NonNull
  public final CardView badgeView;

  @NonNull
  public final LinearProgressIndicator daysIndicator;

  @NonNull
  public final MaterialCardView materialHighlight;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView passedLabel;

  private ItemLeaderboardTrainingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatarView,
      @NonNull LinearProgressIndicator backgroundDaysIndicator, @NonNull TextView badgeLabel,
      @NonNull CardView badgeView, @NonNull LinearProgressIndicator daysIndicator,
      @NonNull MaterialCardView materialHighlight, @NonNull TextView nameLabel,
      @NonNull TextView passedLabel) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.backgroundDaysIndicator = backgroundDaysIndicator;
    this.badgeLabel = badgeLabel;
    this.badgeView = badgeView;
    this.daysIndicator = daysIndicator;
    this.materialHighlight = materialHighlight;
    this.nameLabel = nameLabel;
    this.passedLabel = passedLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. A parent, when given,
    // still shapes its layout params.
    View root = inflater.inflate(2131558516, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardTrainingBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // All eight lookups share one exit. Because id is set before each lookup, the id left after a
    // break is the one that returned null. For example, if the first four views exist and
    // daysIndicator does not, the message names the fifth id.
    missingId: {
      // This id and the ids for badgeLabel, badgeView, nameLabel and passedLabel are the same ones
      // that ItemLeaderboardTrainingFirstBinding looks up for its matching fields.
      id = 2131361909;
      ShapeableImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = 2131361910;
      // The generic lookup is cast to LinearProgressIndicator on assignment, so a view of a
      // different class under this id throws ClassCastException.
      LinearProgressIndicator backgroundDaysIndicator = ViewBindings.findChildViewById(rootView, id);
      if (backgroundDaysIndicator == null) {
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

      id = 2131362067;
      LinearProgressIndicator daysIndicator = ViewBindings.findChildViewById(rootView, id);
      if (daysIndicator == null) {
        break missingId;
      }

      id = 2131362326;
      MaterialCardView materialHighlight = ViewBindings.findChildViewById(rootView, id);
      if (materialHighlight == null) {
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

      // This line is reached only after all eight views are found. The root must be a
      // ConstraintLayout for the cast to succeed.
      return new ItemLeaderboardTrainingBinding((ConstraintLayout) rootView, avatarView,
          backgroundDaysIndicator, badgeLabel, badgeView, daysIndicator, materialHighlight,
          nameLabel, passedLabel);
    }
    // The resource name of the failing id makes the exception text point at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
