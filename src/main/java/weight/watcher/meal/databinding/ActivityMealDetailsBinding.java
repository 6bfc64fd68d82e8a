/*
 * Holds typed references to the views of the activity_meal_details layout and builds them from an
 * inflated view tree. inflate() inflates R.layout.activity_meal_details, optionally adds it to a
 * parent, and passes the root to bind(). bind() looks up each required id under the root in a
 * fixed order and, only if every lookup succeeds, calls the private constructor with the results.
 * A missing id stops the lookups at once and surfaces as a NullPointerException naming that id, so
 * no binding is created with a null field. The root itself must be a FrameLayout.
 */
package weight.watcher.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import weight.watcher.meal.R;

/**
 * Instances exist only through inflate() or bind(); every public field is final and set once in
 * the constructor, so a binding always points at the views it was built from.
 */
public final class ActivityMealDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot(); bind() casts the view it receives to
   * FrameLayout to fill this field.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by the resource id ads_view; the field name is the camel-case form of that id.
   */
  @NonNull
  public final FrameLayout adsView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView bodyView;

  @NonNull
  public final LinearLayout bottomInsightsView;

  @NonNull
  public final TextView caloriesView;

  /**
   * The carbs, fats and proteins fields each form the same trio: a value TextView, a percent
   * TextView and a CircularProgressIndicator.
   */
  @NonNull
  public final TextView carbsPercentValueView;

  @NonNull
  public final CircularProgressIndicator carbsProgressView;

  @NonNull
  public final TextView carbsValueView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView complexityView;

  @NonNull
  public final CoordinatorLayout coordinatorView;

  @NonNull
  public final TextView fatsPercentValueView;

  @NonNull
  public final CircularProgressIndicator fatsProgressView;

  @NonNull
  public final TextView fatsValueView;

  /**
   * Flow is a ConstraintLayout helper, but it is a View with its own id, so bind() finds and
   * requires it like any other child.
   */
  @NonNull
  public final Flow flow;

  @NonNull
  public final LinearLayout ingredientsContainerLayoutView;

  @NonNull
  public final LinearLayout ingredientsLayoutView;

  @NonNull
  public final TextView ingredientsView;

  @NonNull
  public final LinearLayout instructionsContainerLayoutView;

  @NonNull
  public final TextView mealNameView;

  @NonNull
  public final LinearLayout nutrientsLayoutView;

  @NonNull
  public final ShapeableImageView previewHeaderImageView;

  /**
   * A separate CircularProgressIndicator from the three nutrient ones, bound by the id
   * progressBar.
   */
  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final TextView proteinsPercentValueView;

  @NonNull
  public final CircularProgressIndicator proteinsProgressView;

  @NonNull
  public final TextView proteinsValueView;

  @NonNull
  public final TextView readyInView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout suitableView;

  @NonNull
  public final ConstraintLayout tagsContainerLayoutView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private so callers go through bind(), which ensures every argument is non-null; the arguments
   * follow the same order as the lookups in bind().
   */
  private ActivityMealDetailsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adsView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView bodyView,
      @NonNull LinearLayout bottomInsightsView, @NonNull TextView caloriesView,
      @NonNull TextView carbsPercentValueView, @NonNull CircularProgressIndicator carbsProgressView,
      @NonNull TextView carbsValueView, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull TextView complexityView, @NonNull CoordinatorLayout coordinatorView,
      @NonNull TextView fatsPercentValueView, @NonNull CircularProgressIndicator fatsProgressView,
      @NonNull TextView fatsValueView, @NonNull Flow flow,
      @NonNull LinearLayout ingredientsContainerLayoutView,
      @NonNull LinearLayout ingredientsLayoutView, @NonNull TextView ingredientsView,
      @NonNull LinearLayout instructionsContainerLayoutView, @NonNull TextView mealNameView,
      @NonNull LinearLayout nutrientsLayoutView, @NonNull ShapeableImageView previewHeaderImageView,
      @NonNull CircularProgressIndicator progressBar,
      @NonNull TextView proteinsPercentValueView,
      @NonNull CircularProgressIndicator proteinsProgressView,
      @NonNull TextView proteinsValueView, @NonNull TextView readyInView,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout suitableView,
      @NonNull ConstraintLayout tagsContainerLayoutView, @NonNull TextView timeView,
      @NonNull TextView titleView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.appBarLayout = appBarLayout;
    this.bodyView = bodyView;
    this.bottomInsightsView = bottomInsightsView;
    this.caloriesView = caloriesView;
    this.carbsPercentValueView = carbsPercentValueView;
    this.carbsProgressView = carbsProgressView;
    this.carbsValueView = carbsValueView;
    this.collapsingToolbar = collapsingToolbar;
    this.complexityView = complexityView;
    this.coordinatorView = coordinatorView;
    this.fatsPercentValueView = fatsPercentValueView;
    this.fatsProgressView = fatsProgressView;
    this.fatsValueView = fatsValueView;
    this.flow = flow;
    this.ingredientsContainerLayoutView = ingredientsContainerLayoutView;
    this.ingredientsLayoutView = ingredientsLayoutView;
    this.ingredientsView = ingredientsView;
    this.instructionsContainerLayoutView = instructionsContainerLayoutView;
    this.mealNameView = mealNameView;
    this.nutrientsLayoutView = nutrientsLayoutView;
    this.previewHeaderImageView = previewHeaderImageView;
    this.progressBar = progressBar;
    this.proteinsPercentValueView = proteinsPercentValueView;
    this.proteinsProgressView = proteinsProgressView;
    this.proteinsValueView = proteinsValueView;
    this.readyInView = readyInView;
    this.scrollView = scrollView;
    this.suitableView = suitableView;
    this.tagsContainerLayoutView = tagsContainerLayoutView;
    this.timeView = timeView;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  /**
   * Satisfies ViewBinding with the narrower FrameLayout type, so callers can use the root without
   * a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is created without layout params from a container and is
   * left detached.
   */
  @NonNull
  public static ActivityMealDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added with
   * parent.addView.
   */
  @NonNull
  public static ActivityMealDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching: the parent only supplies the root's layout params, and
    // attachment happens below so that inflate returns the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_meal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path, attached or not, ends in bind(), so a layout missing a required id fails here
    // with the same exception.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, not only on the output of inflate(); rootView
   * must be a FrameLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityMealDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Labelled block: any failed lookup breaks out to the exception below, skipping the remaining
    // lookups and the constructor call.
    missingId: {
      id = R.id.ads_view;
      // findChildViewById searches rootView's descendants and returns null when no view has the
      // id; assigning to a typed local also casts, so a view of another type with this id throws
      // ClassCastException.
      FrameLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bodyView;
      TextView bodyView = ViewBindings.findChildViewById(rootView, id);
      if (bodyView == null) {
        break missingId;
      }

      id = R.id.bottomInsightsView;
      LinearLayout bottomInsightsView = ViewBindings.findChildViewById(rootView, id);
      if (bottomInsightsView == null) {
        break missingId;
      }

      id = R.id.caloriesView;
      TextView caloriesView = ViewBindings.findChildViewById(rootView, id);
      if (caloriesView == null) {
        break missingId;
      }

      id = R.id.carbsPercentValueView;
      TextView carbsPercentValueView = ViewBindings.findChildViewById(rootView, id);
      if (carbsPercentValueView == null) {
        break missingId;
      }

      id = R.id.carbsProgressView;
      CircularProgressIndicator carbsProgressView = ViewBindings.findChildViewById(rootView, id);
      if (carbsProgressView == null) {
        break missingId;
      }

      id = R.id.carbsValueView;
      TextView carbsValueView = ViewBindings.findChildViewById(rootView, id);
      if (carbsValueView == null) {
        break missingId;
      }

      // The resource id collapsing_toolbar backs the collapsingToolbar field; the layout id and
      // this reference must change together.
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.complexityView;
      TextView complexityView = ViewBindings.findChildViewById(rootView, id);
      if (complexityView == null) {
        break missingId;
      }

      id = R.id.coordinatorView;
      CoordinatorLayout coordinatorView = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorView == null) {
        break missingId;
      }

      id = R.id.fatsPercentValueView;
      TextView fatsPercentValueView = ViewBindings.findChildViewById(rootView, id);
      if (fatsPercentValueView == null) {
        break missingId;
      }

      id = R.id.fatsProgressView;
      CircularProgressIndicator fatsProgressView = ViewBindings.findChildViewById(rootView, id);
      if (fatsProgressView == null) {
        break missingId;
      }

      id = R.id.fatsValueView;
      TextView fatsValueView = ViewBindings.findChildViewById(rootView, id);
      if (fatsValueView == null) {
        break missingId;
      }

      // Lookups run in field order, so if both flow and toolbar were absent, the message would
      // name flow, the earlier one.
      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.ingredientsContainerLayoutView;
      LinearLayout ingredientsContainerLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsContainerLayoutView == null) {
        break missingId;
      }

      id = R.id.ingredientsLayoutView;
      LinearLayout ingredientsLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsLayoutView == null) {
        break missingId;
      }

      id = R.id.ingredientsView;
      TextView ingredientsView = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsView == null) {
        break missingId;
      }

      id = R.id.instructionsContainerLayoutView;
      LinearLayout instructionsContainerLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (instructionsContainerLayoutView == null) {
        break missingId;
      }

      id = R.id.mealNameView;
      TextView mealNameView = ViewBindings.findChildViewById(rootView, id);
      if (mealNameView == null) {
        break missingId;
      }

      id = R.id.nutrientsLayoutView;
      LinearLayout nutrientsLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (nutrientsLayoutView == null) {
        break missingId;
      }

      id = R.id.previewHeaderImageView;
      ShapeableImageView previewHeaderImageView = ViewBindings.findChildViewById(rootView, id);
      if (previewHeaderImageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.proteinsPercentValueView;
      TextView proteinsPercentValueView = ViewBindings.findChildViewById(rootView, id);
      if (proteinsPercentValueView == null) {
        break missingId;
      }

      id = R.id.proteinsProgressView;
      CircularProgressIndicator proteinsProgressView = ViewBindings.findChildViewById(rootView, id);
      if (proteinsProgressView == null) {
        break missingId;
      }

      id = R.id.proteinsValueView;
      TextView proteinsValueView = ViewBindings.findChildViewById(rootView, id);
      if (proteinsValueView == null) {
        break missingId;
      }

      id = R.id.readyInView;
      TextView readyInView = ViewBindings.findChildViewById(rootView, id);
      if (readyInView == null) {
        break missingId;
      }

      // Like the others, scrollView only has to exist somewhere below the root; nesting depth does
      // not matter to the lookup.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.suitableView;
      LinearLayout suitableView = ViewBindings.findChildViewById(rootView, id);
      if (suitableView == null) {
        break missingId;
      }

      id = R.id.tagsContainerLayoutView;
      ConstraintLayout tagsContainerLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainerLayoutView == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every id resolved to a non-null
      // view of the expected type.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a FrameLayout, matching getRoot()'s return
      // type.
      return new ActivityMealDetailsBinding((FrameLayout) rootView, adsView, appBarLayout,
          bodyView, bottomInsightsView, caloriesView, carbsPercentValueView, carbsProgressView,
          carbsValueView, collapsingToolbar, complexityView, coordinatorView,
          fatsPercentValueView, fatsProgressView, fatsValueView, flow,
          ingredientsContainerLayoutView, ingredientsLayoutView, ingredientsView,
          instructionsContainerLayoutView, mealNameView, nutrientsLayoutView,
          previewHeaderImageView, progressBar, proteinsPercentValueView, proteinsProgressView,
          proteinsValueView, readyInView, scrollView, suitableView, tagsContainerLayoutView,
          timeView, titleView, toolbar);
    }
    // Trace: if bodyView is absent, ads_view and appBarLayout resolve, id becomes R.id.bodyView,
    // the break jumps here, and getResourceName returns a string of the form package:id/bodyView.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, an unchecked exception, so callers of
    // bind() and inflate() get it at runtime with no declaration to catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
