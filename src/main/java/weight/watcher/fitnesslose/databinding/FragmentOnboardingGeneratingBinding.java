/*
 * Binds the fragment_onboarding_generating layout to its Lottie animation view and a top label
 * text view. inflate creates the tree and hands it to bind. bind looks both children up by id and
 * throws, naming the first absent one. Otherwise it wraps the ConstraintLayout root with the two
 * references, which stay fixed for the life of the binding.
 */
package weight.watcher.fitnesslose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import weight.watcher.fitnesslose.R;

public final class FragmentOnboardingGeneratingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView topLabelView;

  private FragmentOnboardingGeneratingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView topLabelView) {
    this.rootView = rootView;
    this.lottieAnimationView = lottieAnimationView;
    this.topLabelView = topLabelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingGeneratingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingGeneratingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; the inflater is told not to attach, and the step below
    // does that instead.
    View root = inflater.inflate(R.layout.fragment_onboarding_generating, parent, false);
    // If attachToParent is true while parent is null, addView fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingGeneratingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block and is reported.
    int id;
    missingId: {
      // lottieAnimationView is checked before top_label_view, so when both are absent only
      // lottieAnimationView appears in the message.
      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.top_label_view;
      TextView topLabelView = ViewBindings.findChildViewById(rootView, id);
      if (topLabelView == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentOnboardingGeneratingBinding((ConstraintLayout) rootView,
          lottieAnimationView, topLabelView);
    }
    // id was last set by the failed lookup, so its resource name, such as
    // package:id/top_label_view, identifies exactly which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
