/*
 * Typed view holder for the activity_music layout. inflate turns the layout into a view tree and
 * passes its root to bind. bind looks up each required child by ID and builds the binding, or
 * throws NullPointerException naming the first ID it cannot find. The root must be a FrameLayout,
 * and every field holds a non-null view once construction succeeds.
 */
package stretching.fitness.app.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import stretching.fitness.app.music.R;

public final class ActivityMusicBinding implements ViewBinding {
	/**
	 * Returned by getRoot; bind casts its view argument to FrameLayout, so a layout with a
	 * different top element fails with ClassCastException.
	 */
	@NonNull private final FrameLayout rootView;
	@NonNull public final AppBarLayout appBarLayout;
	@NonNull public final TextView bodyView;
	@NonNull public final LinearLayout bottomLayout;
	@NonNull public final CollapsingToolbarLayout collapsingToolbar;
	@NonNull public final MaterialButton doneButton;
	@NonNull public final ImageView previewHeaderImageView;
	@NonNull public final CircularProgressIndicator progressBar;
	@NonNull public final RecyclerView recyclerView;
	@NonNull public final TextView titleView;
	@NonNull public final MaterialToolbar toolbar;
	/**
	 * Declared last but taken sixth by the constructor, right after collapsingToolbar; callers
	 * must follow the parameter order, not the field order.
	 */
	@NonNull public final CoordinatorLayout coordinatorView;
	@Override
	@NonNull public FrameLayout getRoot() { return rootView; }

	private ActivityMusicBinding(@NonNull FrameLayout rootView,
								 @NonNull AppBarLayout appBarLayout,
								 @NonNull TextView bodyView,
								 @NonNull LinearLayout bottomLayout,
								 @NonNull CollapsingToolbarLayout collapsingToolbar,
								 @NonNull CoordinatorLayout coordinatorView,
								 @NonNull MaterialButton doneButton,
								 @NonNull ImageView previewHeaderImageView,
								 @NonNull CircularProgressIndicator progressBar,
								 @NonNull RecyclerView recyclerView,
								 @NonNull TextView titleView,
								 @NonNull MaterialToolbar toolbar) {
		this.rootView = rootView; this.appBarLayout = appBarLayout; this.bodyView = bodyView; this.bottomLayout = bottomLayout; this.collapsingToolbar = collapsingToolbar;
		this.coordinatorView = coordinatorView; this.doneButton = doneButton;
		this.previewHeaderImageView = previewHeaderImageView; this.progressBar = progressBar; this.recyclerView = recyclerView; this.titleView = titleView; this.toolbar = toolbar;
	}

	@NonNull public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}
	@NonNull public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater,
														@Nullable ViewGroup parent, boolean attachToParent) {
		// Always inflates with attach false and attaches by hand afterwards. This way bind
		// receives the layout root itself, not the parent that inflate returns when it attaches.
		View root = inflater.inflate(R.layout.activity_music, parent, false);
		// A null parent is allowed only with attachToParent false; with true, this line throws
		// NullPointerException.
		if (attachToParent) { parent.addView(root); }
		return bind(root);
	}

	@NonNull public static ActivityMusicBinding bind(@NonNull View rootView) { int id;
	// id always holds the ID being looked up. When any of the eleven lookups returns null and
	// breaks out of this block, the code after the block reports that ID.
	missingId:{
	id = R.id.appBarLayout;
	// findChildViewById searches the views under rootView. The cast trusts the layout's type for
	// this ID, so a type mismatch throws ClassCastException, not a missing-ID error.
	AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
	if (appBarLayout == null) { break missingId; }

	id = R.id.bodyView;
	TextView bodyView = (TextView) ViewBindings.findChildViewById(rootView, id);
	if (bodyView == null) { break missingId; }

	id = R.id.bottomLayout;
	LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
	if (bottomLayout == null) { break missingId; }

	id = R.id.collapsingToolbar;
	CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
	if (collapsingToolbar == null) { break missingId; }

	// Lookup order decides which ID is reported. For example, with both doneButton and toolbar
	// absent, the break comes at doneButton, the sixth check, and only that name appears in the
	// message.
	id = R.id.coordinatorView;
	CoordinatorLayout coordinatorView = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
	if (coordinatorView == null) { break missingId; }

	id = R.id.doneButton;
	MaterialButton doneButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
	if (doneButton == null) { break missingId; }

	id = R.id.previewHeaderImageView;
	ImageView previewHeaderImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
	if (previewHeaderImageView == null) { break missingId; }

	id = R.id.progressBar;
	CircularProgressIndicator progressBar = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
	if (progressBar == null) { break missingId; }

	id = R.id.recyclerView;
	RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
	if (recyclerView == null) { break missingId; }

	id = R.id.titleView;
	TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
	if (titleView == null) { break missingId; }

	id = R.id.toolbar;
	MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
	if (toolbar == null) { break missingId; }

	return new ActivityMusicBinding((FrameLayout) rootView,
								    appBarLayout, bodyView, bottomLayout, collapsingToolbar, coordinatorView, doneButton,
								    previewHeaderImageView, progressBar, recyclerView, titleView, toolbar);
	}
	// getResourceName turns the numeric ID into its package:type/name string, which is appended to
	// the exception message.
	String missingId = rootView.getResources().getResourceName(id);
	throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
