package com.lornero.electionsupport.modiphotoframe.photoeditor.multitouch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the touched view with one finger; with two it scales the view by the change in the
 * fingers' distance and turns it by the change in their angle. Distances and angles are taken in
 * screen terms (the view's own scale and rotation added back), so they stay right while the view
 * is already scaled or turned.
 */
public class MultiTouchListener implements View.OnTouchListener {

    /**
     * lastX is NaN after a finger lifts. The next move then only records its position, so the view
     * does not jump to the remaining finger.
     */
    private float lastX, lastY, lastDistance, lastAngle;
    private boolean pinching;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                // Every new gesture starts as a drag.
                pinching = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastDistance = distance(view, event);
                lastAngle = angle(view, event);
                pinching = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // The pointer count is checked again so that getX(1) is never read with a single
                // finger down.
                if (pinching && event.getPointerCount() > 1) {
                    float distance = distance(view, event);
                    float angle = angle(view, event);
                    // Skips scaling when the fingers started on the same point, which avoids
                    // dividing by zero.
                    if (lastDistance > 0) {
                        // Example: fingers 40 px apart spreading to 80 px at scale 1 give scale 2.
                        float scale = view.getScaleX() * distance / lastDistance;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                    // Only the change in angle since the last move is added, so the view keeps any
                    // rotation it already had.
                    view.setRotation(view.getRotation() + angle - lastAngle);
                    lastDistance = distance;
                    lastAngle = angle;
                } else if (!pinching) {
                    if (!Float.isNaN(lastX)) {
                        view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                        view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    }
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left behind starts a new drag on its next move.
                pinching = event.getPointerCount() > 2;
                lastX = Float.NaN;
                break;
            default:
        }
        // The event is always consumed so the rest of the gesture reaches this listener.
        return true;
    }

    /**
     * Only pointers 0 and 1 are used; a third finger is ignored.
     */
    private float distance(View view, MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y) * view.getScaleX();
    }

    private float angle(View view, MotionEvent event) {
        double radians = Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0));
        return (float) Math.toDegrees(radians) + view.getRotation();
    }
}
