/*
 * Inflates R.layout.j and binds ten of its views, along with the root FrameLayout, to public final
 * fields. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor. bind searches for the ids in a fixed order. The first one that is absent stops the
 * search and is thrown as a NullPointerException carrying its resource name, so a binding object
 * always has every field set.
 */
package weight.watcher.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import weight.watcher.ads.R;

public final class StaticOfferSecondLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView advertiserLabel;

  @NonNull
  public final ImageButton buttonCancel;

  @NonNull
  public final MaterialButton buttonClose;

  @NonNull
  public final AppCompatButton install;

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

  /**
   * Only bind calls this, after confirming that every view exists, so no field is ever null.
   */
  private StaticOfferSecondLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView advertiserLabel, @NonNull ImageButton buttonCancel,
      @NonNull MaterialButton buttonClose, @NonNull AppCompatButton install,
      @NonNull TextView labelSale, @NonNull FrameLayout mainImageView,
      @NonNull LinearLayout privacyInformationView, @NonNull TextView promoActionMessage,
      @NonNull TextView promoActionName, @NonNull ImageView promoActionUrlIdimagr) {
    this.rootView = rootView;
    this.advertiserLabel = advertiserLabel;
    this.buttonCancel = buttonCancel;
    this.buttonClose = buttonClose;
    this.install = install;
    this.labelSale = labelSale;
    this.mainImageView = mainImageView;
    this.privacyInformationView = privacyInformationView;
    this.promoActionMessage = promoActionMessage;
    this.promoActionName = promoActionName;
    this.promoActionUrlIdimagr = promoActionUrlIdimagr;
  }

  /**
   * The returned view is the one passed to bind, narrowed to FrameLayout by the cast made there.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling the three-argument overload with no parent and no attachment, so the
   * root gets no layout parameters from a parent.
   */
  @NonNull
  public static StaticOfferSecondLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is kept false even when a parent is given, so the inflater returns the layout's
   * own root rather than the parent, which bind requires. Passing attachToParent true with a null
   * parent throws when addView is called.
   */
  @NonNull
  public static StaticOfferSecondLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.j, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaticOfferSecondLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labelled block. The statement after it then reads id,
    // which holds the last id tried. For example, a layout lacking R.id.x reports x, and the
    // checks for B, C and D are skipped.
    missingId: {
      id = R.id.b;
      // The generic return type means a view found under this id but of a different class raises
      // ClassCastException at this line rather than counting as missing.
      TextView advertiserLabel = ViewBindings.findChildViewById(rootView, id);
      if (advertiserLabel == null) {
        break missingId;
      }

      id = R.id.g;
      ImageButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.h;
      MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.p;
      AppCompatButton install = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast only here, after all ten views are found. A non-FrameLayout root
      // therefore fails with ClassCastException and not with the missing-view message.
      return new StaticOfferSecondLayoutBinding((FrameLayout) rootView, advertiserLabel,
          buttonCancel, buttonClose, install, labelSale, mainImageView, privacyInformationView,
          promoActionMessage, promoActionName, promoActionUrlIdimagr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
