/*
 * Binds the item_program_selection_header layout, where a ConstraintLayout root holds a
 * header_title_view TextView. It is the one binding here whose root is a ConstraintLayout rather
 * than a FrameLayout, so getRoot returns that type. inflate() produces the hierarchy and defers to
 * bind(). bind() fails with a NullPointerException naming header_title_view if that view is
 * absent.
 */
package stretching.fitness.app.program.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import stretching.fitness.app.program.R;

public final class ItemProgramSelectionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerTitleView;

  private ItemProgramSelectionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerTitleView) {
    this.rootView = rootView;
    this.headerTitleView = headerTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is narrowed from View to ConstraintLayout, so callers can use
    // ConstraintLayout methods without casting.
    return rootView;
  }

  @NonNull
  public static ItemProgramSelectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgramSelectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_program_selection_header, parent, false);
    // parent must be non-null whenever this is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramSelectionHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // header_title_view is the only required child, so the failure path can only name it.
    missingId: {
      id = R.id.header_title_view;
      TextView headerTitleView = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleView == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the layout's top element to be one; any other root
      // type throws ClassCastException here.
      return new ItemProgramSelectionHeaderBinding((ConstraintLayout) rootView, headerTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
