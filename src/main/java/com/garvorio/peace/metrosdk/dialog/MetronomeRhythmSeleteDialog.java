/*
 * Dialog that wraps a RhythmChoices grid with selectedId preselected; a tap reports the rhythm to
 * the caller's listener and then closes. The nested listener interface is also the one
 * RhythmChoices and the beat dialog use for rhythm taps.
 */
package com.garvorio.peace.metrosdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.LinearLayout;

import com.garvorio.base.util.CommonUtil;
import com.garvorio.peace.metrosdk.view.RhythmChoices;

import sdk.metronome.core.base.model.Rhythm;

/**
 * Chooses the rhythm that subdivides every beat.
 */
public class MetronomeRhythmSeleteDialog extends Dialog {

    public interface OnRhythmSelectListener {
        void onRhythmSelected(Rhythm rhythm);
    }

    public final RhythmChoices choices;

    public MetronomeRhythmSeleteDialog(Context context, int selectedId, final OnRhythmSelectListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = CommonUtil.titledLayout(context, "节奏选择");
        choices = new RhythmChoices(context, selectedId, new OnRhythmSelectListener() {
            @Override
            public void onRhythmSelected(Rhythm rhythm) {
                listener.onRhythmSelected(rhythm);
                // Dismissed after the caller is told, so the caller's handler runs while the
                // dialog is still showing.
                dismiss();
            }
        });
        layout.addView(choices);
        setContentView(layout);
    }
}
