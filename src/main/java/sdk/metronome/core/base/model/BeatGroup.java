package sdk.metronome.core.base.model;

import java.util.ArrayList;
import java.util.List;

/** The beats of one bar, in order. */
public class BeatGroup {
    private final List<Beat> beats = new ArrayList<>();

    public List<Beat> getBeats() {
        return beats;
    }
}
