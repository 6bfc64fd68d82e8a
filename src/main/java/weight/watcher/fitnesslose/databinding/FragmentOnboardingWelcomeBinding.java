/*
 * Binds the fragment_onboarding_welcome layout to a PlayerView and a sign-up MaterialButton under
 * a ConstraintLayout root. inflate builds the tree and calls bind. bind finds both children by id
 * and throws on the first absent one, so a returned binding never holds a null view.
 */
package weight.watcher.fitnesslose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;

import weight.watcher.fitnesslose.R;

public final class FragmentOnboardingWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id player_view; this class sets no player on it, so playback depends on code
   * elsewhere.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final MaterialButton signUpButton;

  private FragmentOnboardingWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView playerView, @NonNull MaterialButton signUpButton) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.signUpButton = signUpButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so no container layout params reach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater leaves attachment to the addView step below; the parent here
    // only shapes layout params.
    View root = inflater.inflate(R.layout.fragment_onboarding_welcome, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingWelcomeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block and is reported.
    int id;
    missingId: {
      // player_view is checked first, so if signUpButton is also absent, only player_view is
      // named.
      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      MaterialButton signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      // bind accepts only layouts whose root is a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new FragmentOnboardingWelcomeBinding((ConstraintLayout) rootView, playerView,
          signUpButton);
    }
    // id holds the id whose lookup returned null, and getResourceName turns it into a
    // package:id/signUpButton style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
