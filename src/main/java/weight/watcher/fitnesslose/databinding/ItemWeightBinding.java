/*
 * Binds the item_weight layout, a ConstraintLayout root, to four required children: two TextViews,
 * an ImageView and a constraint Barrier, which is fetched like any other view. inflate always
 * inflates detached, attaches only on request and then calls bind. bind checks the children in
 * order and either returns a fully populated binding or throws.
 */
package weight.watcher.fitnesslose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weight.watcher.fitnesslose.R;

public final class ItemWeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addImageView;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final Barrier rightBlockBarrier;

  @NonNull
  public final TextView weightLabel;

  private ItemWeightBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addImageView,
      @NonNull TextView dateLabel, @NonNull Barrier rightBlockBarrier,
      @NonNull TextView weightLabel) {
    this.rootView = rootView;
    this.addImageView = addImageView;
    this.dateLabel = dateLabel;
    this.rightBlockBarrier = rightBlockBarrier;
    this.weightLabel = weightLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater; a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeightBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // Lookup order is add_image_view, date_label, rightBlockBarrier, weight_label. For example,
      // a layout lacking only rightBlockBarrier gets past the first two checks and throws naming
      // rightBlockBarrier.
      id = R.id.add_image_view;
      ImageView addImageView = ViewBindings.findChildViewById(rootView, id);
      if (addImageView == null) {
        break missingId;
      }

      id = R.id.date_label;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.rightBlockBarrier;
      Barrier rightBlockBarrier = ViewBindings.findChildViewById(rootView, id);
      if (rightBlockBarrier == null) {
        break missingId;
      }

      id = R.id.weight_label;
      TextView weightLabel = ViewBindings.findChildViewById(rootView, id);
      if (weightLabel == null) {
        break missingId;
      }

      // Reached only with all four children non-null; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ItemWeightBinding((ConstraintLayout) rootView, addImageView, dateLabel,
          rightBlockBarrier, weightLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
