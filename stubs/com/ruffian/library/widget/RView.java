/*
 * Stand-in for RView of the widget library com.ruffian.library (obfuscated, not served by a
 * registry): a View whose helper sets its background colour in the normal state.
 */
package com.ruffian.library.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

public class RView extends View {

    private final Helper helper = new Helper();

    public RView(Context context) {
        super(context);
    }

    public RView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Helper getHelper() {
        return helper;
    }

    public class Helper {
        /** Sets the background colour of the normal state. */
        public void n(int color) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(color);
            background.setCornerRadius(getResources().getDisplayMetrics().density * 6);
            setBackground(background);
        }
    }
}
