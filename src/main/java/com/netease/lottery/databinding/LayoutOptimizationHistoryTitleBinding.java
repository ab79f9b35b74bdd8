/*
 * Exposes a ConstraintLayout through the ViewBinding contract, with getRoot returning the root
 * field as that concrete type.
 */
package com.netease.lottery.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutOptimizationHistoryTitleBinding implements ViewBinding {

	@NonNull
	private ConstraintLayout root;

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}
}
