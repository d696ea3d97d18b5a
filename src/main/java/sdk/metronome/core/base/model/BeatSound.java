package sdk.metronome.core.base.model;

/** A sound that a beat plays. */
public class BeatSound {
    private final Sound sound;

    public BeatSound(Sound sound) {
        this.sound = sound;
    }

    public Sound getSound() {
        return sound;
    }
}
