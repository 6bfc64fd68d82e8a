/*
 * Binds the item_program_selection_week layout: a FrameLayout root containing a constraint_view
 * ConstraintLayout and a Flow helper with id flow. inflate() builds the views, may add them to a
 * parent, and then calls bind(). bind() looks up constraint_view before flow and throws a
 * NullPointerException naming whichever is missing first. Both children are held as final
 * references for the life of the binding.
 */
package stretching.fitness.app.program.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import stretching.fitness.app.program.R;

public final class ItemProgramSelectionWeekBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout constraintView;

  /**
   * A Flow is a ConstraintLayout helper that arranges the views it references. It is found by id
   * like any other child, so bind() requires it in the inflated tree.
   */
  @NonNull
  public final Flow flow;

  private ItemProgramSelectionWeekBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout constraintView, @NonNull Flow flow) {
    this.rootView = rootView;
    this.constraintView = constraintView;
    this.flow = flow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgramSelectionWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgramSelectionWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here; the view is only added in the branch below.
    View root = inflater.inflate(R.layout.item_program_selection_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramSelectionWeekBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If both children are missing, the error names constraint_view, because it is checked first
    // and the block exits before flow is searched.
    missingId: {
      id = R.id.constraint_view;
      ConstraintLayout constraintView = ViewBindings.findChildViewById(rootView, id);
      if (constraintView == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      // The cast of the root to FrameLayout assumes the layout's top element is a FrameLayout.
      return new ItemProgramSelectionWeekBinding((FrameLayout) rootView, constraintView, flow);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown; otherwise it gives
    // the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
