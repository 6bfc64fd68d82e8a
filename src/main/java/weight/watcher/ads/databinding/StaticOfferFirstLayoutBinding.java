/*
 * Gives typed access to ten required children of an inflated layout whose root is a FrameLayout.
 * inflate creates the tree and passes the root to bind. bind looks up each child in field order
 * and throws NullPointerException naming the first id it cannot find. Most ids are shared with
 * StaticOfferFifthLayoutBinding. This binding differs in its root type, in the widget types for
 * two shared ids, and in requiring one id the other lacks while not requiring two that it has.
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

public final class StaticOfferFirstLayoutBinding implements ViewBinding {
  /**
   * Typed FrameLayout, so binding a tree whose root is a LinearLayout fails in bind's cast.
   */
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

  private StaticOfferFirstLayoutBinding(@NonNull FrameLayout rootView,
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

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaticOfferFirstLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the returned root is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaticOfferFirstLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A given parent only supplies layout params, and attaching
    // happens below when requested.
    View root = inflater.inflate(R.layout.h, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaticOfferFirstLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // The ten lookups run in field order, and the first one that returns null decides which id the
    // message names.
    missingId: {
      id = R.id.b;
      TextView advertiserLabel = ViewBindings.findChildViewById(rootView, id);
      if (advertiserLabel == null) {
        break missingId;
      }

      id = R.id.g;
      // Read as an ImageButton here, while the fifth-layout binding reads the same id as a
      // TextView. A widget of the wrong type fails with ClassCastException.
      ImageButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.h;
      // The only lookup in this binding whose id StaticOfferFifthLayoutBinding does not require.
      MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.p;
      // Declared as AppCompatButton, so a MaterialButton under this id also binds.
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

      // Reached only when all ten lookups succeeded, and it requires a FrameLayout root for the
      // cast.
      return new StaticOfferFirstLayoutBinding((FrameLayout) rootView, advertiserLabel, buttonCancel,
          buttonClose, install, labelSale, mainImageView, privacyInformationView,
          promoActionMessage, promoActionName, promoActionUrlIdimagr);
    }
    // id still holds the first absent child's id. getResourceName expands it to its full
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
