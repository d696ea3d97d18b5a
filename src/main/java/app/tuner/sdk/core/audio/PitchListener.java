package app.tuner.sdk.core.audio;

import app.tuner.sdk.core.model.Tuning;

/**
 * Receives what AudioListener hears. Every call comes on the listening thread.
 */
public interface PitchListener {
    /**
     * A frame with a clear period. pitched: the first such frame after silence or noise;
     * periodic: the frame has a period; probablyPitched: the period is very clear. midiNote and
     * note name the nearest equal-tempered note at A4 = 440 Hz; dbfs is the frame's level.
     */
    void onPitchDetected(boolean pitched, boolean periodic, boolean probablyPitched,
                         int midiNote, String note, float frequency, float dbfs);

    void onListeningChanged(boolean listeningNow);

    void onSignalChanged(Tuning info);

    /** The input rose above, or fell below, the silence level. */
    void onInputStateChanged(boolean hasInput);
}
