/*
 * Static holder for the pointer-counting strategy that ImageTouchGestureHandler consults on
 * pointer down and pointer up events. The default counter returns the event's pointer count as a
 * float, and the touch and scale callback interfaces declare no methods.
 */
package com.netease.lottery.widget;

import android.annotation.SuppressLint;
import android.view.MotionEvent;

@SuppressLint("NewApi")
public class GestureCallbacks {

    public interface PointerCounter {
        float countPointers(MotionEvent event);
    }

    public interface TouchGestureCallback {

    }

    public interface ScaleGestureCallback {

    }

    private static class DefaultPointerCounter implements PointerCounter {

        @Override
        public float countPointers(MotionEvent event) {
            return event.getPointerCount();
        }
    }

    private static class DefaultTouchGestureCallback implements TouchGestureCallback {

    }

    private static class DefaultScaleGestureCallback implements ScaleGestureCallback {

    }

    /**
     * Static, so every caller of getPointerCounter gets this same instance.
     */
    private static PointerCounter pointerCounter = new DefaultPointerCounter();

    private static final TouchGestureCallback touchCallback = new DefaultTouchGestureCallback();
    private static final ScaleGestureCallback scaleCallback = new DefaultScaleGestureCallback();


    public static PointerCounter getPointerCounter() {
        return pointerCounter;
    }
}
