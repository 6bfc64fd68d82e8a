/*
 * Gives typed access to thirteen child views of the activity_preview layout under its FrameLayout
 * root, among them an app bar with a collapsing toolbar, a coordinator, a RecyclerView, two
 * circular progress indicators and a continue button. inflate builds the view tree from the layout
 * and passes its root to bind. bind searches for each view by id in a fixed order and builds the
 * binding only when all thirteen are found; otherwise it throws naming the first missing id. Every
 * public field is therefore non-null once a binding exists.
 */
package weight.watcher.fitnesslose.customized.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import weight.watcher.fitnesslose.customized.R;

public final class ActivityPreviewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers get it with its FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout blockingView;

  @NonNull
  public final TextView bodyView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final CoordinatorLayout coordinatorView;

  @NonNull
  public final ImageView previewHeaderImageView;

  @NonNull
  public final CircularProgressIndicator progressBar;

  /**
   * Distinct from progressBar: each is found by its own id, and both must be present for bind to
   * succeed.
   */
  @NonNull
  public final CircularProgressIndicator progressBar1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Takes one argument per field in the order bind passes them, so a view added to the layout
   * needs a field, a parameter here and a lookup in bind.
   */
  private ActivityPreviewBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull FrameLayout blockingView, @NonNull TextView bodyView,
      @NonNull LinearLayout bottomLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull MaterialButton continueButton, @NonNull CoordinatorLayout coordinatorView,
      @NonNull ImageView previewHeaderImageView,
      @NonNull CircularProgressIndicator progressBar,
      @NonNull CircularProgressIndicator progressBar1, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.blockingView = blockingView;
    this.bodyView = bodyView;
    this.bottomLayout = bottomLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.continueButton = continueButton;
    this.coordinatorView = coordinatorView;
    this.previewHeaderImageView = previewHeaderImageView;
    this.progressBar = progressBar;
    this.progressBar1 = progressBar1;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own and uses parent only for layout params; the addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and each stores its id first, so on a break id holds the first
    // view not found: if titleView is missing, the eleven lookups before it succeed, toolbar is
    // never searched, and the message names titleView.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches below rootView, not rootView itself, so nested views such as
      // the toolbar inside the app bar are still found.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.blockingView;
      FrameLayout blockingView = ViewBindings.findChildViewById(rootView, id);
      if (blockingView == null) {
        break missingId;
      }

      id = R.id.bodyView;
      TextView bodyView = ViewBindings.findChildViewById(rootView, id);
      if (bodyView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.coordinatorView;
      CoordinatorLayout coordinatorView = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorView == null) {
        break missingId;
      }

      id = R.id.previewHeaderImageView;
      ImageView previewHeaderImageView = ViewBindings.findChildViewById(rootView, id);
      if (previewHeaderImageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      CircularProgressIndicator progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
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

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the activity_preview root is a FrameLayout, matching the field and
      // getRoot types.
      return new ActivityPreviewBinding((FrameLayout) rootView, appBarLayout, blockingView,
          bodyView, bottomLayout, collapsingToolbar, continueButton, coordinatorView,
          previewHeaderImageView, progressBar, progressBar1, recyclerView, titleView, toolbar);
    }
    // getResourceName yields the package:type/entry form, so the message shows the id's name
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
