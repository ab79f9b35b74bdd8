/*
 * A FrameLayout that remembers where a touch gesture went down and where it lifted, in its own
 * coordinates, while passing every event on to its children unchanged.
 */
package com.netease.newad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class AdLayout extends FrameLayout {
	
	private Map<View, Object> viewMap;
	
	public AdLayout(Context context) {
		this(context, null);
	}

	public AdLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AdLayout(Context context, AttributeSet attrs, int defStyleAttr){
		super(context, attrs, defStyleAttr);
		viewMap = new HashMap<View, Object>();
	}

	private int downX;
	private int downY;
	private int upX;
	private int upY;

	// Records the touch-down and touch-up coordinates before normal dispatch
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// getX and getY are relative to this layout and are truncated to whole pixels; a cancelled
		// gesture has no up event, so the up values still hold those of the previous gesture.
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = (int)ev.getX();
			downY = (int)ev.getY();
		} else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
			upX = (int)ev.getX();
			upY = (int)ev.getY();
		}
		return super.dispatchTouchEvent(ev);
		
	}
}
