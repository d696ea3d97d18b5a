package sdk.metronome.core.base.listener;

import sdk.metronome.core.base.model.Beat;
import sdk.metronome.core.base.model.MetronomeSettings;
import sdk.metronome.core.base.model.Rhythm;
import sdk.metronome.core.base.model.SoundGroup;

/**
 * Hears the metronome's changes. onBeatPlaying comes on the timing thread, the others on the
 * thread that made the change.
 */
public interface MetronomeListener {
    void onBeatChanged(MetronomeSettings metronomeSettings, int beatsIndex, Beat beat);

    void onBeatPlaying(MetronomeSettings metronomeSettings, int beatIndex);

    void onRhythmChanged(MetronomeSettings metronomeSettings, Rhythm type);

    void onBeatsChanged(MetronomeSettings metronomeSettings, int beats);

    void onPlay(MetronomeSettings metronomeSettings);

    void onStop(MetronomeSettings metronomeSettings);

    void onSoundChanged(MetronomeSettings metronomeSettings, SoundGroup sound);

    void onBpmChanged(MetronomeSettings metronomeSettings);
}
