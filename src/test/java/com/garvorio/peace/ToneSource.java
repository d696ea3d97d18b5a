package com.garvorio.peace;

import android.media.AudioRecord;

import org.robolectric.shadows.ShadowAudioRecord;

/**
 * What the microphone hears in a run: a steady tone with one overtone (silence at 0 Hz), at the
 * listener's sample rate. A read waits a little, as a microphone does.
 */
public class ToneSource implements ShadowAudioRecord.AudioRecordSourceProvider {
    private volatile double hz;

    public ToneSource(double hz) {
        this.hz = hz;
    }

    public static ToneSource play(double hz) {
        ToneSource source = new ToneSource(hz);
        ShadowAudioRecord.setSourceProvider(source);
        return source;
    }

    public void setHz(double hz) {
        this.hz = hz;
    }

    @Override
    public ShadowAudioRecord.AudioRecordSource get(AudioRecord record) {
        return new ShadowAudioRecord.AudioRecordSource() {
            double phase;

            @Override
            public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(2);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                for (int i = 0; i < size; i++) {
                    buffer[offset + i] = (short) (8000 * Math.sin(phase) + 2000 * Math.sin(2 * phase));
                    phase += 2 * Math.PI * hz / record.getSampleRate();
                }
                return size;
            }
        };
    }
}
