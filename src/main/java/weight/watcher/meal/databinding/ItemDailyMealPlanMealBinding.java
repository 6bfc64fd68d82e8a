/*
 * Binds one meal card of the daily plan to typed fields. The layout has a ConstraintLayout root
 * holding seven required children: a card, complexity, name and type text views, a divider, a top
 * image and a track button. inflate builds the view tree and hands its root to bind. bind checks
 * the children one by one and stops at the first missing id, throwing with its resource name.
 * Otherwise it returns a binding whose fields a list adapter or screen can fill in and wire up.
 */
package weight.watcher.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import weight.watcher.meal.R;

/** @noinspection AlibabaUndefineMagicConstant*/
public final class ItemDailyMealPlanMealBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView complexityView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView mealNameView;

  @NonNull
  public final TextView mealTypeView;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView topImageView;

  @NonNull
  public final MaterialButton trackButton;

  /**
   * Private; bind is the only caller and passes views it has already checked are non-null, so
   * every field is safe to dereference.
   */
  private ItemDailyMealPlanMealBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull TextView complexityView,
      @NonNull View dividerView, @NonNull TextView mealNameView, @NonNull TextView mealTypeView,
      @NonNull ShapeableImageView topImageView, @NonNull MaterialButton trackButton) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.complexityView = complexityView;
    this.dividerView = dividerView;
    this.mealNameView = mealNameView;
    this.mealTypeView = mealTypeView;
    this.topImageView = topImageView;
    this.trackButton = trackButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyMealPlanMealBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's layout parameters come only
    // from its own attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyMealPlanMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is what bind gets. When
    // attachToParent is true, addView attaches it, and parent must then be non-null. An adapter
    // usually passes its parent with false so the list can attach the view itself.
    View root = inflater.inflate(R.layout.e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyMealPlanMealBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Each null lookup breaks out of this block, skipping the return. Lookups run in a fixed order
    // (card, complexity, divider, name, type, image, button), and only the first missing id is
    // reported even if later ones are missing too.
    missingId: {
      id = R.id.j;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.l;
      TextView complexityView = ViewBindings.findChildViewById(rootView, id);
      if (complexityView == null) {
        break missingId;
      }

      // The divider is typed as a plain View, so any view type carrying this id satisfies the
      // lookup.
      id = R.id.r;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.D;
      TextView mealNameView = ViewBindings.findChildViewById(rootView, id);
      if (mealNameView == null) {
        break missingId;
      }

      id = R.id.E;
      TextView mealTypeView = ViewBindings.findChildViewById(rootView, id);
      if (mealTypeView == null) {
        break missingId;
      }

      id = R.id.Y;
      ShapeableImageView topImageView = ViewBindings.findChildViewById(rootView, id);
      if (topImageView == null) {
        break missingId;
      }

      id = R.id.Z;
      MaterialButton trackButton = ViewBindings.findChildViewById(rootView, id);
      if (trackButton == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ItemDailyMealPlanMealBinding((ConstraintLayout) rootView, cardView, complexityView,
          dividerView, mealNameView, mealTypeView, topImageView, trackButton);
    }
    // Reached only through a break, so id is the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
