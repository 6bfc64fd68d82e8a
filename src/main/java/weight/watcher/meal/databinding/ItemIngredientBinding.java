/*
 * Binds one ingredient row to typed fields. The row has a ConstraintLayout root holding a barrier,
 * a divider, a dot highlight view, and text views for the ingredient name and its portion size.
 * inflate builds the view tree and delegates to bind. bind requires all five children and returns
 * the binding, or throws naming the first one it could not find.
 */
package weight.watcher.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weight.watcher.meal.R;

/** @noinspection AlibabaUndefineMagicConstant */
public final class ItemIngredientBinding implements ViewBinding {
  /**
   * A Barrier is itself a View in the hierarchy, so it is found by id like any other child and
   * must be present even though it shows no content.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View dotHighlightView;

  @NonNull
  public final TextView ingredientNameView;

  @NonNull
  public final TextView portionSizeView;

  @NonNull
  private final ConstraintLayout rootView;

  private ItemIngredientBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier1,
      @NonNull View dividerView, @NonNull View dotHighlightView,
      @NonNull TextView ingredientNameView, @NonNull TextView portionSizeView) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.dividerView = dividerView;
    this.dotHighlightView = dotHighlightView;
    this.ingredientNameView = ingredientNameView;
    this.portionSizeView = portionSizeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIngredientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIngredientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout parameters, since attachToRoot is false. addView below
    // attaches only when asked, and a null parent with a true flag fails there.
    View root = inflater.inflate(R.layout.f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIngredientBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Lookups run barrier, divider, dot, name, portion. The first null breaks to the error code,
    // so a row missing both the dot and the portion view reports the dot's id.
    missingId: {
      id = R.id.c;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      // The divider and barrier use the same id constants as the instruction and meal-schedule
      // item bindings, so those layouts can share these view ids.
      id = R.id.r;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.s;
      View dotHighlightView = ViewBindings.findChildViewById(rootView, id);
      if (dotHighlightView == null) {
        break missingId;
      }

      id = R.id.x;
      TextView ingredientNameView = ViewBindings.findChildViewById(rootView, id);
      if (ingredientNameView == null) {
        break missingId;
      }

      id = R.id.I;
      TextView portionSizeView = ViewBindings.findChildViewById(rootView, id);
      if (portionSizeView == null) {
        break missingId;
      }

      // Requires the row's root to be a ConstraintLayout, otherwise the cast throws.
      return new ItemIngredientBinding((ConstraintLayout) rootView, barrier1, dividerView,
          dotHighlightView, ingredientNameView, portionSizeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
