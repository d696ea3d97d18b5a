package sdk.metronome.core.base.model;

/** How a beat is subdivided: where its clicks fall, as fractions of the beat. */
public class Rhythm {
    private final int id;
    private final int icon;
    private final int image;
    private final float[] offsets;

    public Rhythm(int id, int icon, int image, float... offsets) {
        this.id = id;
        this.icon = icon;
        this.image = image;
        this.offsets = offsets;
    }

    public int getId() {
        return id;
    }

    /** The art on a light background. */
    public int getIcon() {
        return icon;
    }

    /** The art on a beat's dark cell. */
    public int getImage() {
        return image;
    }

    public float[] getOffsets() {
        return offsets;
    }
}
