/*
 * Feeds synthetic tones from ToneSource through Robolectric's audio record shadow into the shared
 * AudioListener, and checks its pitch readings, onset flags and input state. Each PitchListener
 * callback pushes into a blocking queue, and the test thread polls those queues with five-second
 * timeouts, so a missing callback fails rather than hangs.
 */
package app.tuner.sdk.core.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garvorio.peace.ToneSource;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.tuner.sdk.core.model.Tuning;

@RunWith(RobolectricTestRunner.class)
public class AudioListenerTest {

    /**
     * A singleton shared by every test, so tearDown stops it and clears the audio source before
     * the next test.
     */
    private final AudioListener listener = AudioListener.getInstance(RuntimeEnvironment.getApplication());
    private final BlockingQueue<Float> readings = new LinkedBlockingQueue<>();
    private final BlockingQueue<Boolean> onsets = new LinkedBlockingQueue<>();
    private final BlockingQueue<Boolean> inputStates = new LinkedBlockingQueue<>();

    @After
    public void tearDown() {
        listener.stop();
        ShadowAudioRecord.clearSource();
    }

    private void listen(ToneSource source) {
        listener.setListener(new PitchListener() {
            @Override
            public void onPitchDetected(boolean pitched, boolean periodic, boolean probablyPitched, int midiNote, String note, float frequency, float dbfs) {
                readings.add(frequency);
                onsets.add(pitched);
            }

            @Override
            public void onListeningChanged(boolean listeningNow) {
            }

            @Override
            public void onSignalChanged(Tuning info) {
            }

            @Override
            public void onInputStateChanged(boolean hasInput) {
                inputStates.add(hasInput);
            }
        });
        // The listener is set before start so no early callback is missed.
        listener.start();
    }

    /** The reading of a frame that holds only the new tone. */
    private float readingAfterChange() throws InterruptedException {
        readings.clear();
        // Two readings are skipped because their frames may still hold the previous tone.
        for (int i = 0; i < 2; i++) {
            readings.poll(5, TimeUnit.SECONDS);
        }
        return readings.poll(5, TimeUnit.SECONDS);
    }

    @Test
    public void steadyTonesFromB0ToE6AreMeasuredWithinFiveCents() throws InterruptedException {
        ToneSource source = ToneSource.play(30.87);
        listen(source);
        for (double hz : new double[]{30.87, 41.2, 82.41, 196.0, 440.0, 659.26, 1318.51}) {
            source.setHz(hz);
            // The error in cents is 1200 times log2 of the ratio; a reading of 441 Hz for 440 Hz
            // is about 3.9 cents, inside the 5-cent tolerance.
            double cents = 1200 * Math.log(readingAfterChange() / hz) / Math.log(2);
            assertEquals(hz + " Hz", 0, cents, 5);
        }
    }

    @Test
    public void aNoteAfterSilenceIsMarkedAsItsStart() throws InterruptedException {
        ToneSource source = ToneSource.play(0);
        listen(source);
        source.setHz(220);
        assertTrue(inputStates.poll(5, TimeUnit.SECONDS));
        assertTrue(onsets.poll(5, TimeUnit.SECONDS));
        // Only the first reading of a note carries the onset flag; the next one does not.
        assertFalse(onsets.poll(5, TimeUnit.SECONDS));
        source.setHz(0);
        assertFalse(inputStates.poll(5, TimeUnit.SECONDS));
        // Clears flags left from the first note so the next poll sees the new note's first
        // reading.
        onsets.clear();
        source.setHz(330);
        assertTrue(inputStates.poll(5, TimeUnit.SECONDS));
        assertTrue(onsets.poll(5, TimeUnit.SECONDS));
    }
}
