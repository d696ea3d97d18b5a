package sdk.metronome.core.base.model;

import java.util.List;

/** One beat of the bar: its type (the id of the rhythm that subdivides it) and its sounds. */
public class Beat {
    private final int type;
    private final List<BeatSound> sounds;

    public Beat(int type, List<BeatSound> sounds) {
        this.type = type;
        this.sounds = sounds;
    }

    public int getType() {
        return type;
    }

    public List<BeatSound> getSounds() {
        return sounds;
    }
}
