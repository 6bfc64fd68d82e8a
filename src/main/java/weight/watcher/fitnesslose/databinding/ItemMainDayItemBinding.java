/*
 * Wraps an inflated item_main_day_item layout, a ConstraintLayout root, and holds references to
 * its eight required child views so callers read fields instead of searching. Both inflate
 * overloads end in bind, which can also wrap a view inflated elsewhere. bind returns a complete
 * binding or throws, and the private constructor leaves these as the only ways to get an instance,
 * so no field is ever null.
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

import com.google.android.material.card.MaterialCardView;

import weight.watcher.base.views.VerticalTextView;
import weight.watcher.fitnesslose.R;

public final class ItemMainDayItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerticalTextView dayVerticalLabel;

  @NonNull
  public final TextView exerciseCountView;

  @NonNull
  public final TextView exercisesLabelView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView mainAbsDivider;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final Barrier startBarrier;

  @NonNull
  public final TextView titleLabel;

  private ItemMainDayItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerticalTextView dayVerticalLabel, @NonNull TextView exerciseCountView,
      @NonNull TextView exercisesLabelView, @NonNull ImageView imageView,
      @NonNull ImageView mainAbsDivider, @NonNull MaterialCardView materialCardView,
      @NonNull Barrier startBarrier, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.dayVerticalLabel = dayVerticalLabel;
    this.exerciseCountView = exerciseCountView;
    this.exercisesLabelView = exercisesLabelView;
    this.imageView = imageView;
    this.mainAbsDivider = mainAbsDivider;
    this.materialCardView = materialCardView;
    this.startBarrier = startBarrier;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not turned into layout params
    // and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params. Attaching is left to
    // addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_day_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainDayItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so after a break id still names the view that was
      // not found. For example, if dayVerticalLabel is found but exercise_count_view is not, id
      // ends as R.id.exercise_count_view and the message names that ID.
      id = R.id.dayVerticalLabel;
      VerticalTextView dayVerticalLabel = ViewBindings.findChildViewById(rootView, id);
      if (dayVerticalLabel == null) {
        break missingId;
      }

      id = R.id.exercise_count_view;
      TextView exerciseCountView = ViewBindings.findChildViewById(rootView, id);
      if (exerciseCountView == null) {
        break missingId;
      }

      id = R.id.exercises_label_view;
      TextView exercisesLabelView = ViewBindings.findChildViewById(rootView, id);
      if (exercisesLabelView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mainAbsDivider;
      ImageView mainAbsDivider = ViewBindings.findChildViewById(rootView, id);
      if (mainAbsDivider == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.startBarrier;
      Barrier startBarrier = ViewBindings.findChildViewById(rootView, id);
      if (startBarrier == null) {
        break missingId;
      }

      id = R.id.title_label;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemMainDayItemBinding((ConstraintLayout) rootView, dayVerticalLabel,
          exerciseCountView, exercisesLabelView, imageView, mainAbsDivider, materialCardView,
          startBarrier, titleLabel);
    }
    // getResourceName turns the numeric ID into its full package, type and entry name, so the
    // message is readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
