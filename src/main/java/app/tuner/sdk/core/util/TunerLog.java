/*
 * Sends debug messages to logcat under the tag Tuner.
 */
package app.tuner.sdk.core.util;

import android.util.Log;

public class TunerLog {
    public static void log(String message) {
        Log.d("Tuner", message);
    }
}
