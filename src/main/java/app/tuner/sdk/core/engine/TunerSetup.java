package app.tuner.sdk.core.engine;

import android.content.Context;

import app.tuner.sdk.core.audio.AudioListener;

/**
 * Readies the tuner before it starts: what the microphone hears goes to the tuner engine.
 */
public class TunerSetup {
    public static void prepare(Context context) {
        AudioListener.getInstance(context).setListener(TunerEngine.getInstance(context).pitchListener);
    }
}
