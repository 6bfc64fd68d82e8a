/*
 * Holds typed references to the views of an editable item row: preview image, title, body and type
 * texts, a reorder handle, a replace button, and sets and repeats counters, each with its buttons.
 * inflate creates the layout and hands the root to bind, and bind can also be called on a view
 * inflated elsewhere. bind looks up all seventeen children in a fixed order and builds the
 * instance only when each is found. Otherwise it stops at the first missing one and throws with
 * that view's resource name.
 */
package weight.watcher.fitnesslose.customized.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import weight.watcher.fitnesslose.customized.R;

public final class ItemPreviewBinding implements ViewBinding {
  /**
   * Same object getRoot returns; the child views are public final fields, set once by the
   * constructor and never reassigned.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addRepeatButton;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final TextView bodyView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageButton decRepeatButton;

  @NonNull
  public final ImageButton decSetsButton;

  @NonNull
  public final ImageButton incSetsButton;

  @NonNull
  public final ShapeableImageView previewView;

  @NonNull
  public final ImageView reorderView;

  @NonNull
  public final LinearLayout repeatsLayout;

  @NonNull
  public final TextView repeatsView;

  @NonNull
  public final ImageButton replaceView;

  @NonNull
  public final TextView setsLabelView;

  @NonNull
  public final LinearLayout setsLayout;

  @NonNull
  public final TextView setsView;

  @NonNull
  public final TextView shortTypeView;

  @NonNull
  public final TextView titleView;

  private ItemPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton addRepeatButton, @NonNull Barrier barrier1, @NonNull TextView bodyView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageButton decRepeatButton,
      @NonNull ImageButton decSetsButton, @NonNull ImageButton incSetsButton,
      @NonNull ShapeableImageView previewView, @NonNull ImageView reorderView,
      @NonNull LinearLayout repeatsLayout, @NonNull TextView repeatsView,
      @NonNull ImageButton replaceView, @NonNull TextView setsLabelView,
      @NonNull LinearLayout setsLayout, @NonNull TextView setsView, @NonNull TextView shortTypeView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.addRepeatButton = addRepeatButton;
    this.barrier1 = barrier1;
    this.bodyView = bodyView;
    this.contentLayout = contentLayout;
    this.decRepeatButton = decRepeatButton;
    this.decSetsButton = decSetsButton;
    this.incSetsButton = incSetsButton;
    this.previewView = previewView;
    this.reorderView = reorderView;
    this.repeatsLayout = repeatsLayout;
    this.repeatsView = repeatsView;
    this.replaceView = replaceView;
    this.setsLabelView = setsLabelView;
    this.setsLayout = setsLayout;
    this.setsView = setsView;
    this.shortTypeView = shortTypeView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes have no container to build
    // LayoutParams from, so the caller must set params before adding the root anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the call returns the row's own root and not parent;
    // the root is attached below only when asked.
    View root = inflater.inflate(R.layout.h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters, so when several views are
      // missing, the exception names whichever comes first here, starting with addRepeatButton.
      id = R.id.b;
      ImageButton addRepeatButton = ViewBindings.findChildViewById(rootView, id);
      if (addRepeatButton == null) {
        break missingId;
      }

      id = R.id.d;
      // The Barrier is required like any other view, so a layout variant without it fails bind as
      // surely as one missing a button.
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.f;
      TextView bodyView = ViewBindings.findChildViewById(rootView, id);
      if (bodyView == null) {
        break missingId;
      }

      id = R.id.j;
      // A nested ConstraintLayout looked up as an ordinary child; only the root itself is cast to
      // ConstraintLayout at the end.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.m;
      ImageButton decRepeatButton = ViewBindings.findChildViewById(rootView, id);
      if (decRepeatButton == null) {
        break missingId;
      }

      id = R.id.n;
      ImageButton decSetsButton = ViewBindings.findChildViewById(rootView, id);
      if (decSetsButton == null) {
        break missingId;
      }

      id = R.id.u;
      ImageButton incSetsButton = ViewBindings.findChildViewById(rootView, id);
      if (incSetsButton == null) {
        break missingId;
      }

      id = R.id.z;
      // This is the same id the preview image uses in the insert and replace item bindings, so all
      // three expose the image through a field of the same name and type.
      ShapeableImageView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.D;
      ImageView reorderView = ViewBindings.findChildViewById(rootView, id);
      if (reorderView == null) {
        break missingId;
      }

      id = R.id.E;
      // The repeats and sets groups each bind both the LinearLayout and the TextView inside it, so
      // a layout that drops either the container or its text fails here.
      LinearLayout repeatsLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatsLayout == null) {
        break missingId;
      }

      id = R.id.F;
      TextView repeatsView = ViewBindings.findChildViewById(rootView, id);
      if (repeatsView == null) {
        break missingId;
      }

      id = R.id.G;
      ImageButton replaceView = ViewBindings.findChildViewById(rootView, id);
      if (replaceView == null) {
        break missingId;
      }

      id = R.id.I;
      TextView setsLabelView = ViewBindings.findChildViewById(rootView, id);
      if (setsLabelView == null) {
        break missingId;
      }

      id = R.id.J;
      LinearLayout setsLayout = ViewBindings.findChildViewById(rootView, id);
      if (setsLayout == null) {
        break missingId;
      }

      id = R.id.K;
      TextView setsView = ViewBindings.findChildViewById(rootView, id);
      if (setsView == null) {
        break missingId;
      }

      id = R.id.L;
      TextView shortTypeView = ViewBindings.findChildViewById(rootView, id);
      if (shortTypeView == null) {
        break missingId;
      }

      id = R.id.N;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. Arguments must stay in constructor
      // parameter order, because several share a type and a swap would still compile, for example
      // the four ImageButtons.
      return new ItemPreviewBinding((ConstraintLayout) rootView, addRepeatButton, barrier1,
          bodyView, contentLayout, decRepeatButton, decSetsButton, incSetsButton, previewView,
          reorderView, repeatsLayout, repeatsView, replaceView, setsLabelView, setsLayout, setsView,
          shortTypeView, titleView);
    }
    // id still holds the value of the lookup that failed, so the message names that view and not
    // the last one in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
