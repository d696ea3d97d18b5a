/*
 * Keeps one metronome per application context: it loads three two-sound groups into a SoundPool,
 * defines six subdivision rhythms, and holds settings whose single beat group is the bar. Every
 * setter changes the settings, saves them to shared preferences and then tells each listener.
 * start posts a tick to a dedicated handler thread; each tick plays the current beat, schedules
 * its subdivision clicks and reposts itself at an absolute uptime. Call init before addListener,
 * since init replaces the settings without notifying anyone.
 */
package sdk.metronome.core.base.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.res.drawable.DrawableIds;
import sdk.metronome.core.base.RawIds;
import sdk.metronome.core.base.listener.MetronomeListener;
import sdk.metronome.core.base.model.Beat;
import sdk.metronome.core.base.model.BeatGroup;
import sdk.metronome.core.base.model.BeatSound;
import sdk.metronome.core.base.model.MetronomeSettings;
import sdk.metronome.core.base.model.Rhythm;
import sdk.metronome.core.base.model.Sound;
import sdk.metronome.core.base.model.SoundGroup;

/**
 * Plays the beats at the tempo on its own timing thread, and keeps and saves the settings. Each
 * beat plays its sounds at its start and again, softer, at each further click of its rhythm.
 */
public class MetronomeManager {
    public static final int DEFAULT_BPM = 100;
    public static final int DEFAULT_BEATS = 4;
    public static final float SUBDIVISION_VOLUME = 0.5f;

    private static MetronomeManager instance;

    private final Context context;
    private final SharedPreferences preferences;
    /**
     * Copy-on-write because the timing thread iterates it while other threads add or remove
     * listeners; each loop runs over a snapshot.
     */
    private final List<MetronomeListener> listeners = new CopyOnWriteArrayList<>();
    private final List<SoundGroup> sounds = new ArrayList<>();
    private final List<Rhythm> rhythms = new ArrayList<>();
    /**
     * Maps each sound key to the id that SoundPool.load returned, which play and selectSound need.
     */
    private final Map<String, Integer> soundIds = new HashMap<>();
    private final Handler handler;
    private MetronomeSettings settings;
    /**
     * Volatile because start and stop write it on the caller's thread while tick reads it on the
     * timing thread.
     */
    private volatile boolean playing;
    private int beatIndex;
    /**
     * Uptime in ms at which the next beat is due; it advances by a fixed step, so a late tick does
     * not push later beats back.
     */
    private long nextBeatTime;

    public final SoundPool soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

    private MetronomeManager(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("metronome", Context.MODE_PRIVATE);
        // Each group needs at least two sounds, since newBeat picks index 0 for a bar's first beat
        // and 1 for the rest.
        sounds.add(new SoundGroup(0, "木鱼", Arrays.asList(new Sound("wood_high", "木鱼高", RawIds.wood_high),
                new Sound("wood_low", "木鱼低", RawIds.wood_low))));
        sounds.add(new SoundGroup(1, "电子", Arrays.asList(new Sound("beep_high", "电子高", RawIds.beep_high),
                new Sound("beep_low", "电子低", RawIds.beep_low))));
        sounds.add(new SoundGroup(2, "鼓", Arrays.asList(new Sound("drum_kick", "底鼓", RawIds.drum_kick),
                new Sound("drum_hat", "踩镲", RawIds.drum_hat))));
        for (SoundGroup group : sounds) {
            for (Sound sound : group.getSounds()) {
                soundIds.put(sound.getKey(), soundPool.load(context, sound.getRaw(), 1));
            }
        }
        // Offsets are fractions of a beat; 0 is the beat itself, played by tick, and the others
        // become softer clicks, e.g. id 2 adds clicks a third and two thirds into the beat.
        rhythms.add(new Rhythm(0, DrawableIds.xifen4_1, DrawableIds.xifen4_1_white, 0f));
        rhythms.add(new Rhythm(1, DrawableIds.xifen4_2, DrawableIds.xifen4_2_white, 0f, 1 / 2f));
        rhythms.add(new Rhythm(2, DrawableIds.xifen4_3, DrawableIds.xifen4_3_white, 0f, 1 / 3f, 2 / 3f));
        rhythms.add(new Rhythm(3, DrawableIds.xifen4_4, DrawableIds.xifen4_4_white, 0f, 1 / 4f, 1 / 2f, 3 / 4f));
        rhythms.add(new Rhythm(4, DrawableIds.xifen4_5, DrawableIds.xifen4_5_white, 0f, 1 / 2f, 3 / 4f));
        rhythms.add(new Rhythm(5, DrawableIds.xifen4_6, DrawableIds.xifen4_6_white, 0f, 1 / 4f, 1 / 2f));
        HandlerThread thread = new HandlerThread("Metronome");
        thread.start();
        handler = new Handler(thread.getLooper());
        // Must follow the sound setup, since defaults reads sounds.get(0).
        settings = defaults();
    }

    public static synchronized MetronomeManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        // A different application context replaces the instance with a new manager.
        if (instance == null || instance.context != app) {
            instance = new MetronomeManager(app);
        }
        return instance;
    }

    /** Loads the saved settings; while playing, what plays stays. */
    public void init() {
        // While playing, the bar being played is not swapped out under the timing thread.
        if (playing) {
            return;
        }
        MetronomeSettings loaded = defaults();
        loaded.bpm = preferences.getInt("bpm", DEFAULT_BPM);
        loaded.soundGroupId = preferences.getInt("sound", 0);
        loaded.rhythmId = preferences.getInt("rhythm", 0);
        String beats = preferences.getString("beats", null);
        if (beats != null) {
            // The default beats are dropped only when a saved bar exists; e.g.
            // "0:wood_high;2:drum_hat" gives a plain beat with wood_high, then a triplet beat with
            // drum_hat.
            List<Beat> list = loaded.getBeatGroups().get(0).getBeats();
            list.clear();
            // each beat is "type:key,key", beats are separated by ';'
            for (String beat : beats.split(";")) {
                String[] parts = beat.split(":");
                List<BeatSound> beatSounds = new ArrayList<>();
                for (String key : parts[1].split(",")) {
                    // Unknown keys become the first group's second sound rather than failing.
                    beatSounds.add(new BeatSound(findSound(key)));
                }
                list.add(new Beat(Integer.parseInt(parts[0]), beatSounds));
            }
        }
        // Assigned last, so an exception while parsing leaves the previous settings in place; no
        // listener is told of the change.
        settings = loaded;
    }

    public MetronomeSettings getSettings() {
        return settings;
    }

    /** Tells the listener the current settings at once, and every later change. */
    public void addListener(MetronomeListener listener) {
        listeners.add(listener);
        // A new listener first gets the current tempo, bar length, sound group and rhythm, then
        // onPlay or onStop, so it needs no separate query.
        report(listener);
        if (playing) {
            listener.onPlay(settings);
        } else {
            listener.onStop(settings);
        }
    }

    private void report(MetronomeListener listener) {
        listener.onBpmChanged(settings);
        listener.onBeatsChanged(settings, settings.getBeatCount());
        listener.onSoundChanged(settings, getSelectedSound());
        listener.onRhythmChanged(settings, getRhythm());
    }

    public void removeListener(MetronomeListener listener) {
        listeners.remove(listener);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void start() {
        // A second start would otherwise post a second tick chain and double the beats.
        if (playing) {
            return;
        }
        playing = true;
        beatIndex = 0;
        // The first beat is due now, so it plays as soon as the timing thread runs the tick.
        nextBeatTime = SystemClock.uptimeMillis();
        handler.post(tick);
        for (MetronomeListener listener : listeners) {
            listener.onPlay(settings);
        }
    }

    public void stop() {
        playing = false;
        // Drops both the pending tick and any subdivision clicks already scheduled; listeners get
        // onStop even if nothing was playing.
        handler.removeCallbacksAndMessages(null);
        for (MetronomeListener listener : listeners) {
            listener.onStop(settings);
        }
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            // The bar and tempo are read afresh each tick, so changes to beats, sounds or bpm take
            // effect from the next beat.
            List<Beat> beats = settings.getBeatGroups().get(0).getBeats();
            // The modulo covers a bar shortened since the last tick: index 3 in a bar cut to three
            // beats wraps to 0.
            int index = beatIndex % beats.size();
            final Beat beat = beats.get(index);
            // E.g. 100 bpm gives 600 ms per beat.
            long beatMillis = 60000L / settings.bpm;
            play(beat, 1f);
            for (MetronomeListener listener : listeners) {
                listener.onBeatPlaying(settings, index);
            }
            // nextBeatTime is still this beat's time here, so at 100 bpm rhythm 3 clicks at +150,
            // +300 and +450 ms.
            for (float offset : getBeatType(beat.getType()).getOffsets()) {
                if (offset > 0) {
                    handler.postAtTime(new Runnable() {
                        @Override
                        public void run() {
                            play(beat, SUBDIVISION_VOLUME);
                        }
                    }, nextBeatTime + (long) (offset * beatMillis));
                }
            }
            beatIndex = (index + 1) % beats.size();
            nextBeatTime += beatMillis;
            // Scheduling at absolute uptimes keeps the tempo from drifting by the time each tick
            // takes.
            handler.postAtTime(this, nextBeatTime);
        }
    };

    private void play(Beat beat, float volume) {
        for (BeatSound beatSound : beat.getSounds()) {
            soundPool.play(soundIds.get(beatSound.getSound().getKey()), volume, volume, 1, 0, 1f);
        }
    }

    public void setBpm(int bpm) {
        settings.bpm = bpm;
        save();
        for (MetronomeListener listener : listeners) {
            listener.onBpmChanged(settings);
        }
    }

    /** Keeps the first beats, and adds new ones of the current rhythm and sound group. */
    public void setBeats(int count) {
        // E.g. a four-beat bar set to six gains two beats with the group's second sound; set to
        // two, it keeps its first two.
        List<Beat> beats = settings.getBeatGroups().get(0).getBeats();
        while (beats.size() > count) {
            beats.remove(beats.size() - 1);
        }
        while (beats.size() < count) {
            beats.add(newBeat(beats.size(), settings.rhythmId, getSelectedSound()));
        }
        save();
        for (MetronomeListener listener : listeners) {
            listener.onBeatsChanged(settings, count);
        }
    }

    /** Replaces one beat of the bar. */
    public void setBeat(int index, Beat beat) {
        // List.set throws for an index outside the bar, before anything is saved.
        settings.getBeatGroups().get(0).getBeats().set(index, beat);
        save();
        for (MetronomeListener listener : listeners) {
            listener.onBeatChanged(settings, index, beat);
        }
    }

    public List<SoundGroup> getSounds() {
        return sounds;
    }

    public SoundGroup getSelectedSound() {
        for (SoundGroup group : sounds) {
            if (group.getId() == settings.soundGroupId) {
                return group;
            }
        }
        return sounds.get(0);
    }

    /** Every beat takes the group's sound: its first sound on the first beat, its second on the others. */
    public void setSound(SoundGroup group) {
        settings.soundGroupId = group.getId();
        List<Beat> beats = settings.getBeatGroups().get(0).getBeats();
        for (int i = 0; i < beats.size(); i++) {
            // Keeps each beat's type but replaces its sounds, so sounds set per beat through
            // setBeat are lost.
            beats.set(i, newBeat(i, beats.get(i).getType(), group));
        }
        save();
        for (MetronomeListener listener : listeners) {
            listener.onSoundChanged(settings, group);
        }
    }

    public Rhythm getRhythm() {
        return getBeatType(settings.rhythmId);
    }

    /** Every beat is subdivided by the rhythm. */
    public void setRhythm(Rhythm rhythm) {
        settings.rhythmId = rhythm.getId();
        List<Beat> beats = settings.getBeatGroups().get(0).getBeats();
        for (int i = 0; i < beats.size(); i++) {
            // Keeps each beat's sounds list and changes only its type.
            beats.set(i, new Beat(rhythm.getId(), beats.get(i).getSounds()));
        }
        save();
        for (MetronomeListener listener : listeners) {
            listener.onRhythmChanged(settings, rhythm);
        }
    }

    public List<Rhythm> getRhythms() {
        return rhythms;
    }

    /** The rhythm whose id is the beat type. */
    public Rhythm getBeatType(int type) {
        for (Rhythm rhythm : rhythms) {
            if (rhythm.getId() == type) {
                return rhythm;
            }
        }
        // An unknown type falls back to the first rhythm, which has only the beat's own click.
        return rhythms.get(0);
    }

    /** Back to the defaults, saved and reported. */
    public void reset() {
        // If playing, the next tick plays the default bar; listeners get report but no onPlay or
        // onStop.
        settings = defaults();
        save();
        for (MetronomeListener listener : listeners) {
            report(listener);
        }
    }

    /** Plays the sound once, so that a choice is heard. */
    public void selectSound(String key) {
        soundPool.play(soundIds.get(key), 1f, 1f, 1, 0, 1f);
    }

    private MetronomeSettings defaults() {
        MetronomeSettings defaults = new MetronomeSettings();
        defaults.bpm = DEFAULT_BPM;
        BeatGroup group = new BeatGroup();
        for (int i = 0; i < DEFAULT_BEATS; i++) {
            // rhythmId and soundGroupId keep their int default 0, which selects rhythm 0 and the
            // first group.
            group.getBeats().add(newBeat(i, 0, sounds.get(0)));
        }
        defaults.getBeatGroups().add(group);
        return defaults;
    }

    private Beat newBeat(int index, int type, SoundGroup group) {
        List<BeatSound> beatSounds = new ArrayList<>();
        // Index 0 is the bar's first beat and takes the group's first sound; every other beat
        // takes its second.
        beatSounds.add(new BeatSound(group.getSounds().get(index == 0 ? 0 : 1)));
        return new Beat(type, beatSounds);
    }

    private Sound findSound(String key) {
        for (SoundGroup group : sounds) {
            for (Sound sound : group.getSounds()) {
                if (sound.getKey().equals(key)) {
                    return sound;
                }
            }
        }
        return sounds.get(0).getSounds().get(1);
    }

    private void save() {
        // Writes the format init reads: the default bar becomes
        // "0:wood_high;0:wood_low;0:wood_low;0:wood_low".
        StringBuilder beats = new StringBuilder();
        for (Beat beat : settings.getBeatGroups().get(0).getBeats()) {
            if (beats.length() > 0) {
                beats.append(';');
            }
            beats.append(beat.getType()).append(':');
            for (int i = 0; i < beat.getSounds().size(); i++) {
                beats.append(i > 0 ? "," : "").append(beat.getSounds().get(i).getSound().getKey());
            }
        }
        preferences.edit().putInt("bpm", settings.bpm).putInt("sound", settings.soundGroupId)
                .putInt("rhythm", settings.rhythmId).putString("beats", beats.toString()).apply();
    }
}
