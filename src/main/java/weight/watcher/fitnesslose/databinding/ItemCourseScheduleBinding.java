/*
 * Binds a layout whose root view is itself a RecyclerView, so there is no child to search for.
 * bind only checks for null and then casts. As a result, the rootView and recyclerView fields
 * always point at the same object.
 */
package weight.watcher.fitnesslose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemCourseScheduleBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemCourseScheduleBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558508, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseScheduleBinding bind(@NonNull View rootView) {
    // With no lookup that could fail, this explicit check is what stops a null root from being
    // wrapped.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    RecyclerView recyclerView = (RecyclerView) rootView;

    // Both constructor arguments are the same view, so getRoot() and recyclerView return one
    // instance.
    return new ItemCourseScheduleBinding((RecyclerView) rootView, recyclerView);
  }
}
