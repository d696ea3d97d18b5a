/*
 * Draws a note name centred in the view, with one dot per octave above the text when octave is
 * positive and below it when negative; zero draws none. onMeasure sizes the view from the paint's
 * text size, so setTextSize also requests a new layout.
 */
package com.garvorio.peace.tunersdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A note in numbered notation: its name, with a dot above for each octave up and below for each
 * octave down.
 */
public class NoteNameView extends View {

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public String name = "";
    public int octave;

    public NoteNameView(Context context) {
        this(context, null);
    }

    public NoteNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        setTextSize(14);
    }

    /** The size of the name, in sp. */
    public void setTextSize(float sp) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setNote(String name, int octave) {
        this.name = name;
        this.octave = octave;
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float size = paint.getTextSize();
        setMeasuredDimension(resolveSize((int) (size * 1.6f), widthMeasureSpec),
                resolveSize((int) (size * 1.8f), heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        float size = paint.getTextSize();
        // Dots scale with the text but never drop below 1.5 px; at 32 px text the radius is 2 px.
        float radius = Math.max(size / 16, 1.5f);
        float centerX = getWidth() / 2f;
        float baseline = getHeight() / 2f + size * 0.35f;
        canvas.drawText(name, centerX, baseline, paint);
        for (int i = 0; i < Math.abs(octave); i++) {
            // Dots sit three radii apart; at 32 px text and octave 2 their centres are 27.6 and
            // 33.6 px above the baseline, and at octave -2 they are 4 and 10 px below it.
            float y = octave > 0
                    ? baseline - size * 0.8f - radius * (1 + 3 * i)
                    : baseline + radius * (2 + 3 * i);
            canvas.drawCircle(centerX, y, radius, paint);
        }
    }
}
