package com.garvorio.peace.metrosdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.garvorio.peace.metrosdk.dialog.MetronomeBpmSettingDialog;

/**
 * A dial turned by dragging around its centre: each degree turned changes the value by one,
 * between 0 and MAX_VALUE. The marker stands at the value's angle from the top.
 */
public class RotateControlView extends View {
    /** The value of BPM 240, as MetronomeView maps it (BPM = value / 3 + 40). */
    public static final int MAX_VALUE = 600;

    public interface OnTempChangeListener {
        void onTempChanged(int value);

        void onTempChangeEnd();

        void onTempChangeStart();
    }

    public Paint discPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public OnTempChangeListener listener;
    public int value;
    public double lastAngle;

    public RotateControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        discPaint.setColor(Color.parseColor("#37474f"));
        markerPaint.setColor(Color.parseColor("#ff9800"));
    }

    public void setOnTempChangeListener(OnTempChangeListener listener) {
        this.listener = listener;
    }

    public void setAngleValue(int value) {
        this.value = value;
        invalidate();
    }

    /** Places the dial at the BPM. */
    public void setValue(int bpm) {
        setAngleValue((bpm - MetronomeBpmSettingDialog.MIN_BPM) * 3);
    }

    /** The touch's angle around the centre, in degrees clockwise from the top. */
    private double angleOf(MotionEvent event) {
        return Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastAngle = angleOf(event);
                // the dial keeps the gesture: a scrolling parent would cancel a vertical drag
                getParent().requestDisallowInterceptTouchEvent(true);
                listener.onTempChangeStart();
                return true;
            case MotionEvent.ACTION_MOVE:
                double angle = angleOf(event);
                // the shorter way round, so that crossing the top does not jump a whole turn
                double turned = (angle - lastAngle + 540) % 360 - 180;
                int next = Math.max(0, Math.min(MAX_VALUE, value + (int) Math.round(turned)));
                lastAngle += next - value;
                if (next != value) {
                    setAngleValue(next);
                    listener.onTempChanged(value);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                listener.onTempChangeEnd();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float radius = Math.min(centerX, centerY);
        canvas.drawCircle(centerX, centerY, radius, discPaint);
        double angle = Math.toRadians(value);
        float markerDistance = radius * 0.75f;
        canvas.drawCircle(centerX + markerDistance * (float) Math.sin(angle),
                centerY - markerDistance * (float) Math.cos(angle), radius * 0.1f, markerPaint);
    }
}
