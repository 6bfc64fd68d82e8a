/*
 * Gives typed access to the views of the fragment_preview_details layout, rooted at a
 * NestedScrollView. It holds four ImageButtons, several TextViews for names, instructions, repeats
 * and sets, two LinearLayouts, a play image and a WorkoutVideoWidget from the base views package.
 * inflate builds the tree and hands its root to bind. bind resolves all fourteen ids in a fixed
 * order and either returns a binding with every field non-null or throws naming the first id it
 * could not find.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weight.watcher.base.views.WorkoutVideoWidget;
import weight.watcher.fitnesslose.customized.R;

public final class FragmentPreviewDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageButton addRepeatButton;

  @NonNull
  public final ImageButton decRepeatButton;

  @NonNull
  public final ImageButton decSetsButton;

  @NonNull
  public final TextView gymnasticNameLabel;

  @NonNull
  public final ImageButton incSetsButton;

  @NonNull
  public final TextView instructionLabel;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final LinearLayout repeatsLayout;

  @NonNull
  public final TextView repeatsView;

  @NonNull
  public final TextView setsLabelView;

  @NonNull
  public final LinearLayout setsLayout;

  @NonNull
  public final TextView setsView;

  @NonNull
  public final TextView shortTypeView;

  /**
   * The lookup for this id is cast to WorkoutVideoWidget, so the layout must declare that class or
   * a subclass there, or bind throws ClassCastException rather than the missing-view
   * NullPointerException.
   */
  @NonNull
  public final WorkoutVideoWidget tftVideoWidget;

  /**
   * Parameters follow alphabetical id order, the same order bind looks views up and passes them;
   * several share a type, so swapping two ImageButton or TextView arguments would still compile
   * but bind the wrong views.
   */
  private FragmentPreviewDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageButton addRepeatButton, @NonNull ImageButton decRepeatButton,
      @NonNull ImageButton decSetsButton, @NonNull TextView gymnasticNameLabel,
      @NonNull ImageButton incSetsButton, @NonNull TextView instructionLabel,
      @NonNull ImageView playButton, @NonNull LinearLayout repeatsLayout,
      @NonNull TextView repeatsView, @NonNull TextView setsLabelView,
      @NonNull LinearLayout setsLayout, @NonNull TextView setsView,
      @NonNull TextView shortTypeView, @NonNull WorkoutVideoWidget tftVideoWidget) {
    this.rootView = rootView;
    this.addRepeatButton = addRepeatButton;
    this.decRepeatButton = decRepeatButton;
    this.decSetsButton = decSetsButton;
    this.gymnasticNameLabel = gymnasticNameLabel;
    this.incSetsButton = incSetsButton;
    this.instructionLabel = instructionLabel;
    this.playButton = playButton;
    this.repeatsLayout = repeatsLayout;
    this.repeatsView = repeatsView;
    this.setsLabelView = setsLabelView;
    this.setsLayout = setsLayout;
    this.setsView = setsView;
    this.shortTypeView = shortTypeView;
    this.tftVideoWidget = tftVideoWidget;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and without attaching, leaving the caller
    // to place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params during inflation; attaching is done next, which calls
    // addView on parent and so needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_preview_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If decSetsButton is absent, the two repeat-button lookups succeed, id is R.id.decSetsButton
    // when the break happens, and the eleven later ids are never searched.
    missingId: {
      id = R.id.addRepeatButton;
      // The search covers the descendants of rootView but not rootView itself.
      ImageButton addRepeatButton = ViewBindings.findChildViewById(rootView, id);
      if (addRepeatButton == null) {
        break missingId;
      }

      id = R.id.decRepeatButton;
      ImageButton decRepeatButton = ViewBindings.findChildViewById(rootView, id);
      if (decRepeatButton == null) {
        break missingId;
      }

      id = R.id.decSetsButton;
      ImageButton decSetsButton = ViewBindings.findChildViewById(rootView, id);
      if (decSetsButton == null) {
        break missingId;
      }

      id = R.id.gymnasticNameLabel;
      TextView gymnasticNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (gymnasticNameLabel == null) {
        break missingId;
      }

      id = R.id.incSetsButton;
      ImageButton incSetsButton = ViewBindings.findChildViewById(rootView, id);
      if (incSetsButton == null) {
        break missingId;
      }

      id = R.id.instructionLabel;
      TextView instructionLabel = ViewBindings.findChildViewById(rootView, id);
      if (instructionLabel == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.repeatsLayout;
      LinearLayout repeatsLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatsLayout == null) {
        break missingId;
      }

      id = R.id.repeatsView;
      TextView repeatsView = ViewBindings.findChildViewById(rootView, id);
      if (repeatsView == null) {
        break missingId;
      }

      id = R.id.setsLabelView;
      TextView setsLabelView = ViewBindings.findChildViewById(rootView, id);
      if (setsLabelView == null) {
        break missingId;
      }

      id = R.id.setsLayout;
      LinearLayout setsLayout = ViewBindings.findChildViewById(rootView, id);
      if (setsLayout == null) {
        break missingId;
      }

      id = R.id.setsView;
      TextView setsView = ViewBindings.findChildViewById(rootView, id);
      if (setsView == null) {
        break missingId;
      }

      id = R.id.shortTypeView;
      TextView shortTypeView = ViewBindings.findChildViewById(rootView, id);
      if (shortTypeView == null) {
        break missingId;
      }

      id = R.id.tftVideoWidget;
      WorkoutVideoWidget tftVideoWidget = ViewBindings.findChildViewById(rootView, id);
      if (tftVideoWidget == null) {
        break missingId;
      }

      // The cast assumes the root is a NestedScrollView; each view found above lies beneath it.
      return new FragmentPreviewDetailsBinding((NestedScrollView) rootView, addRepeatButton,
          decRepeatButton, decSetsButton, gymnasticNameLabel, incSetsButton, instructionLabel,
          playButton, repeatsLayout, repeatsView, setsLabelView, setsLayout, setsView,
          shortTypeView, tftVideoWidget);
    }
    // The error path is reached only through a break, so id is always the value stored just before
    // the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
