/*
 * Holds typed references to the views of the activity_done_task layout: a ConstraintLayout root,
 * two TextViews, a LinearLayout and six MaterialButtons. The inflate overloads inflate the layout,
 * optionally add it to a parent, and pass the root to bind(), the only path to the private
 * constructor. bind() looks up each child by id in a fixed order and throws NullPointerException
 * naming the first one it cannot find.
 */
package weight.watcher.fitnesslose.executing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import weight.watcher.fitnesslose.executing.R;

public final class ActivityDoneTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final MaterialButton buttonFifth;

  @NonNull
  public final MaterialButton buttonFirst;

  @NonNull
  public final MaterialButton buttonFourth;

  @NonNull
  public final MaterialButton buttonSecond;

  @NonNull
  public final MaterialButton buttonThird;

  @NonNull
  public final TextView headlineLabel;

  @NonNull
  public final LinearLayout linearLayout;

  private ActivityDoneTaskBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bodyLabel,
      @NonNull MaterialButton buttonContinue, @NonNull MaterialButton buttonFifth,
      @NonNull MaterialButton buttonFirst, @NonNull MaterialButton buttonFourth,
      @NonNull MaterialButton buttonSecond, @NonNull MaterialButton buttonThird,
      @NonNull TextView headlineLabel, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.bodyLabel = bodyLabel;
    this.buttonContinue = buttonContinue;
    this.buttonFifth = buttonFifth;
    this.buttonFirst = buttonFirst;
    this.buttonFourth = buttonFourth;
    this.buttonSecond = buttonSecond;
    this.buttonThird = buttonThird;
    this.headlineLabel = headlineLabel;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoneTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no container to build layout parameters for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoneTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own; the parent is still passed so layout parameters fit
    // it, and attaching is done below. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_done_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoneTaskBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out to the throw after it, with id naming that view;
    // when every lookup succeeds, the return inside the block skips the throw.
    missingId: {
      // Lookup order decides what is reported: if buttonFirst and headlineLabel are both absent,
      // the checks stop at buttonFirst, so only it is named.
      id = R.id.bodyLabel;
      TextView bodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (bodyLabel == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.buttonFifth;
      MaterialButton buttonFifth = ViewBindings.findChildViewById(rootView, id);
      if (buttonFifth == null) {
        break missingId;
      }

      id = R.id.buttonFirst;
      MaterialButton buttonFirst = ViewBindings.findChildViewById(rootView, id);
      if (buttonFirst == null) {
        break missingId;
      }

      id = R.id.buttonFourth;
      MaterialButton buttonFourth = ViewBindings.findChildViewById(rootView, id);
      if (buttonFourth == null) {
        break missingId;
      }

      id = R.id.buttonSecond;
      MaterialButton buttonSecond = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecond == null) {
        break missingId;
      }

      id = R.id.buttonThird;
      MaterialButton buttonThird = ViewBindings.findChildViewById(rootView, id);
      if (buttonThird == null) {
        break missingId;
      }

      id = R.id.headlineLabel;
      TextView headlineLabel = ViewBindings.findChildViewById(rootView, id);
      if (headlineLabel == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException here
      // after all children were found.
      return new ActivityDoneTaskBinding((ConstraintLayout) rootView, bodyLabel, buttonContinue,
          buttonFifth, buttonFirst, buttonFourth, buttonSecond, buttonThird, headlineLabel,
          linearLayout);
    }
    // getResourceName gives the package:type/entry form, so a missing buttonFifth is reported with
    // its id/buttonFifth entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
