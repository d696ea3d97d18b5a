package app.tuner.sdk.core.sound;

import android.content.Context;

import app.tuner.sdk.core.engine.TunerEngine;
import app.tuner.sdk.core.tone.Tones;

/**
 * Names of MIDI notes, and the player of reference notes.
 */
public class NoteNames {

    public static final String[] LETTERS = {"C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B"};
    public static final String[] DEGREES = {"1", "#1", "2", "#2", "3", "4", "#4", "5", "#5", "6", "#6", "7"};
    public static final int NOTE_MILLIS = 1500;

    private static NoteNames instance;

    private final Context context;
    /** Semitones that played notes are moved by. */
    private int key;

    private NoteNames(Context context) {
        this.context = context;
    }

    public static synchronized NoteNames getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new NoteNames(app);
        }
        return instance;
    }

    /**
     * The letter name with its octave: 60 is C4, 69 is A4.
     */
    public static String getNoteName(int midi) {
        return LETTERS[Math.floorMod(midi, 12)] + (Math.floorDiv(midi, 12) - 1);
    }

    /**
     * The note in numbered notation when 1 is the key's tonic (key: semitones above C): [0] the
     * degree, [1] the octaves above (negative: below) the one that starts at the tonic of octave 4.
     */
    public static String[] describe(int midi, int key) {
        int fromTonic = midi - (60 + key);
        return new String[]{DEGREES[Math.floorMod(fromTonic, 12)], "" + Math.floorDiv(fromTonic, 12)};
    }

    public void setKey(int key) {
        this.key = key;
    }

    /** Sounds the note, moved by the key. */
    public void playNote(byte midi) {
        Tones.playTone(Tones.frequencyOf(TunerEngine.A4, midi + key), NOTE_MILLIS);
    }
}
