package app.tuner.sdk.core.sound;

/**
 * Names of MIDI notes.
 */
public class NoteNames {

    public static final String[] LETTERS = {"C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B"};

    /**
     * The letter name with its octave: 60 is C4, 69 is A4.
     */
    public static String getNoteName(int midi) {
        return LETTERS[Math.floorMod(midi, 12)] + (Math.floorDiv(midi, 12) - 1);
    }
}
