/*
 * Binds the item_program_divider layout, whose only required child is the divider_icon ImageView
 * under a FrameLayout root. inflate() creates the hierarchy and optionally adds it to a parent,
 * then hands the root to bind(). bind() returns a binding only when divider_icon is present under
 * the root and otherwise throws a NullPointerException naming that id.
 */
package stretching.fitness.app.program.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import stretching.fitness.app.program.R;

public final class ItemProgramDividerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dividerIcon;

  private ItemProgramDividerBinding(@NonNull FrameLayout rootView, @NonNull ImageView dividerIcon) {
    this.rootView = rootView;
    this.dividerIcon = dividerIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgramDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned without a parent; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgramDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; adding it is left to the check below so the
    // view is never added twice.
    View root = inflater.inflate(R.layout.item_program_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramDividerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, a break here always reports divider_icon.
    missingId: {
      id = R.id.divider_icon;
      ImageView dividerIcon = ViewBindings.findChildViewById(rootView, id);
      if (dividerIcon == null) {
        break missingId;
      }

      // The cast succeeds only if the layout root is a FrameLayout.
      return new ItemProgramDividerBinding((FrameLayout) rootView, dividerIcon);
    }
    // The lookup failure is turned into a named resource id before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
