/*
 * Wraps the item_program_day layout: a FrameLayout root holding an activating_view FrameLayout and
 * a day_label TextView. inflate() creates the views and always ends in bind(). bind() checks
 * activating_view first and then day_label, and throws a NullPointerException naming the first one
 * absent. Callers keep the returned instance to reach both children without repeated id lookups.
 */
package stretching.fitness.app.program.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import stretching.fitness.app.program.R;

public final class ItemProgramDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout activatingView;

  @NonNull
  public final TextView dayLabel;

  private ItemProgramDayBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activatingView, @NonNull TextView dayLabel) {
    this.rootView = rootView;
    this.activatingView = activatingView;
    this.dayLabel = dayLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgramDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgramDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_program_day, parent, false);
    // A true attachToParent with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramDayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If activating_view is missing, id still equals R.id.activating_view and day_label is not
    // searched at all.
    missingId: {
      id = R.id.activating_view;
      FrameLayout activatingView = ViewBindings.findChildViewById(rootView, id);
      if (activatingView == null) {
        break missingId;
      }

      id = R.id.day_label;
      TextView dayLabel = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, which requires the layout's top element to be one.
      return new ItemProgramDayBinding((FrameLayout) rootView, activatingView, dayLabel);
    }
    // The numeric id is resolved to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
