/*
 * Binds the fragment_plot layout to a FrameLayout chart container, an MPAndroidChart LineChart, a
 * RecyclerView and a material TabLayout. inflate and bind form one path: inflate without
 * attaching, attach by hand if asked, then look up ids in a fixed order. Either all lookups
 * succeed and the binding is built, or the first absence stops the process with an exception.
 * getRoot returns the ConstraintLayout root that bind cast.
 */
package weight.watcher.fitnesslose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;

import weight.watcher.fitnesslose.R;

public final class FragmentPlotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * chartContainer and lineChart are each resolved by id from the root. bind does not check how
   * they are nested, only that both exist somewhere below the root.
   */
  @NonNull
  public final FrameLayout chartContainer;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentPlotBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout chartContainer, @NonNull LineChart lineChart,
      @NonNull RecyclerView recyclerView, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.chartContainer = chartContainer;
    this.lineChart = lineChart;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlotBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachment is left to the step below.
    View root = inflater.inflate(R.layout.fragment_plot, parent, false);
    // Calling with attachToParent true and a null parent fails at addView with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlotBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block and is reported.
    int id;
    missingId: {
      // chartContainer is checked first, so a layout missing both it and tab_layout reports
      // chartContainer.
      id = R.id.chartContainer;
      FrameLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The id is tab_layout, with an underscore, while the field is tabLayout; the layout must
      // define the underscored id.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentPlotBinding((ConstraintLayout) rootView, chartContainer, lineChart,
          recyclerView, tabLayout);
    }
    // id was left at the failed lookup, so the message names that child, for example
    // package:id/lineChart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
