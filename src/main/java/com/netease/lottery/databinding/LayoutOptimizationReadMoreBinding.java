/*
 * Holds a ConstraintLayout root and the one TextView inside it. The static bind looks the child up
 * by id and calls the private constructor only when it is found. Otherwise it throws with that
 * id's resource name.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class LayoutOptimizationReadMoreBinding implements ViewBinding {

	@NonNull
	private final ConstraintLayout root;

	@NonNull
	public final TextView vMoreMatch;

	private LayoutOptimizationReadMoreBinding(@NonNull ConstraintLayout root, @NonNull TextView vMoreMatch) {
		this.root = root;
		this.vMoreMatch = vMoreMatch;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	/**
	 * rootView must itself be the ConstraintLayout root, because it is cast only after the child
	 * lookup succeeds.
	 */
	@NonNull
	public static LayoutOptimizationReadMoreBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.vMoreMatch;
			TextView vMoreMatch = ViewBindings.findChildViewById(rootView, id);
			if (vMoreMatch == null) {
				break missingId;
			}

			return new LayoutOptimizationReadMoreBinding((ConstraintLayout) rootView, vMoreMatch);
		}
		// Reached only through the break, so id still holds the id that was not found and the
		// message names that resource.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
