package app.tuner.sdk.core.engine;

import app.tuner.sdk.core.model.Tuning;

public interface TunerListener {
    void onTuningChanged(Tuning tuning);

    /**
     * One reading, on the listening thread. isValid: the period was very clear; isAbnormal: the
     * pitch jumped more than a semitone from the last reading; index: the string measured against;
     * name: that string's note name.
     */
    void onPitch(boolean isValid, boolean isAbnormal, boolean isAutoTune, int index, String name,
                 float pitchInHz, float targetInHz);
}
