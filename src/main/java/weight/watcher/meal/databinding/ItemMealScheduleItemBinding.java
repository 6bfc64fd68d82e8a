/*
 * Binds one meal-schedule row to typed fields. The row has a ConstraintLayout root holding a
 * barrier, a dish name text view, a dish image, a divider and a meal type text view. inflate
 * builds the view tree and hands the root to bind. bind requires all five children in a fixed
 * order and returns the binding, or throws naming the first id it could not find.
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

import com.google.android.material.imageview.ShapeableImageView;

import weight.watcher.meal.R;

/** @noinspection AlibabaUndefineMagicConstant */

public final class ItemMealScheduleItemBinding implements ViewBinding {
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final TextView dishNameView;

  @NonNull
  public final ShapeableImageView dishView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView mealTypeView;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private, so rows are only built through bind after every view has been found.
   */
  private ItemMealScheduleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier1, @NonNull TextView dishNameView,
      @NonNull ShapeableImageView dishView, @NonNull View dividerView,
      @NonNull TextView mealTypeView) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.dishNameView = dishNameView;
    this.dishView = dishView;
    this.dividerView = dividerView;
    this.mealTypeView = mealTypeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMealScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMealScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row's own root reaches bind. A list adapter can pass its parent
    // with false to get correct layout parameters and leave attaching to the list.
    View root = inflater.inflate(R.layout.i, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMealScheduleItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Each null result breaks here to the error code. Lookups go barrier, name, image, divider,
    // type, and the message names only the first missing one.
    missingId: {
      id = R.id.c;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.p;
      TextView dishNameView = ViewBindings.findChildViewById(rootView, id);
      if (dishNameView == null) {
        break missingId;
      }

      id = R.id.q;
      ShapeableImageView dishView = ViewBindings.findChildViewById(rootView, id);
      if (dishView == null) {
        break missingId;
      }

      id = R.id.r;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The meal type view shares its id constant with the meal card binding, so both layouts give
      // that text view the same id.
      id = R.id.E;
      TextView mealTypeView = ViewBindings.findChildViewById(rootView, id);
      if (mealTypeView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ItemMealScheduleItemBinding((ConstraintLayout) rootView, barrier1, dishNameView,
          dishView, dividerView, mealTypeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
