/*
 * Exposes a FrameLayout through the ViewBinding contract, with getRoot returning the stored root
 * field.
 */
package com.netease.lottery.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewVideoGiftBinding implements ViewBinding {

	@NonNull
	private FrameLayout root;

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return root;
	}
}
