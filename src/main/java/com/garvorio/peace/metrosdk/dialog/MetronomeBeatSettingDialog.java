/*
 * Dialog that edits one beat of the metronome pattern: a rhythm grid picks the beat's type, and
 * one row per sound opens the sound picker. Every change builds a new Beat, keeps it in the field
 * and passes it to MetronomeManager.setBeat for the same index, so edits take effect with no
 * confirm button. The number of sound rows is fixed by the beat given at construction.
 */
package com.garvorio.peace.metrosdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvorio.base.util.CommonUtil;
import com.garvorio.peace.metrosdk.view.RhythmChoices;

import java.util.ArrayList;
import java.util.List;

import sdk.metronome.core.base.manager.MetronomeManager;
import sdk.metronome.core.base.model.Beat;
import sdk.metronome.core.base.model.BeatSound;
import sdk.metronome.core.base.model.Rhythm;
import sdk.metronome.core.base.model.Sound;

/**
 * Edits one beat: its type (the rhythm that subdivides it) and its sounds; a sound opens the sound
 * picker. Each change is applied at once.
 */
public class MetronomeBeatSettingDialog extends Dialog {

    public final RhythmChoices typeChoices;
    public final List<TextView> soundViews = new ArrayList<>();
    private final Context context;
    private final int beatIndex;
    /**
     * Not final: apply replaces it, so each later edit builds on the latest type and sounds.
     */
    private Beat beat;

    public MetronomeBeatSettingDialog(Context context, int beatIndex, Beat beat) {
        super(context);
        this.context = context;
        this.beatIndex = beatIndex;
        this.beat = beat;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = CommonUtil.titledLayout(context, title());
        typeChoices = new RhythmChoices(context, beat.getType(), new MetronomeRhythmSeleteDialog.OnRhythmSelectListener() {
            @Override
            public void onRhythmSelected(Rhythm rhythm) {
                // Keeps the current sounds and changes only the type; the explicit outer reference
                // is needed because the constructor parameter named beat would otherwise shadow
                // the field and supply the first beat.
                apply(new Beat(rhythm.getId(), MetronomeBeatSettingDialog.this.beat.getSounds()));
            }
        });
        layout.addView(typeChoices);
        int padding = CommonUtil.dip2px(context, 10);
        for (int i = 0; i < beat.getSounds().size(); i++) {
            final int soundIndex = i;
            TextView soundTv = new TextView(context);
            soundTv.setPadding(0, padding, 0, padding);
            soundTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pickSound(soundIndex);
                }
            });
            layout.addView(soundTv);
            soundViews.add(soundTv);
        }
        showSounds();
        setContentView(layout);
    }

    private String title() {
        // Beats are shown numbered from one, so index 0 gets the title with 1.
        return "第 " + (beatIndex + 1) + " 拍";
    }

    private void pickSound(final int soundIndex) {
        new MetronomeSoundSeleteDialog(context, title(), beat.getSounds().get(soundIndex),
                new MetronomeSoundSeleteDialog.OnSoundSelectListener() {
                    @Override
                    public void onSoundSelected(Sound sound) {
                        // Copies the list before replacing one entry, so the previous Beat's list
                        // is left unchanged.
                        List<BeatSound> sounds = new ArrayList<>(beat.getSounds());
                        sounds.set(soundIndex, new BeatSound(sound));
                        apply(new Beat(beat.getType(), sounds));
                        // Only the sound rows need new text here; a type change leaves their text
                        // as it is.
                        showSounds();
                    }
                }).show();
    }

    private void apply(Beat changed) {
        beat = changed;
        MetronomeManager.getInstance(context).setBeat(beatIndex, changed);
    }

    private void showSounds() {
        for (int i = 0; i < soundViews.size(); i++) {
            soundViews.get(i).setText("音色：" + beat.getSounds().get(i).getSound().getName());
        }
    }
}
