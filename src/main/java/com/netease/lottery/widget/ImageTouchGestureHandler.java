/*
 * Turns the touch stream of one ImageViewTouch into pan, pinch-zoom and fling, and hands
 * horizontal movement to the enclosing ViewPager through its fake-drag API when the image should
 * not pan. onTouchEvent runs a small state machine: down enters SCROLL, movement past the touch
 * slop (or any movement without a pager) enters DRAG, a second finger enters SCALE, and going back
 * to one finger returns to DRAG. lastTouch, the velocity tracker and the scroller are instance
 * state, so one handler serves one gesture stream at a time. Up and cancel reset all of it and end
 * any fake drag.
 */
package com.netease.lottery.widget;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import androidx.core.view.MotionEventCompat;
import androidx.viewpager.widget.ViewPager;

public class ImageTouchGestureHandler {

    /**
     * Current gesture phase, one of the STATE_ constants below; it is STATE_NONE between gestures.
     */
    private int touchState = STATE_NONE;

    private static final int STATE_NONE = 0;
    private static final int STATE_SCROLL = 1;
    private static final int STATE_DRAG = 2;
    private static final int STATE_SCALE = 3;

    /**
     * Id of the finger whose lifting hands control to the other one; set when the second finger
     * goes down and reset on up or cancel.
     */
    private int activePointerId = MotionEvent.INVALID_POINTER_ID;

    private VelocityTracker velocityTracker;

    private int touchSlop;
    private int minFlingVelocity;
    private int maxFlingVelocity;

    /**
     * Last finger position, used to compute per-move deltas; fling also reuses it as the
     * scroller's previous position.
     */
    private PointF lastTouch = new PointF();

    private PointF pinchCenter = new PointF();
    /**
     * Finger spacing at the previous applied scale step, used as the denominator of the zoom
     * ratio.
     */
    private float lastPinchDistance = 1;

    private Scroller scroller;
    private Runnable flingRunnable;

    /**
     * Cumulative zoom passed to scaleAbout; each pinch step multiplies it, and pointer-up snapping
     * rewrites it to 1 or to the max zoom.
     */
    private float zoomScale = 1;
    /**
     * Scroll change the pager actually made on the last fake-drag step.
     */
    private int lastDragDelta;
    /**
     * Net pager scroll built up during the current fake drag; when it returns to 0 the fake drag
     * ends and image panning resumes.
     */
    private int fakeDragOffset;
    public ImageTouchGestureHandler(Context context) {
        // Slop and fling limits are the platform's values scaled for this context's display
        // density.
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        scroller = new Scroller(context);
    }

    private void endFakeDrag(ViewPager viewPager) {
        if (viewPager != null) {
            // Only ends a drag that is in progress; any exception thrown by endFakeDrag is caught
            // and dropped.
            if (viewPager.isFakeDragging()) {
                try {
                    viewPager.endFakeDrag();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Stops both the scroller and the posted frame callback, so a pending run cannot move the
     * image after a new touch.
     */
    private void cancelFling(ImageViewTouch imageViewTouch) {
        scroller.forceFinished(true);
        if (flingRunnable != null) {
            imageViewTouch.removeCallbacks(flingRunnable);
            flingRunnable = null;
        }
    }

    /**
     * Moves the pager by deltaX and adds the scroll change it really made to fakeDragOffset, which
     * can differ from deltaX when the pager stops at an end.
     */
    private void dragPager(ViewPager viewPager, float deltaX) {
        if (deltaX == 0) return;
        if (fakeDragOffset != 0) {
            // When offset minus deltaX would take the opposite sign of the offset, deltaX is cut
            // to the offset itself; e.g. offset 30 and deltaX 50 give (30 - 50) * 30 < 0, so
            // deltaX becomes 30.
            if ((fakeDragOffset - deltaX) * fakeDragOffset < 0) {
                deltaX = fakeDragOffset;
            }
        }
        int start = viewPager.getScrollX();
        viewPager.fakeDragBy(deltaX);
        lastDragDelta = viewPager.getScrollX() - start;
        fakeDragOffset += lastDragDelta;
    }

    /**
     * Starts the scroller at (0, 0), bounded by how far the mapped image exceeds the view in the
     * fling direction, then steps it from a runnable that reposts itself.
     */
    private void fling(final ImageViewTouch imageViewTouch, int velocityX, int velocityY) {
        RectF rect = imageViewTouch.getMapRect();
        int startX = 0;
        // E.g. image width 1500 in a view 1000 wide with velocityX < 0 gives minX -500 and maxX 0;
        // an image no wider than the view gives 0 on both sides, so no horizontal travel.
        int minX = velocityX >= 0 ? 0 : -(int) Math.max(0, rect.width() - imageViewTouch.getWidth());
        int maxX = velocityX > 0 ? (int) Math.max(0, rect.width() - imageViewTouch.getWidth()) : 0;
        int startY = 0;
        int minY = velocityY > 0 ? 0 : -(int) Math.max(0, rect.height() - imageViewTouch.getHeight());
        int maxY = velocityY > 0 ? (int) Math.max(0, rect.height() - imageViewTouch.getHeight()) : 0;
        // From here on lastTouch holds the previous scroller position, not a finger position.
        lastTouch.set(startX, startY);
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
        flingRunnable = new Runnable() {
            @Override
            public void run() {
                if (scroller.computeScrollOffset()) {
                    // Each frame's step is the scroller's movement since the last frame; it is
                    // negated before translating, and the caller has already negated the velocity.
                    final float newX = (float) scroller.getCurrX() - lastTouch.x;
                    final float newY = (float) scroller.getCurrY() - lastTouch.y;
                    lastTouch.set((float) scroller.getCurrX(), (float) scroller
                            .getCurrY());
                    imageViewTouch.translateAndClamp(-newX, -newY);
                    // Reposts itself every frame until computeScrollOffset reports the scroll
                    // finished.
                    imageViewTouch.post(this);
                } else {
                    cancelFling(imageViewTouch);
                }
            }
        };
        imageViewTouch.post(flingRunnable);
        imageViewTouch.invalidate();
    }

    private void midPoint(PointF midPoint, MotionEvent event) {
        // Averages pointers 0 and 1; it is only called when a second pointer has gone down.
        final float x = MotionEventCompat.getX(event, 0) + MotionEventCompat.getX(event, 1);
        final float y = MotionEventCompat.getY(event, 0) + MotionEventCompat.getY(event, 1);
        midPoint.set(x / 2, y / 2);
    }

    /**
     * lastTouch is rebased to the other of indices 0/1, whichever pointer lifts, so the next move
     * does not jump. If the lifted pointer was active, that other one takes over and velocity is
     * cleared.
     */
    private void handlePointerUp(MotionEvent event) {
        final int pointerIndex = MotionEventCompat.getActionIndex(event);
        final int pointerId = MotionEventCompat.getPointerId(event, pointerIndex);
        final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
        lastTouch.set(MotionEventCompat.getX(event, newPointerIndex),
                MotionEventCompat.getY(event, newPointerIndex));
        if (pointerId == activePointerId) {
            activePointerId = MotionEventCompat.getPointerId(event, newPointerIndex);
            if (velocityTracker != null) {
                velocityTracker.clear();
            }
        }
    }

    private float getPointerSpacing(MotionEvent event) {
        // Euclidean distance between pointers 0 and 1.
        float x = MotionEventCompat.getX(event, 0) - MotionEventCompat.getX(event, 1);
        float y = MotionEventCompat.getY(event, 0) - MotionEventCompat.getY(event, 1);
        return (float) Math.sqrt(x * x + y * y);
    }

    public void onViewAttached(ImageViewTouch imageViewTouch) {
    }

    public boolean onTouchEvent(final ImageViewTouch imageViewTouch, MotionEvent event) {
        final ViewPager viewPager = imageViewTouch.getViewPager();
        // A new gesture discards the old tracker so velocity from the previous gesture is not
        // mixed in.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (velocityTracker != null) {
                velocityTracker.clear();
                velocityTracker = null;
            }
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        final int action = event.getAction() & MotionEventCompat.getActionMasked(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // A landing finger stops any running fling; this must come before resetting
                // lastTouch, which the fling also writes.
                cancelFling(imageViewTouch);
                lastTouch.set(event.getX(), event.getY());
                touchState = STATE_SCROLL;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (touchState == STATE_SCROLL) {
                    float mdx = event.getX() - lastTouch.x;
                    float mdy = event.getY() - lastTouch.y;
                    // Without a pager any movement starts dragging; with one, the finger must pass
                    // the touch slop on either axis, so a small wobble still counts as a tap on
                    // up.
                    if (viewPager == null || Math.abs(mdx) > touchSlop || Math.abs(mdy) > touchSlop) {
                        touchState = STATE_DRAG;
                    }
                }
                if (touchState == STATE_DRAG) {
                    // While the pager is fake dragging, moves drive the pager instead of panning
                    // the image.
                    if (viewPager != null && viewPager.isFakeDragging()) {
                        final float dx = event.getX();
                        final float dy = event.getY();
                        // The pager's scroll change from the previous step is subtracted from the
                        // finger movement.
                        float deltaX = (dx - lastTouch.x) - lastDragDelta;
                        dragPager(viewPager, deltaX);
                        lastTouch.set(dx, dy);
                        // Once the pager is back where the fake drag began, the drag ends and both
                        // counters reset, so later moves pan the image again.
                        if (fakeDragOffset == 0) {
                            endFakeDrag(viewPager);
                            lastDragDelta = 0;
                            fakeDragOffset = 0;
                        }
                    } else {
                        final float dx = event.getX();
                        final float dy = event.getY();
                        final float deltaX = dx - lastTouch.x;
                        final float deltaY = dy - lastTouch.y;
                        // The image pans only when there is no pager, or when it has a bitmap and
                        // is zoomed past 1; otherwise the move goes to the pager.
                        if (viewPager == null ||
                                (imageViewTouch.hasBitmap() && imageViewTouch.getScale() > 1)) {
                            // translateAndClamp returns edge flags; when bit 1 or bit 2 is set and
                            // a pager exists, a fake drag starts so the following moves page
                            // instead of pan.
                            int edges = imageViewTouch.translateAndClamp(deltaX, deltaY);
                            if (viewPager != null && ((edges & 3) != 0 ||
                                    (edges & 1) != 0 && deltaX > 0 ||
                                    (edges & 2) != 0 && deltaX < 0)) {
                                viewPager.beginFakeDrag();
                                lastDragDelta = 0;
                                fakeDragOffset = 0;
                            }
                        } else if (deltaX > 0 && viewPager.getCurrentItem() == 0) {
                        } else {
                            // Reached for an unzoomed image unless it is a rightward move on page
                            // 0, which is ignored; the fake drag starts and this same move already
                            // drives the pager.
                            viewPager.beginFakeDrag();
                            lastDragDelta = 0;
                            fakeDragOffset = 0;
                            dragPager(viewPager, deltaX);
                        }
                        // Updated after either branch so the next delta is measured from here.
                        lastTouch.set(dx, dy);
                    }
                } else if (touchState == STATE_SCALE) {
                    final float distance = getPointerSpacing(event);
                    // A spacing of 10 px or less is skipped, which keeps the ratio from jumping
                    // when the fingers nearly touch.
                    if (distance > 10) {
                        // The factor is the spacing ratio between steps; e.g. zoomScale 1, last
                        // spacing 200 and now 300 give 1.5, applied around the center fixed when
                        // the second finger went down.
                        zoomScale = zoomScale * (distance / lastPinchDistance);
                        imageViewTouch.scaleAbout(zoomScale, pinchCenter.x, pinchCenter.y);
                        lastPinchDistance = distance;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                // Cancel drops the velocity without flinging, resets the state, eases the image
                // back inside its bounds over 200 ms and ends any fake drag.
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                touchState = STATE_NONE;
                imageViewTouch.animateToBounds(true, true, 200.0F);
                endFakeDrag(viewPager);
                lastDragDelta = 0;
                fakeDragOffset = 0;
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Still SCROLL means the finger never passed the slop, so the gesture counts as a
                // tap.
                if (touchState == STATE_SCROLL) {
                    imageViewTouch.performClick();
                } else if (touchState == STATE_DRAG) {
                    if (viewPager != null && viewPager.isFakeDragging()) {
                        endFakeDrag(viewPager);
                    } else {
                        // Velocity in pixels per second, capped at the max fling speed; a
                        // component at or below the minimum is zeroed before both are negated,
                        // e.g. velX 3000 and velY 50 with minimum 150 fling with (-3000, 0).
                        velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                        int velX = (int) velocityTracker.getXVelocity();
                        int velY = (int) velocityTracker.getYVelocity();
                        if (Math.abs(velX) > minFlingVelocity || Math.abs(velY) > minFlingVelocity) {
                            fling(imageViewTouch,
                                    -(Math.abs(velX) <= minFlingVelocity ? 0 : velX),
                                    -(Math.abs(velY) <= minFlingVelocity ? 0 : velY));
                        } else {
                            // Too slow to fling, so the image just eases back within its bounds.
                            imageViewTouch.animateToBounds(true, true, 200.0F);
                        }
                    }
                } else {
                    // Any other state, such as SCALE, also eases the image back within its bounds.
                    imageViewTouch.animateToBounds(true, true, 200.0F);
                }
                // Reset after every up, whatever branch ran, so the next down starts clean.
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                touchState = STATE_NONE;
                endFakeDrag(viewPager);
                lastDragDelta = 0;
                fakeDragOffset = 0;
                break;
            }
            case MotionEventCompat.ACTION_POINTER_UP: {
                handlePointerUp(event);
                // The count still includes the lifting finger, so 2 means going from two fingers
                // to one; zoom below 1 snaps back to 1, zoom at or over getMaxZoom snaps to the
                // max, and the remaining finger then drags.
                if (GestureCallbacks.getPointerCounter().countPointers(event) == 2) {
                    float scale = imageViewTouch.getScale();
                    if (scale < 1) {
                        zoomScale = 1;
                        imageViewTouch.animateZoom(1, pinchCenter.x, pinchCenter.y, 200);
                    } else if (scale >= imageViewTouch.getMaxZoom()) {
                        zoomScale = imageViewTouch.getMaxZoom();
                        imageViewTouch.animateZoom(imageViewTouch.getMaxZoom(), pinchCenter.x, pinchCenter.y, 200);
                    }
                    touchState = STATE_DRAG;
                }
                break;
            }
            case MotionEventCompat.ACTION_POINTER_DOWN: {
                // Only the second finger starts a pinch; a third or later finger changes nothing
                // here.
                if (GestureCallbacks.getPointerCounter().countPointers(event) == 2) {
                    // The active pointer becomes index 0's id, so handlePointerUp can tell which
                    // finger lifted.
                    activePointerId = MotionEventCompat.getPointerId(event, 0);
                    touchState = STATE_SCALE;
                    lastPinchDistance = getPointerSpacing(event);
                    // pinchCenter is updated only when the fingers are more than 10 px apart;
                    // otherwise the previous center stays.
                    if (lastPinchDistance > 10) {
                        midPoint(pinchCenter, event);
                    }
                }
                break;
            }
        }
        // Every event is consumed, so the view keeps receiving the rest of the gesture.
        return true;
    }
}
