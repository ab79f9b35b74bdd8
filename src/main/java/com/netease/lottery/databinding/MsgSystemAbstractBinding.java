/*
 * Exposes a LinearLayout through the ViewBinding contract, with getRoot returning the stored root
 * field.
 */
package com.netease.lottery.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MsgSystemAbstractBinding implements ViewBinding {

	@NonNull
	private LinearLayout root;

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return root;
	}
}
