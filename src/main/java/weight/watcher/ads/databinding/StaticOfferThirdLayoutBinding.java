/*
 * Inflates R.layout.k and binds nine descendant views plus the root to public final fields. The
 * root is stored twice: as rootView and as nativeAdLayout, both the same FrameLayout instance.
 * inflate leads to bind, which checks the ids in order and builds the binding only when all nine
 * are present. Otherwise it throws a NullPointerException naming the first id it failed to find.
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

public final class StaticOfferThirdLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView advertiserLabel;

  @NonNull
  public final MaterialButton buttonClose;

  @NonNull
  public final MaterialButton install;

  @NonNull
  public final TextView labelSale;

  @NonNull
  public final FrameLayout mainImageView;

  /**
   * Holds the same object as rootView, since bind assigns the root itself here instead of looking
   * up a child.
   */
  @NonNull
  public final FrameLayout nativeAdLayout;

  @NonNull
  public final LinearLayout privacyInformationView;

  @NonNull
  public final TextView promoActionMessage;

  @NonNull
  public final TextView promoActionName;

  @NonNull
  public final ImageView promoActionUrlIdimagr;

  /**
   * Reached only from bind, once every lookup has returned a view.
   */
  private StaticOfferThirdLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView advertiserLabel, @NonNull MaterialButton buttonClose,
      @NonNull MaterialButton install, @NonNull TextView labelSale,
      @NonNull FrameLayout mainImageView, @NonNull FrameLayout nativeAdLayout,
      @NonNull LinearLayout privacyInformationView, @NonNull TextView promoActionMessage,
      @NonNull TextView promoActionName, @NonNull ImageView promoActionUrlIdimagr) {
    this.rootView = rootView;
    this.advertiserLabel = advertiserLabel;
    this.buttonClose = buttonClose;
    this.install = install;
    this.labelSale = labelSale;
    this.mainImageView = mainImageView;
    this.nativeAdLayout = nativeAdLayout;
    this.privacyInformationView = privacyInformationView;
    this.promoActionMessage = promoActionMessage;
    this.promoActionName = promoActionName;
    this.promoActionUrlIdimagr = promoActionUrlIdimagr;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaticOfferThirdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used by the inflater only for layout parameters, because attachToRoot is false.
   * Adding to the parent happens separately and needs a non-null parent whenever attachToParent is
   * true.
   */
  @NonNull
  public static StaticOfferThirdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.k, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaticOfferThirdLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each break exits the labelled block with id set to the lookup that just failed. For example,
    // if R.id.q is absent, the exception names q, and u through D are not searched.
    missingId: {
      id = R.id.b;
      // The generic findChildViewById casts to the declared type on assignment. A view with this
      // id but of the wrong class throws ClassCastException here.
      TextView advertiserLabel = ViewBindings.findChildViewById(rootView, id);
      if (advertiserLabel == null) {
        break missingId;
      }

      id = R.id.h;
      MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.p;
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

      // No id lookup and no null check happen here. The root itself is reused, and the cast throws
      // ClassCastException at once if the root is not a FrameLayout, before the remaining ids are
      // searched.
      FrameLayout nativeAdLayout = (FrameLayout) rootView;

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

      return new StaticOfferThirdLayoutBinding((FrameLayout) rootView, advertiserLabel,
          buttonClose, install, labelSale, mainImageView, nativeAdLayout, privacyInformationView,
          promoActionMessage, promoActionName, promoActionUrlIdimagr);
    }
    // The resource name of the failing id becomes part of the exception message, so the absent
    // view can be identified in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
