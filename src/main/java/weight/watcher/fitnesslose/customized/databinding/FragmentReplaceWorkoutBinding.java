/*
 * Binds the fragment_replace_workout layout, rooted at a LinearLayout, and exposes a
 * ShapeableImageView, a RecyclerView and two TextViews as non-null fields. inflate creates the
 * tree and passes it to bind, which checks the four ids in order and either returns the binding or
 * throws for the first one missing.
 */
package weight.watcher.fitnesslose.customized.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import weight.watcher.fitnesslose.customized.R;

public final class FragmentReplaceWorkoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView previewView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView willReplaceView;

  /**
   * Private, so the only path to an instance is bind after all four lookups succeed; titleView and
   * willReplaceView share a type, so their argument order matters.
   */
  private FragmentReplaceWorkoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView previewView, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleView, @NonNull TextView willReplaceView) {
    this.rootView = rootView;
    this.previewView = previewView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.willReplaceView = willReplaceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReplaceWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReplaceWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params here; addView below is called on it, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_replace_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReplaceWorkoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if recyclerView is missing, previewView is found first, the break fires with id
    // set to R.id.recyclerView, and the two TextViews are never searched.
    missingId: {
      id = R.id.previewView;
      ShapeableImageView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.willReplaceView;
      TextView willReplaceView = ViewBindings.findChildViewById(rootView, id);
      if (willReplaceView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, the type getRoot returns.
      return new FragmentReplaceWorkoutBinding((LinearLayout) rootView, previewView, recyclerView,
          titleView, willReplaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
