/*
 * Tuning-fork dialog: a four-column grid of the twelve MIDI notes 60 to 71, with 69 preselected.
 * It plays a tone for each tapped note and stays open. The frequency uses the A4 setting read at
 * tap time, so a changed A4 affects the next tap.
 */
package com.garvorio.peace.tunersdk.dialog;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.tuner.sdk.core.audio.PresetManager;
import app.tuner.sdk.core.sound.NoteNames;
import app.tuner.sdk.core.tone.Tones;

/**
 * A tuning fork: each note of the fourth octave, sounded at the current A4 when chosen.
 */
public class ForkDialog extends SelectNoteModeDialogNew {
    public static final int FIRST_NOTE = 60;
    public static final int TONE_MILLIS = 2000;

    public static class Item extends SelectNoteModeDialogNew.Item {
        public Item(String key, String label, boolean selected) {
            super(key, label, selected);
        }
    }

    public ForkDialog(final Context context) {
        super(context, "音叉", 4, new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index, SelectNoteModeDialogNew.Item item) {
                float a4 = PresetManager.getInstance(context).getSettings().getA4Frequency();
                // The item key holds the MIDI number as text, parsed back here.
                Tones.playTone(Tones.frequencyOf(a4, Integer.parseInt(item.getKey())), TONE_MILLIS);
            }
        }, notes(), false);
    }

    private static List<Item> notes() {
        List<Item> items = new ArrayList<>();
        for (int midi = FIRST_NOTE; midi < FIRST_NOTE + 12; midi++) {
            items.add(new Item("" + midi, NoteNames.getNoteName(midi), midi == 69));
        }
        return items;
    }
}
