package app.tuner.sdk.core.model;

import java.util.List;

/**
 * One tuning preset of an instrument: its strings and how the tuner screen shows it.
 */
public class Tuning {
    private String name;
    /** The image first shown in the instrument's string light view. */
    private int backgroundRes;
    /** The id of the string light view inside the instrument's layout. */
    private int viewId;
    private int fretCount;
    private boolean isDefault;
    /** The instrument type, which picks the layout (see TunerViewNew). */
    private int type;
    private String noteLabels;
    private List<TuningString> strings;
    private int key;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public void setHeadImage(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    public int getViewId() {
        return viewId;
    }

    public void setHeadLayout(int viewId) {
        this.viewId = viewId;
    }

    public void setFretCount(int fretCount) {
        this.fretCount = fretCount;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public int getType() {
        return type;
    }

    public void setTypeIndex(int type) {
        this.type = type;
    }

    public String getNoteLabels() {
        return noteLabels;
    }

    public void setNoteLabels(String noteLabels) {
        this.noteLabels = noteLabels;
    }

    public List<TuningString> getStrings() {
        return strings;
    }

    public void setStrings(List<TuningString> strings) {
        this.strings = strings;
    }

    /** Semitones that the played reference notes are moved by; 0 for every preset. */
    public int getKey() {
        return key;
    }
}
