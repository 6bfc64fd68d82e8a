/*
 * Binds one instruction row to typed fields. The row has a ConstraintLayout root holding a
 * barrier, a divider, and two text views, one for the instruction text and one for its order.
 * inflate creates the view tree and passes its root to bind. bind returns the binding once all
 * four children are found, or throws with the resource name of the first missing one.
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

public final class ItemInstructionBinding implements ViewBinding {
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView instructionView;

  @NonNull
  public final TextView orderView;

  @NonNull
  private final ConstraintLayout rootView;

  private ItemInstructionBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier1,
      @NonNull View dividerView, @NonNull TextView instructionView, @NonNull TextView orderView) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.dividerView = dividerView;
    this.instructionView = instructionView;
    this.orderView = orderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the row's own root. Attaching happens only through
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.g, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstructionBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // A null lookup breaks out and skips the return. The barrier is checked first and the order
    // view last, so when several are missing the earliest in that sequence is the one named.
    missingId: {
      id = R.id.c;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.r;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The instruction and order views are both TextViews. The lookup checks only the id, and the
      // declared type is what the assignment assumes.
      id = R.id.B;
      TextView instructionView = ViewBindings.findChildViewById(rootView, id);
      if (instructionView == null) {
        break missingId;
      }

      id = R.id.H;
      TextView orderView = ViewBindings.findChildViewById(rootView, id);
      if (orderView == null) {
        break missingId;
      }

      // Casting the root requires the layout to be topped by a ConstraintLayout.
      return new ItemInstructionBinding((ConstraintLayout) rootView, barrier1, dividerView,
          instructionView, orderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
