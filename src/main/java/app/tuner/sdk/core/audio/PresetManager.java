/*
 * Keeps the A4 reference frequency and the note display mode in private shared preferences and
 * mirrors them in one Settings object. Values are read once, when the instance is built. Each
 * setter updates Settings, queues the preference write and calls every listener in turn on the
 * caller's thread.
 */
package app.tuner.sdk.core.audio;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The chromatic tuner's saved settings: the A4 reference and how notes are named.
 */
public class PresetManager {

    /**
     * 0 names notes by letter; mode k > 0 names them in numbered notation with 1 on the key k - 1
     * semitones above C.
     */
    public static String[] modeNames = {"音名", "123/C调", "123/bD调", "123/D调", "123/bE调", "123/E调",
            "123/F调", "123/bG调", "123/G调", "123/bA调", "123/A调", "123/bB调", "123/B调"};

    public static final float DEFAULT_A4 = 440;

    public interface Listener {
        void setA4Frequency(float a4);

        void setDisplayMode(int mode);
    }

    public static class Settings {
        private float a4Frequency;
        private int mode;

        public float getA4Frequency() {
            return a4Frequency;
        }

        public int getMode() {
            return mode;
        }
    }

    private static PresetManager instance;

    private final Context context;
    private final SharedPreferences preferences;
    private final Settings settings = new Settings();
    /**
     * The copy-on-write list lets a listener remove itself, or add another, during a notification
     * without breaking the loop.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    private PresetManager(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("tuner_presets", Context.MODE_PRIVATE);
        // Missing keys fall back to 440 Hz and to mode 0, which shows letter names.
        settings.a4Frequency = preferences.getFloat("a4", DEFAULT_A4);
        settings.mode = preferences.getInt("mode", 0);
    }

    public static synchronized PresetManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new PresetManager(app);
        }
        return instance;
    }

    public Settings getSettings() {
        return settings;
    }

    /** Tells the listener the current A4 and mode at once, and every later change. */
    public void addListener(Listener listener) {
        listeners.add(listener);
        // The new listener is called back at once, so it starts from the stored values without
        // reading Settings itself.
        listener.setA4Frequency(settings.a4Frequency);
        listener.setDisplayMode(settings.mode);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void setA4Frequency(float a4) {
        settings.a4Frequency = a4;
        // apply() writes in the background, so listeners get the value before it is saved. Any
        // value is stored as given.
        preferences.edit().putFloat("a4", a4).apply();
        for (Listener listener : listeners) {
            listener.setA4Frequency(a4);
        }
    }

    public void setMode(int mode) {
        settings.mode = mode;
        preferences.edit().putInt("mode", mode).apply();
        for (Listener listener : listeners) {
            listener.setDisplayMode(mode);
        }
    }
}
