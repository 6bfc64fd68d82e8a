/*
 * Binds the fragment_onboarding_subscription layout, whose root is a NestedScrollView, to nineteen
 * typed children: two buttons, nine text labels, three icons, three ConstraintLayout groups, a
 * divider and an ExoPlayer PlayerView. inflate produces the tree and hands it to bind. bind
 * resolves the children one at a time in a fixed order. It stops at the first null and throws with
 * that view's resource name, or else passes all nineteen to the private constructor. Because only
 * bind constructs instances, every field of a returned binding is non-null.
 */
package weight.watcher.fitnesslose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;

import weight.watcher.fitnesslose.R;

public final class FragmentOnboardingSubscriptionBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, not a ConstraintLayout like the other bindings here, so
   * getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView followingLabel;

  /**
   * Typed as plain View, so any widget under giftsBottomShadowDivider satisfies the lookup.
   */
  @NonNull
  public final View giftsBottomShadowDivider;

  @NonNull
  public final ImageView iconViewEasy;

  @NonNull
  public final ImageView iconViewHelp;

  @NonNull
  public final ImageView iconViewMeal;

  @NonNull
  public final TextView labelEasyToUse;

  @NonNull
  public final TextView labelFingerprints;

  @NonNull
  public final TextView labelGetDigital;

  @NonNull
  public final TextView labelHelp;

  @NonNull
  public final TextView labelMealIdeal;

  /**
   * All three layout groups are looked up as ConstraintLayout; a different container class under
   * these ids makes bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layoutEasyToUse;

  @NonNull
  public final ConstraintLayout layoutHelp;

  @NonNull
  public final ConstraintLayout layoutMealIdeas;

  @NonNull
  public final TextView membersResponseLabel;

  /**
   * bind only finds this view and sets no player on it, so anything shown in it depends on code
   * outside this class.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView subscriptionBottomLabel;

  @NonNull
  public final MaterialButton trialButton;

  /**
   * Arguments arrive in the same alphabetical order in which bind looks them up, and are stored as
   * given with no further checks.
   */
  private FragmentOnboardingSubscriptionBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageButton closeButton, @NonNull TextView followingLabel,
      @NonNull View giftsBottomShadowDivider, @NonNull ImageView iconViewEasy,
      @NonNull ImageView iconViewHelp, @NonNull ImageView iconViewMeal,
      @NonNull TextView labelEasyToUse, @NonNull TextView labelFingerprints,
      @NonNull TextView labelGetDigital, @NonNull TextView labelHelp,
      @NonNull TextView labelMealIdeal, @NonNull ConstraintLayout layoutEasyToUse,
      @NonNull ConstraintLayout layoutHelp, @NonNull ConstraintLayout layoutMealIdeas,
      @NonNull TextView membersResponseLabel, @NonNull PlayerView playerView,
      @NonNull TextView priceLabel, @NonNull TextView subscriptionBottomLabel,
      @NonNull MaterialButton trialButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.followingLabel = followingLabel;
    this.giftsBottomShadowDivider = giftsBottomShadowDivider;
    this.iconViewEasy = iconViewEasy;
    this.iconViewHelp = iconViewHelp;
    this.iconViewMeal = iconViewMeal;
    this.labelEasyToUse = labelEasyToUse;
    this.labelFingerprints = labelFingerprints;
    this.labelGetDigital = labelGetDigital;
    this.labelHelp = labelHelp;
    this.labelMealIdeal = labelMealIdeal;
    this.layoutEasyToUse = layoutEasyToUse;
    this.layoutHelp = layoutHelp;
    this.layoutMealIdeas = layoutMealIdeas;
    this.membersResponseLabel = membersResponseLabel;
    this.playerView = playerView;
    this.priceLabel = priceLabel;
    this.subscriptionBottomLabel = subscriptionBottomLabel;
    this.trialButton = trialButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the NestedScrollView root is neither attached nor given container layout
    // params; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. The explicit addView below is the one place this
    // method attaches the root, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onboarding_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingSubscriptionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block and is reported.
    int id;
    missingId: {
      // With nineteen lookups, a layout missing several of these ids reports only the earliest one
      // in this sequence. Adding it and binding again may expose the next.
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.followingLabel;
      TextView followingLabel = ViewBindings.findChildViewById(rootView, id);
      if (followingLabel == null) {
        break missingId;
      }

      id = R.id.giftsBottomShadowDivider;
      // View is the widest type, so this lookup can fail only because the id is absent, never
      // because of a type mismatch.
      View giftsBottomShadowDivider = ViewBindings.findChildViewById(rootView, id);
      if (giftsBottomShadowDivider == null) {
        break missingId;
      }

      id = R.id.iconViewEasy;
      ImageView iconViewEasy = ViewBindings.findChildViewById(rootView, id);
      if (iconViewEasy == null) {
        break missingId;
      }

      id = R.id.iconViewHelp;
      ImageView iconViewHelp = ViewBindings.findChildViewById(rootView, id);
      if (iconViewHelp == null) {
        break missingId;
      }

      id = R.id.iconViewMeal;
      ImageView iconViewMeal = ViewBindings.findChildViewById(rootView, id);
      if (iconViewMeal == null) {
        break missingId;
      }

      id = R.id.labelEasyToUse;
      TextView labelEasyToUse = ViewBindings.findChildViewById(rootView, id);
      if (labelEasyToUse == null) {
        break missingId;
      }

      id = R.id.labelFingerprints;
      TextView labelFingerprints = ViewBindings.findChildViewById(rootView, id);
      if (labelFingerprints == null) {
        break missingId;
      }

      id = R.id.labelGetDigital;
      TextView labelGetDigital = ViewBindings.findChildViewById(rootView, id);
      if (labelGetDigital == null) {
        break missingId;
      }

      id = R.id.labelHelp;
      TextView labelHelp = ViewBindings.findChildViewById(rootView, id);
      if (labelHelp == null) {
        break missingId;
      }

      id = R.id.labelMealIdeal;
      TextView labelMealIdeal = ViewBindings.findChildViewById(rootView, id);
      if (labelMealIdeal == null) {
        break missingId;
      }

      id = R.id.layoutEasyToUse;
      ConstraintLayout layoutEasyToUse = ViewBindings.findChildViewById(rootView, id);
      if (layoutEasyToUse == null) {
        break missingId;
      }

      id = R.id.layoutHelp;
      ConstraintLayout layoutHelp = ViewBindings.findChildViewById(rootView, id);
      if (layoutHelp == null) {
        break missingId;
      }

      id = R.id.layoutMealIdeas;
      ConstraintLayout layoutMealIdeas = ViewBindings.findChildViewById(rootView, id);
      if (layoutMealIdeas == null) {
        break missingId;
      }

      id = R.id.membersResponseLabel;
      TextView membersResponseLabel = ViewBindings.findChildViewById(rootView, id);
      if (membersResponseLabel == null) {
        break missingId;
      }

      // The id here is player_view, with an underscore, while the field is playerView; the layout
      // must use the underscored id.
      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.priceLabel;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.subscriptionBottomLabel;
      TextView subscriptionBottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBottomLabel == null) {
        break missingId;
      }

      id = R.id.trialButton;
      MaterialButton trialButton = ViewBindings.findChildViewById(rootView, id);
      if (trialButton == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView fails this cast, so wrapping the layout in another
      // root container makes bind throw ClassCastException.
      return new FragmentOnboardingSubscriptionBinding((NestedScrollView) rootView, closeButton,
          followingLabel, giftsBottomShadowDivider, iconViewEasy, iconViewHelp, iconViewMeal,
          labelEasyToUse, labelFingerprints, labelGetDigital, labelHelp, labelMealIdeal,
          layoutEasyToUse, layoutHelp, layoutMealIdeas, membersResponseLabel, playerView, priceLabel,
          subscriptionBottomLabel, trialButton);
    }
    // id still holds the value of the failed lookup, for example R.id.trialButton when only that
    // button is absent, so the message ends with its full name in package:id/trialButton form.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException with a message, so callers see the same type as a
    // plain null dereference and must read the message to tell them apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
