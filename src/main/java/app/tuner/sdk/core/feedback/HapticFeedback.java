/*
 * Wraps the system vibrator so a caller can fire one 60 ms pulse at the default strength. from()
 * builds a new wrapper on each call, and each wrapper looks the service up once.
 */
package app.tuner.sdk.core.feedback;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

/** A short vibration when a string is in tune. */
public class HapticFeedback {
    public static final long PULSE_MILLIS = 60;

    private final Vibrator vibrator;

    private HapticFeedback(Context context) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static HapticFeedback from(Context context) {
        return new HapticFeedback(context);
    }

    public void pulse() {
        vibrator.vibrate(VibrationEffect.createOneShot(PULSE_MILLIS, VibrationEffect.DEFAULT_AMPLITUDE));
    }
}
