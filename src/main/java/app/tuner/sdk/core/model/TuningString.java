package app.tuner.sdk.core.model;

/**
 * One string of a tuning: its MIDI note, its button label and its highlight image.
 */
public class TuningString {
    private final int noteCode;
    private final String label;
    private final int backgroundRes;
    private final String note;

    public TuningString(int noteCode, String label, int backgroundRes, String note) {
        this.noteCode = noteCode;
        this.label = label;
        this.backgroundRes = backgroundRes;
        this.note = note;
    }

    public int getNoteCode() {
        return noteCode;
    }

    public String getLabel() {
        return label;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }
}
