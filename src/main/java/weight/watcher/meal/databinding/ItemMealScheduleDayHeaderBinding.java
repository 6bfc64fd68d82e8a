/*
 * Binds the meal-schedule day header layout, a ConstraintLayout root holding a single required
 * text view exposed as dayHeaderView. inflate builds the view tree and bind finds the text view,
 * returning the binding or throwing if the id is absent.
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

import weight.watcher.meal.R;

/** @noinspection AlibabaUndefineMagicConstant */

public final class ItemMealScheduleDayHeaderBinding implements ViewBinding {
  @NonNull
  public final TextView dayHeaderView;

  @NonNull
  private final ConstraintLayout rootView;

  private ItemMealScheduleDayHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dayHeaderView) {
    this.rootView = rootView;
    this.dayHeaderView = dayHeaderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMealScheduleDayHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMealScheduleDayHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. addView below attaches the root when asked
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMealScheduleDayHeaderBinding bind(@NonNull View rootView) {
    // With only one child to find, the check throws directly instead of using a labeled block, but
    // it yields the same message as the other bindings.
    int id = R.id.o;
    TextView dayHeaderView = ViewBindings.findChildViewById(rootView, id);
    if (dayHeaderView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }

    // Requires the layout root to be a ConstraintLayout, or the cast throws ClassCastException.
    return new ItemMealScheduleDayHeaderBinding((ConstraintLayout) rootView, dayHeaderView);
  }
}
