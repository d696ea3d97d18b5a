package sdk.metronome.core.base.model;

import java.util.ArrayList;
import java.util.List;

/** What the metronome plays: the tempo, the bar's beats, the sound group and the rhythm. */
public class MetronomeSettings {
    public int bpm;
    public int soundGroupId;
    public int rhythmId;
    public final List<BeatGroup> beatGroups = new ArrayList<>();

    public int getBpm() {
        return bpm;
    }

    public int getBeatCount() {
        return beatGroups.get(0).getBeats().size();
    }

    public List<BeatGroup> getBeatGroups() {
        return beatGroups;
    }
}
