package com.garvorio.peace.tunersdk.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvorio.base.util.CommonUtil;

import java.util.List;

import app.res.ResourceIds;
import app.tuner.sdk.core.LayoutRes;
import app.tuner.sdk.core.engine.TunerEngine;
import app.tuner.sdk.core.model.TuningString;
import app.tuner.sdk.core.sound.NoteNames;

/**
 * The kalimba: one key per string of the current tuning, in playing order, longer towards the
 * lowest note.
 */
public class KalimbaView extends LinearLayout {

    public LinearLayout keyContainer;

    public KalimbaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        keyContainer = new LinearLayout(context);
        keyContainer.setOrientation(HORIZONTAL);
        addView(keyContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Builds the keys of the current tuning, each tagged with its position. */
    public void setup() {
        keyContainer.removeAllViews();
        List<TuningString> strings = TunerEngine.getInstance(getContext()).getTuning().getStrings();
        int highest = 0;
        for (TuningString string : strings) {
            highest = Math.max(highest, string.getNoteCode());
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (TuningString string : strings) {
            View key = inflater.inflate(LayoutRes.tuner_kalimba_key_item, keyContainer, false);
            key.setTag("" + keyContainer.getChildCount());
            View keyView = key.findViewById(ResourceIds.keyView);
            keyView.getLayoutParams().height = CommonUtil.dip2px(getContext(), 90 + 4 * (highest - string.getNoteCode()));
            ((KalimbaKeyView) keyView).getHelper().n(Color.parseColor("#fefefe"));
            ((TextView) key.findViewById(ResourceIds.yinmingTv)).setText(string.getLabel());
            String[] names = NoteNames.describe(string.getNoteCode(), 0);
            ((NoteNameView) key.findViewById(ResourceIds.labelTv)).setNote(names[0], Integer.parseInt(names[1]));
            keyContainer.addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /** Builds the keys again for the current tuning, and runs the action once they are laid out. */
    public void runAfterLayout(Runnable action) {
        setup();
        keyContainer.post(action);
    }
}
