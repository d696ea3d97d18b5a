package sdk.metronome.core.base.model;

import java.util.List;

/** A set of sounds that fit together: the first for a bar's first beat, the second for the others. */
public class SoundGroup {
    private final int id;
    private final String name;
    private final List<Sound> sounds;

    public SoundGroup(int id, String name, List<Sound> sounds) {
        this.id = id;
        this.name = name;
        this.sounds = sounds;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Sound> getSounds() {
        return sounds;
    }
}
