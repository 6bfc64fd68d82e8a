/*
 * Gives typed access to the eleven required children of one inflated layout rooted in a
 * FrameLayout. Among those children are two ConstraintLayout Barrier helpers and several Material
 * widgets. inflate creates the tree and hands its root to bind. bind resolves each id in turn and
 * throws NullPointerException naming the first one it cannot find. The fields are final and set
 * only by the private constructor, so a binding keeps referring to the same views for its whole
 * life.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import weight.watcher.ads.R;

public final class ItemMainScreenNativeStaticBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout adChoisesView;

  @NonNull
  public final TextView advertiserName;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final MaterialButton callToActionView;

  @NonNull
  public final TextView detailsLabel;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final LinearLayout titlesContainerView;

  private ItemMainScreenNativeStaticBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout adChoisesView, @NonNull TextView advertiserName,
      @NonNull Barrier barrier, @NonNull Barrier barrier1,
      @NonNull MaterialButton callToActionView, @NonNull TextView detailsLabel,
      @NonNull CardView imageCard, @NonNull ImageView imageView,
      @NonNull MaterialCardView materialCardView, @NonNull TextView titleLabel,
      @NonNull LinearLayout titlesContainerView) {
    this.rootView = rootView;
    this.adChoisesView = adChoisesView;
    this.advertiserName = advertiserName;
    this.barrier = barrier;
    this.barrier1 = barrier1;
    this.callToActionView = callToActionView;
    this.detailsLabel = detailsLabel;
    this.imageCard = imageCard;
    this.imageView = imageView;
    this.materialCardView = materialCardView;
    this.titleLabel = titleLabel;
    this.titlesContainerView = titlesContainerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainScreenNativeStaticBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainScreenNativeStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching. A given parent still shapes the layout
    // params, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.e, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainScreenNativeStaticBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // The eleven lookups run in field order. The first null leaves the block with id still holding
    // that lookup's id, and the code after the block turns it into the message.
    missingId: {
      id = R.id.a;
      LinearLayout adChoisesView = ViewBindings.findChildViewById(rootView, id);
      if (adChoisesView == null) {
        break missingId;
      }

      id = R.id.c;
      TextView advertiserName = ViewBindings.findChildViewById(rootView, id);
      if (advertiserName == null) {
        break missingId;
      }

      id = R.id.e;
      // Barrier helpers are required like any visible child, so removing either barrier from the
      // layout makes bind throw.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.f;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.i;
      MaterialButton callToActionView = ViewBindings.findChildViewById(rootView, id);
      if (callToActionView == null) {
        break missingId;
      }

      id = R.id.l;
      TextView detailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailsLabel == null) {
        break missingId;
      }

      id = R.id.n;
      // imageCard is typed CardView and materialCardView is typed MaterialCardView. If the widget
      // the layout inflates under either id does not match, the assignment fails with
      // ClassCastException.
      CardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.o;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.w;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.F;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.H;
      LinearLayout titlesContainerView = ViewBindings.findChildViewById(rootView, id);
      if (titlesContainerView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root cast needs a FrameLayout root.
      return new ItemMainScreenNativeStaticBinding((FrameLayout) rootView, adChoisesView,
          advertiserName, barrier, barrier1, callToActionView, detailsLabel, imageCard, imageView,
          materialCardView, titleLabel, titlesContainerView);
    }
    // Here id holds the first absent child's id. getResourceName turns it into the full
    // package:type/entry name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
