/*
 * Receives pitches from AudioListener through pitchListener and matches each one to a string of
 * the current tuning. It then passes the reading, with that string's target frequency, to the
 * TunerListener. In auto mode measure() picks the string whose target is nearest in pitch;
 * otherwise it uses the index given to setAutoTune(). start() and stop() only drive the shared
 * AudioListener, so pitchListener must first be set on it, as TunerSetup.prepare() does.
 */
package app.tuner.sdk.core.engine;

import android.content.Context;

import java.util.List;

import app.tuner.preset.TuningPresets;
import app.tuner.sdk.core.audio.AudioListener;
import app.tuner.sdk.core.audio.PitchListener;
import app.tuner.sdk.core.model.Tuning;
import app.tuner.sdk.core.model.TuningString;
import app.tuner.sdk.core.sound.NoteNames;
import app.tuner.sdk.core.tone.Tones;

/**
 * Measures each detected pitch against one string of the current tuning: the nearest string in
 * auto mode, the chosen one otherwise.
 */
public class TunerEngine {
    public static final float A4 = 440;

    private static TunerEngine instance;

    private final Context context;
    private TunerListener listener;
    private Tuning tuning;
    private boolean autoTune = true;
    private int index;
    /**
     * lastPitch is the previous frequency, used only to flag jumps, and stays 0 until the first
     * reading.
     */
    private float lastPitch;

    /**
     * pitchListener is package-private so that TunerSetup can hand it to AudioListener. Only
     * onPitchDetected does any work.
     */
    final PitchListener pitchListener = new PitchListener() {
        @Override
        public void onPitchDetected(boolean pitched, boolean periodic, boolean probablyPitched,
                                    int midiNote, String note, float frequency, float dbfs) {
            measure(probablyPitched, frequency);
        }

        @Override
        public void onListeningChanged(boolean listeningNow) {
        }

        @Override
        public void onSignalChanged(Tuning info) {
        }

        @Override
        public void onInputStateChanged(boolean hasInput) {
        }
    };

    private TunerEngine(Context context) {
        this.context = context;
        // If several presets are marked default, the last one wins. If none is, tuning stays null.
        for (Tuning t : TuningPresets.getPresets()) {
            if (t.isDefault()) {
                tuning = t;
            }
        }
    }

    public static synchronized TunerEngine getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new TunerEngine(app);
        }
        return instance;
    }

    public void setListener(TunerListener listener) {
        this.listener = listener;
    }

    public Tuning getTuning() {
        return tuning;
    }

    /** Makes the tuning current, with auto mode on. */
    public void applyTuning(Tuning tuning) {
        this.tuning = tuning;
        // Auto mode restarts at index 0, which is in range for any tuning with at least one
        // string.
        setAutoTune(true, 0);
        if (listener != null) {
            listener.onTuningChanged(tuning);
        }
    }

    public synchronized void setAutoTune(boolean autoTune, int index) {
        this.autoTune = autoTune;
        this.index = index;
    }

    public boolean isAutoTune() {
        return autoTune;
    }

    /** The target of the string measured against, in Hz. */
    public float getPitch() {
        // Uses the current index: string 0 right after applyTuning, then in auto mode the string
        // nearest the last measured pitch.
        return targetOf(tuning.getStrings().get(index));
    }

    public void start() {
        AudioListener.getInstance(context).start();
    }

    public void stop() {
        AudioListener.getInstance(context).stop();
    }

    private float targetOf(TuningString string) {
        return (float) Tones.frequencyOf(A4, string.getNoteCode() + tuning.getKey());
    }

    /** The string whose target is nearest the frequency, measured in cents. */
    private static int nearestString(List<TuningString> strings, float frequency, int key) {
        int nearest = 0;
        double best = Double.MAX_VALUE;
        for (int i = 0; i < strings.size(); i++) {
            double target = Tones.frequencyOf(A4, strings.get(i).getNoteCode() + key);
            // The distance is the absolute log ratio, which is proportional to cents, so sharp and
            // flat count alike. With targets E2 (82.4 Hz) and A2 (110 Hz), 95 Hz gives 0.142 and
            // 0.147, so string 0 wins. Ties keep the earlier string.
            double distance = Math.abs(Math.log(frequency / target));
            if (distance < best) {
                best = distance;
                nearest = i;
            }
        }
        return nearest;
    }

    private void measure(boolean isValid, float frequency) {
        // Works on one local reference so that the string list and the key used in this reading
        // come from the same tuning.
        Tuning current = tuning;
        int stringIndex;
        boolean auto;
        // The lock makes the auto check, the index update and both reads one step with respect to
        // setAutoTune, so a reading never pairs a manual index with auto mode.
        synchronized (this) {
            if (autoTune) {
                index = nearestString(current.getStrings(), frequency, current.getKey());
            }
            stringIndex = index;
            auto = autoTune;
        }
        // isAbnormal compares with the previous reading in semitones. For 440 Hz after 400 Hz, 12
        // * log2(1.1) ≈ 1.65, which is over 1, so the reading is flagged.
        boolean isAbnormal = lastPitch > 0 && Math.abs(12 * Math.log(frequency / lastPitch) / Math.log(2)) > 1;
        lastPitch = frequency;
        TuningString string = current.getStrings().get(stringIndex);
        TunerListener l = listener;
        if (l != null) {
            l.onPitch(isValid, isAbnormal, auto, stringIndex,
                    NoteNames.getNoteName(string.getNoteCode() + current.getKey()), frequency, targetOf(string));
        }
    }
}
