/*
 * Three-column grid of rhythm icons from MetronomeManager's rhythm list, each 56 dp square. A tap
 * highlights the tapped icon and then reports its rhythm. The highlight starts on the rhythm that
 * MetronomeManager returns for selectedId.
 */
package com.garvorio.peace.metrosdk.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.garvorio.base.util.CommonUtil;
import com.garvorio.peace.metrosdk.dialog.MetronomeRhythmSeleteDialog;

import java.util.List;

import sdk.metronome.core.base.manager.MetronomeManager;
import sdk.metronome.core.base.model.Rhythm;

/**
 * The rhythms as a grid of their icons, the chosen one on a highlighted background.
 */
public class RhythmChoices extends GridLayout {

    public RhythmChoices(Context context, int selectedId, final MetronomeRhythmSeleteDialog.OnRhythmSelectListener listener) {
        super(context);
        setColumnCount(3);
        final List<Rhythm> rhythms = MetronomeManager.getInstance(context).getRhythms();
        int size = CommonUtil.dip2px(context, 56);
        int padding = CommonUtil.dip2px(context, 10);
        for (final Rhythm rhythm : rhythms) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(rhythm.getIcon());
            icon.setPadding(padding, padding, padding, padding);
            icon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Child order equals list order, so the list index is also the index of the
                    // child to highlight.
                    select(rhythms.indexOf(rhythm));
                    listener.onRhythmSelected(rhythm);
                }
            });
            LayoutParams params = new LayoutParams();
            params.width = size;
            params.height = size;
            addView(icon, params);
        }
        // If that rhythm is not in the list, indexOf gives -1 and no icon is highlighted.
        select(rhythms.indexOf(MetronomeManager.getInstance(context).getBeatType(selectedId)));
    }

    private void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            // Highlights only the matching child and clears the rest, so each tap moves the
            // highlight.
            getChildAt(i).setBackgroundColor(i == index ? Color.parseColor("#37474f") : Color.TRANSPARENT);
        }
    }
}
