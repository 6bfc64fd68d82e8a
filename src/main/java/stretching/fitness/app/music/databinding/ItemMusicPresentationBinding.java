/*
 * Typed view holder for one item_music_presentation row. inflate builds the view tree and hands
 * its root to bind, which finds four required child views by ID and returns the binding. If one is
 * absent, bind throws NullPointerException naming the first such view. The root must be a
 * ConstraintLayout.
 */
package stretching.fitness.app.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import stretching.fitness.app.music.R;

public final class ItemMusicPresentationBinding implements ViewBinding {
	/**
	 * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
	 */
	@NonNull private final ConstraintLayout rootView;
	@NonNull public final ImageButton controlButton;
	@NonNull public final ImageButton downloadView;
	@NonNull public final CircularProgressIndicator progressView;
	@NonNull public final TextView titleView;
	@Override
	@NonNull public ConstraintLayout getRoot() { return rootView; }

	private ItemMusicPresentationBinding(@NonNull ConstraintLayout rootView,
								         @NonNull ImageButton controlButton,
								         @NonNull ImageButton downloadView,
								         @NonNull CircularProgressIndicator progressView,
								         @NonNull TextView titleView) {
		this.rootView = rootView; this.controlButton = controlButton; this.downloadView = downloadView; this.progressView = progressView; this.titleView = titleView;
	}

	@NonNull public static ItemMusicPresentationBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}
	@NonNull public static ItemMusicPresentationBinding inflate(@NonNull LayoutInflater inflater,
														        @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating with attach false keeps the returned view equal to the row root, which bind
		// needs; attaching is done by hand afterwards and requires a non-null parent.
		View root = inflater.inflate(R.layout.item_music_presentation, parent, false);
		if (attachToParent) { parent.addView(root); }
		return bind(root);
	}

	@NonNull public static ItemMusicPresentationBinding bind(@NonNull View rootView) { int id;
	// Lookups run in field order, from controlButton to titleView. For example, if downloadView
	// and titleView are both missing, the break after downloadView leaves id at R.id.downloadView,
	// and that name is reported.
	missingId:{
	id = R.id.controlButton;
	ImageButton controlButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
	if (controlButton == null) { break missingId; }

	id = R.id.downloadView;
	ImageButton downloadView = (ImageButton) ViewBindings.findChildViewById(rootView, id);
	if (downloadView == null) { break missingId; }

	id = R.id.progressView;
	CircularProgressIndicator progressView = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
	if (progressView == null) { break missingId; }

	id = R.id.titleView;
	TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
	if (titleView == null) { break missingId; }

	// Reached only when all four lookups succeeded; the cast to ConstraintLayout throws
	// ClassCastException for any other root type.
	return new ItemMusicPresentationBinding((ConstraintLayout) rootView,
											controlButton, downloadView, progressView, titleView);
	}
	String missingId = rootView.getResources().getResourceName(id);
	throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
