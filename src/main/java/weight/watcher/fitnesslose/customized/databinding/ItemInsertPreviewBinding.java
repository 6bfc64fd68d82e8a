/*
 * Holds typed references to the views of one inflated item layout: a ConstraintLayout root holding
 * an add image, a shapeable preview image and a title text. Both inflate overloads end in bind,
 * which looks each child up by id and builds an instance only when all three are found.
 */
package weight.watcher.fitnesslose.customized.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import weight.watcher.fitnesslose.customized.R;

public final class ItemInsertPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewAdd;

  @NonNull
  public final ShapeableImageView previewView;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so each instance comes from bind, which has already checked that none of the views is
   * null.
   */
  private ItemInsertPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewAdd, @NonNull ShapeableImageView previewView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.imageViewAdd = imageViewAdd;
    this.previewView = previewView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsertPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsertPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent build the root's layout params while
    // still returning the inflated root; attaching here would return parent instead, so bind would
    // get the wrong view, which is why the root is added by hand below.
    View root = inflater.inflate(R.layout.g, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsertPreviewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.s;
      ImageView imageViewAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAdd == null) {
        break missingId;
      }

      id = R.id.z;
      ShapeableImageView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.N;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new ItemInsertPreviewBinding((ConstraintLayout) rootView, imageViewAdd, previewView,
          titleView);
    }
    // getResourceName turns the numeric id into its full resource name for the message, or throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
