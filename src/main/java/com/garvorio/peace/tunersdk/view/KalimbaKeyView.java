package com.garvorio.peace.tunersdk.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ruffian.library.widget.RView;

/** One tine of the kalimba; its colour shows whether it is the string being tuned. */
public class KalimbaKeyView extends RView {
    public KalimbaKeyView(Context context) {
        super(context);
    }

    public KalimbaKeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
