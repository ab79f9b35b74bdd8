/*
 * Holds typed references to a ConstraintLayout root and seven child views: one ImageView and six
 * TextViews. Callers get an instance either from inflate, which inflates the layout and can attach
 * it, or from bind on a view that already exists. bind looks up the children in a fixed order and
 * stops at the first one that is absent, throwing with that id's resource name. The private
 * constructor runs only when all seven are present.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class LayoutToastMatchBinding implements ViewBinding {

	@NonNull
	private final ConstraintLayout root;

	@NonNull
	public final ImageView bg;

	@NonNull
	public final TextView guestName;

	@NonNull
	public final TextView guestScore;

	@NonNull
	public final TextView homeName;

	@NonNull
	public final TextView homeScore;

	@NonNull
	public final TextView matchTime;

	@NonNull
	public final TextView score;

	private LayoutToastMatchBinding(@NonNull ConstraintLayout root, @NonNull ImageView bg,
			@NonNull TextView guestName, @NonNull TextView guestScore, @NonNull TextView homeName,
			@NonNull TextView homeScore, @NonNull TextView matchTime, @NonNull TextView score) {
		this.root = root;
		this.bg = bg;
		this.guestName = guestName;
		this.guestScore = guestScore;
		this.homeName = homeName;
		this.homeScore = homeScore;
		this.matchTime = matchTime;
		this.score = score;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static LayoutToastMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflating with attachToRoot false returns the layout's own root rather than the parent,
		// so bind receives the view it casts to ConstraintLayout. Attaching is then done by hand.
		View root = inflater.inflate(R.layout.layout_toast_match, parent, false);
		if (attachToParent) {
			// When attachToParent is true, parent must be non-null here even though the parameter
			// is marked Nullable.
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutToastMatchBinding bind(@NonNull View rootView) {
		// id is reassigned before each lookup, so after a break it names the first missing view.
		// For example, if bg and mGuestName are found but mGuestScore is not, the exception names
		// mGuestScore and the later lookups never run.
		int id;
		missingId: {
			id = R.id.bg;
			ImageView bg = ViewBindings.findChildViewById(rootView, id);
			if (bg == null) {
				break missingId;
			}

			id = R.id.mGuestName;
			TextView guestName = ViewBindings.findChildViewById(rootView, id);
			if (guestName == null) {
				break missingId;
			}

			id = R.id.mGuestScore;
			TextView guestScore = ViewBindings.findChildViewById(rootView, id);
			if (guestScore == null) {
				break missingId;
			}

			id = R.id.mHomeName;
			TextView homeName = ViewBindings.findChildViewById(rootView, id);
			if (homeName == null) {
				break missingId;
			}

			id = R.id.mHomeScore;
			TextView homeScore = ViewBindings.findChildViewById(rootView, id);
			if (homeScore == null) {
				break missingId;
			}

			id = R.id.mMatchTime;
			TextView matchTime = ViewBindings.findChildViewById(rootView, id);
			if (matchTime == null) {
				break missingId;
			}

			id = R.id.mScore;
			TextView score = ViewBindings.findChildViewById(rootView, id);
			if (score == null) {
				break missingId;
			}

			// rootView itself becomes the binding's root and must be a ConstraintLayout for this
			// cast to succeed.
			return new LayoutToastMatchBinding((ConstraintLayout) rootView, bg, guestName, guestScore, homeName,
					homeScore, matchTime, score);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
