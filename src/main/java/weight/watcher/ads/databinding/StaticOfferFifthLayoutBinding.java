/*
 * Gives typed access to eleven required children of an inflated layout whose root is a
 * LinearLayout. Unlike the FrameLayout-rooted bindings beside it, getRoot and the cast in bind use
 * LinearLayout. inflate creates the tree and passes the root to bind. bind looks up each child in
 * field order and throws NullPointerException naming the first id it cannot find. Many ids here
 * also appear in StaticOfferFirstLayoutBinding, some bound there to other widget types.
 */
package weight.watcher.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import weight.watcher.ads.R;

public final class StaticOfferFifthLayoutBinding implements ViewBinding {
  /**
   * Typed LinearLayout, so binding a tree whose root is a FrameLayout fails in bind's cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView advertiserLabel;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final MaterialButton install;

  @NonNull
  public final TextView labelSale;

  @NonNull
  public final FrameLayout mainImageView;

  @NonNull
  public final LinearLayout privacyInformationView;

  @NonNull
  public final TextView promoActionMessage;

  @NonNull
  public final TextView promoActionName;

  @NonNull
  public final ImageView promoActionUrlIdimagr;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final FrameLayout unifiedView;

  private StaticOfferFifthLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView advertiserLabel, @NonNull TextView buttonCancel,
      @NonNull MaterialButton install, @NonNull TextView labelSale,
      @NonNull FrameLayout mainImageView, @NonNull LinearLayout privacyInformationView,
      @NonNull TextView promoActionMessage, @NonNull TextView promoActionName,
      @NonNull ImageView promoActionUrlIdimagr, @NonNull LinearLayout rightLayout,
      @NonNull FrameLayout unifiedView) {
    this.rootView = rootView;
    this.advertiserLabel = advertiserLabel;
    this.buttonCancel = buttonCancel;
    this.install = install;
    this.labelSale = labelSale;
    this.mainImageView = mainImageView;
    this.privacyInformationView = privacyInformationView;
    this.promoActionMessage = promoActionMessage;
    this.promoActionName = promoActionName;
    this.promoActionUrlIdimagr = promoActionUrlIdimagr;
    this.rightLayout = rightLayout;
    this.unifiedView = unifiedView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaticOfferFifthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaticOfferFifthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false even when attaching is requested. The parent only shapes layout
    // params here, and addView below does the attaching.
    View root = inflater.inflate(R.layout.g, parent, false);
    if (attachToParent) {
      // Only for attachToParent true, so that case requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaticOfferFifthLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // Checks run in field order, so if several children are absent, only the first one checked is
    // named in the message.
    missingId: {
      id = R.id.b;
      TextView advertiserLabel = ViewBindings.findChildViewById(rootView, id);
      if (advertiserLabel == null) {
        break missingId;
      }

      id = R.id.g;
      // This id is read as a TextView here but as an ImageButton in StaticOfferFirstLayoutBinding.
      // Each binding works only with its own layout, and a mismatched widget fails with
      // ClassCastException.
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.p;
      // install is a MaterialButton here but an AppCompatButton in the first-layout binding. A
      // MaterialButton satisfies AppCompatButton, but not the other way round.
      MaterialButton install = ViewBindings.findChildViewById(rootView, id);
      if (install == null) {
        break missingId;
      }

      id = R.id.q;
      TextView labelSale = ViewBindings.findChildViewById(rootView, id);
      if (labelSale == null) {
        break missingId;
      }

      id = R.id.u;
      FrameLayout mainImageView = ViewBindings.findChildViewById(rootView, id);
      if (mainImageView == null) {
        break missingId;
      }

      id = R.id.x;
      LinearLayout privacyInformationView = ViewBindings.findChildViewById(rootView, id);
      if (privacyInformationView == null) {
        break missingId;
      }

      id = R.id.B;
      TextView promoActionMessage = ViewBindings.findChildViewById(rootView, id);
      if (promoActionMessage == null) {
        break missingId;
      }

      id = R.id.C;
      TextView promoActionName = ViewBindings.findChildViewById(rootView, id);
      if (promoActionName == null) {
        break missingId;
      }

      id = R.id.D;
      ImageView promoActionUrlIdimagr = ViewBindings.findChildViewById(rootView, id);
      if (promoActionUrlIdimagr == null) {
        break missingId;
      }

      id = R.id.E;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // One of the two ids this binding requires that StaticOfferFirstLayoutBinding does not,
      // together with the lookup just above.
      id = R.id.J;
      FrameLayout unifiedView = ViewBindings.findChildViewById(rootView, id);
      if (unifiedView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast requires a LinearLayout root, so
      // a FrameLayout root throws ClassCastException.
      return new StaticOfferFifthLayoutBinding((LinearLayout) rootView, advertiserLabel,
          buttonCancel, install, labelSale, mainImageView, privacyInformationView,
          promoActionMessage, promoActionName, promoActionUrlIdimagr, rightLayout, unifiedView);
    }
    // getResourceName turns the first absent id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
