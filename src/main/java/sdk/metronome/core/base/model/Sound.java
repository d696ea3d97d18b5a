package sdk.metronome.core.base.model;

/** One metronome sound: its key, its name and its raw resource. */
public class Sound {
    private final String key;
    private final String name;
    private final int raw;

    public Sound(String key, String name, int raw) {
        this.key = key;
        this.name = name;
        this.raw = raw;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public int getRaw() {
        return raw;
    }
}
