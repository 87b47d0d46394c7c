/*
 * One Matrix maps the bitmap onto the view and holds all of the sticker's position: place() fills
 * it once the view has a width, and every later drag, resize and turn is post-concatenated onto
 * it. corners() maps the bitmap's outline through that matrix, so drawing, the mark hit tests and
 * the turn pivot all follow the same transform. The kind of gesture is fixed on ACTION_DOWN and
 * kept in mode until ACTION_UP or ACTION_CANCEL. Deleting and bringing to the top are left to the
 * OperationListener, which must be set for those marks to do anything.
 */
package com.lornero.electionsupport.modiphotoframe.photoeditor.stickerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bitmap sticker laid over the photo. The bitmap starts centred, scaled down to fit the view if
 * it is larger. In edit mode a border and three marks are drawn: delete at the top-left corner,
 * to-top at the top-right and resize-and-turn at the bottom-right. A touch outside the bitmap and
 * its marks is not consumed, so the view below gets it.
 */
public class StickerView extends View {

    /**
     * Gesture chosen on ACTION_DOWN; ACTION_MOVE acts on it, and the end of the gesture returns it
     * to MODE_NONE.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_MOVE = 1;
    private static final int MODE_TURN = 2;

    private Bitmap mBitmap;
    private final Matrix matrix = new Matrix();
    /**
     * False until place() has run on a measured view; setBitmap clears it so that a new bitmap is
     * fitted and centred again.
     */
    private boolean placed;
    private boolean isInEdit;
    private OperationListener operationListener;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float markRadius;
    private int mode = MODE_NONE;
    private float lastX, lastY, lastDistance, lastAngle;

    public StickerView(Context context) {
        super(context);
        // 12 dp in pixels: at density 2 the marks get a 24 px radius, a 4 px border and a 36 px
        // hit zone.
        markRadius = 12 * context.getResources().getDisplayMetrics().density;
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(markRadius / 6);
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        placed = false;
        invalidate();
    }

    public void setInEdit(boolean isInEdit) {
        this.isInEdit = isInEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    private void place() {
        // Before layout the width is 0, which would give a scale of 0, so placing waits for a
        // measured view.
        if (placed || getWidth() == 0) {
            return;
        }
        // Fits without enlarging: an 800x200 bitmap in a 400x300 view gets min(1, min(0.5, 1.5)) =
        // 0.5 and is drawn 400x100 at offset (0, 100); a bitmap smaller than the view keeps scale
        // 1.
        float scale = Math.min(1f, Math.min((float) getWidth() / mBitmap.getWidth(), (float) getHeight() / mBitmap.getHeight()));
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - mBitmap.getWidth() * scale) / 2, (getHeight() - mBitmap.getHeight() * scale) / 2);
        placed = true;
    }

    /**
     * The bitmap's corners on the view, clockwise from the top-left, then its centre.
     */
    private float[] corners() {
        float w = mBitmap.getWidth();
        float h = mBitmap.getHeight();
        // x,y pairs; the centre in entries 8 and 9 is the pivot for turning.
        float[] points = {0, 0, w, 0, w, h, 0, h, w / 2, h / 2};
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap == null) {
            return;
        }
        place();
        canvas.drawBitmap(mBitmap, matrix, null);
        if (!isInEdit) {
            return;
        }
        float[] c = corners();
        // Four edges; the modulo closes the outline, with i = 6 joining the bottom-left corner
        // back to the top-left.
        for (int i = 0; i < 8; i += 2) {
            canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], borderPaint);
        }
        // Red marks delete, blue marks to-top and green marks resize-and-turn, at the corners
        // named in the class comment.
        markPaint.setColor(Color.RED);
        canvas.drawCircle(c[0], c[1], markRadius, markPaint);
        markPaint.setColor(Color.BLUE);
        canvas.drawCircle(c[2], c[3], markRadius, markPaint);
        markPaint.setColor(Color.GREEN);
        canvas.drawCircle(c[4], c[5], markRadius, markPaint);
    }

    private boolean onMark(float markX, float markY, float x, float y) {
        // A touch counts within 1.5 mark radii of the mark's centre, a zone larger than the drawn
        // circle.
        return Math.hypot(markX - x, markY - y) <= markRadius * 1.5f;
    }

    private boolean insideBitmap(float x, float y) {
        // Mapping the touch back through the inverse matrix tests it against the bitmap's own
        // pixel rectangle, so a turned or scaled sticker is hit exactly on its tilted outline.
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] < mBitmap.getWidth() && point[1] < mBitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            return false;
        }
        // Placing here too means a touch that comes before the first draw still sees the fitted
        // matrix.
        place();
        float x = event.getX();
        float y = event.getY();
        // Taken from the matrix before this event's change; for a turn the centre is a fixed point
        // of scaling and rotating about itself, so it stays valid.
        float[] c = corners();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Marks are tested before the body, so a touch where a mark overlaps the bitmap
                // corner goes to the mark; marks respond only in edit mode.
                if (isInEdit && onMark(c[0], c[1], x, y)) {
                    if (operationListener != null) {
                        operationListener.onDeleteClick();
                    }
                } else if (isInEdit && onMark(c[2], c[3], x, y)) {
                    if (operationListener != null) {
                        operationListener.onTop(this);
                    }
                } else if (isInEdit && onMark(c[4], c[5], x, y)) {
                    mode = MODE_TURN;
                    // Distance and angle from the centre to the finger are the baseline for the
                    // first move.
                    lastDistance = (float) Math.hypot(x - c[8], y - c[9]);
                    lastAngle = (float) Math.toDegrees(Math.atan2(y - c[9], x - c[8]));
                } else if (insideBitmap(x, y)) {
                    // A sticker not in edit asks the listener to make it the edited one, and the
                    // same touch starts dragging it.
                    if (!isInEdit && operationListener != null) {
                        operationListener.onEdit(this);
                    }
                    mode = MODE_MOVE;
                    lastX = x;
                    lastY = y;
                } else {
                    // Not consuming ACTION_DOWN means this view receives none of the gesture's
                    // later events.
                    return false;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_MOVE) {
                    // Moves by the change since the last event.
                    matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                } else if (mode == MODE_TURN) {
                    // Scales by the ratio of distances and turns by the change of angle, both
                    // about the centre: a finger going from 50 px right of the centre to 100 px
                    // above it doubles the size and turns by -90 degrees.
                    float distance = (float) Math.hypot(x - c[8], y - c[9]);
                    float angle = (float) Math.toDegrees(Math.atan2(y - c[9], x - c[8]));
                    // A turn that started exactly on the centre has lastDistance 0; scaling is
                    // then skipped instead of dividing by zero.
                    if (lastDistance > 0) {
                        matrix.postScale(distance / lastDistance, distance / lastDistance, c[8], c[9]);
                    }
                    matrix.postRotate(angle - lastAngle, c[8], c[9]);
                    lastDistance = distance;
                    lastAngle = angle;
                }
                // Redrawn after every move, even when no gesture is active.
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends the gesture; the matrix keeps all the changes made during it.
                mode = MODE_NONE;
                return true;
            default:
                return true;
        }
    }

    /**
     * Callbacks for the marks and for a touch on a sticker not in edit; onDeleteClick is given no
     * view.
     */
    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }
}
