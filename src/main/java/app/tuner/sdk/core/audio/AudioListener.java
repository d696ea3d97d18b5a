/*
 * Captures 16-bit mono microphone audio at 44.1 kHz on a background thread and cuts it into frames
 * of FRAME samples. Each frame loud enough to pass the silence level becomes a pitch callback on
 * the current PitchListener. start() opens the recorder and spawns the thread; stop() clears
 * running and waits until listen() has released the recorder. analyse() measures the level,
 * reports crossings of the silence level, runs findPitch() and reports any pitch with its MIDI
 * note. getInstance() keeps one instance per application context.
 */
package app.tuner.sdk.core.audio;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import app.tuner.sdk.core.sound.NoteNames;

/**
 * Records the microphone on its own thread and finds the pitch of each frame with the YIN
 * method: the frame is compared with itself shifted by each lag, and the first lag whose
 * normalised difference falls under the threshold is the period.
 */
public class AudioListener {
    public static final int SAMPLE_RATE = 44100;
    /** Samples compared at each lag; also the longest lag, about 21 Hz. */
    public static final int WINDOW = 2048;
    /**
     * A frame holds twice WINDOW samples because findPitch compares frame[i] with frame[i + lag],
     * with i and lag both below WINDOW, so it reaches index 2 * WINDOW - 2.
     */
    public static final int FRAME = WINDOW * 2;
    /** Shortest lag looked at, about 2 kHz. */
    public static final int MIN_LAG = 22;
    public static final float THRESHOLD = 0.2f;
    /**
     * A frame whose level in dBFS is at or below this value counts as silence, and findPitch is
     * not run on it.
     */
    public static final float SILENCE_DBFS = -60;

    private static AudioListener instance;

    private final Context context;
    private volatile PitchListener listener;
    private volatile boolean running;
    private Thread thread;
    /**
     * hadInput and hadPitch hold the previous frame's state so that callbacks fire only on
     * changes. Only the listening thread touches them.
     */
    private boolean hadInput;
    private boolean hadPitch;

    private AudioListener(Context context) {
        this.context = context;
    }

    public static synchronized AudioListener getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new AudioListener(app);
        }
        return instance;
    }

    public void setListener(PitchListener listener) {
        this.listener = listener;
    }

    public synchronized void start() {
        if (running) {
            return;
        }
        int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        final AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(minBuffer, FRAME * 2));
        record.startRecording();
        // running is set before the thread starts, because listen() leaves its loop at once if it
        // reads false.
        running = true;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                listen(record);
            }
        }, "AudioListener");
        thread.start();
        PitchListener l = listener;
        if (l != null) {
            l.onListeningChanged(true);
        }
    }

    public synchronized void stop() {
        if (!running) {
            return;
        }
        running = false;
        try {
            // Joining waits for listen() to leave its loop and release the recorder, so once join
            // returns, a new start() opens its recorder only after the old one is gone.
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        PitchListener l = listener;
        if (l != null) {
            l.onListeningChanged(false);
        }
    }

    public boolean isRunning() {
        return running;
    }

    private void listen(AudioRecord record) {
        short[] frame = new short[FRAME];
        try {
            while (running) {
                int filled = 0;
                // Reads repeat until the frame is full, because one read may return fewer samples
                // than asked. A zero or negative result, which is an error code, ends the attempt.
                while (running && filled < FRAME) {
                    int read = record.read(frame, filled, FRAME - filled);
                    if (read <= 0) {
                        break;
                    }
                    filled += read;
                }
                // A partial frame is dropped and filling restarts at index 0, so leftover samples
                // are overwritten rather than analysed.
                if (filled < FRAME) {
                    continue;
                }
                analyse(frame);
            }
        } finally {
            // The recorder is stopped and released even when analyse() or a listener throws.
            record.stop();
            record.release();
        }
    }

    private void analyse(short[] frame) {
        PitchListener l = listener;
        double sum = 0;
        for (short s : frame) {
            sum += (double) s * s;
        }
        // Computes the mean square power relative to full scale, in decibels. The 1e-12 keeps
        // log10 finite for an all-zero frame, which gives -120 dBFS; a full-scale square wave
        // gives about 0.
        float dbfs = (float) (10 * Math.log10(sum / frame.length / (32768.0 * 32768.0) + 1e-12));
        boolean hasInput = dbfs > SILENCE_DBFS;
        if (hasInput != hadInput) {
            hadInput = hasInput;
            if (l != null) {
                l.onInputStateChanged(hasInput);
            }
        }
        float[] pitch = hasInput ? findPitch(frame) : null;
        // onset is true only for the first pitched frame after a frame without pitch, and silent
        // frames count as frames without pitch.
        boolean onset = pitch != null && !hadPitch;
        hadPitch = pitch != null;
        if (pitch == null || l == null) {
            return;
        }
        float frequency = pitch[0];
        // Converts frequency to a MIDI note at A4 = 440 Hz, with 12 semitones per doubling,
        // rounded. For 261.6 Hz the log term is about -9.0, so 69 - 9 = 60, which is C4.
        int midi = Math.round((float) (69 + 12 * Math.log(frequency / 440.0) / Math.log(2)));
        // periodic is always true at this point. probablyPitched needs a clarity above 0.9,
        // meaning a normalised difference under 0.1.
        l.onPitchDetected(onset, true, pitch[1] > 0.9f, midi, NoteNames.getNoteName(midi), frequency, dbfs);
    }

    /**
     * Returns {frequency, clarity}, or null when the frame has no clear period. Clarity is 1 for
     * a perfectly periodic frame.
     */
    public static float[] findPitch(short[] frame) {
        // diff[lag] is the summed squared difference between the frame's first WINDOW samples and
        // the samples lag positions later. diff[0] stays 0.
        float[] diff = new float[WINDOW];
        for (int lag = 1; lag < WINDOW; lag++) {
            double d = 0;
            for (int i = 0; i < WINDOW; i++) {
                double delta = frame[i] - frame[i + lag];
                d += delta * delta;
            }
            diff[lag] = (float) d;
        }
        // cumulative mean normalised difference
        float[] cmnd = new float[WINDOW];
        cmnd[0] = 1;
        double running = 0;
        for (int lag = 1; lag < WINDOW; lag++) {
            running += diff[lag];
            // Each difference is divided by the mean of all differences up to that lag, so cmnd
            // starts near 1 and dips toward 0 at the period. When all sums so far are 0, the value
            // is 1.
            cmnd[lag] = running == 0 ? 1 : (float) (diff[lag] * lag / running);
        }
        int lag = MIN_LAG;
        // Scanning starts at MIN_LAG and stops at the first lag under THRESHOLD. Taking the first
        // such lag favours the fundamental over its multiples, which dip as well.
        while (lag < WINDOW - 1 && cmnd[lag] >= THRESHOLD) {
            lag++;
        }
        // No lag under the threshold before the last index means the frame has no clear period.
        // The last index is excluded so that lag + 1 stays inside diff below.
        if (lag >= WINDOW - 1) {
            return null;
        }
        // Starting from the first lag under the threshold, the loop walks down to the bottom of
        // that dip.
        while (lag + 1 < WINDOW - 1 && cmnd[lag + 1] < cmnd[lag]) {
            lag++;
        }
        // parabola through the difference around the minimum, for a lag between samples
        float a = diff[lag - 1], b = diff[lag], c = diff[lag + 1];
        float denominator = a - 2 * b + c;
        // The vertex of a parabola through the three differences gives a fractional lag. With a =
        // 4, b = 1 and c = 2, the offset is (4 - 2) / (2 * 4) = 0.25, so lag 100 becomes 100.25
        // and 44100 / 100.25 ≈ 439.9 Hz. A flat or downward curve keeps the whole lag.
        float exactLag = denominator > 0 ? lag + (a - c) / (2 * denominator) : lag;
        return new float[]{SAMPLE_RATE / exactLag, 1 - cmnd[lag]};
    }
}
