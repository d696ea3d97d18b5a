package app.tuner.sdk.core.util;

import android.graphics.Color;

import java.util.Iterator;
import java.util.List;

import app.tuner.sdk.core.model.PitchSample;

public class PitchUtil {
    /** How long a reading stays on the trace. */
    public static final long KEEP_MILLIS = 4000;

    /** Drops the readings older than KEEP_MILLIS; the list is in time order. */
    public static void removeOldPitches(List<PitchSample> pitches) {
        long now = System.currentTimeMillis();
        Iterator<PitchSample> it = pitches.iterator();
        while (it.hasNext() && now - it.next().timeMillis > KEEP_MILLIS) {
            it.remove();
        }
    }

    /** Green near the target, orange further off, red far off. */
    public static int colorFor(float cent) {
        float distance = Math.abs(cent);
        if (distance < 5) {
            return Color.parseColor("#4caf50");
        }
        if (distance < 15) {
            return Color.parseColor("#ff9800");
        }
        return Color.parseColor("#f44336");
    }
}
