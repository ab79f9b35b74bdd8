/*
 * Exposes a RelativeLayout through the ViewBinding contract, with getRoot returning the stored
 * root field as that type.
 */
package com.netease.lottery.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ReceivescoreDialogLayoutBinding implements ViewBinding {

	@NonNull
	private RelativeLayout root;

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return root;
	}
}
