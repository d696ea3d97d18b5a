package com.garvorio.peace;

import org.robolectric.shadows.ShadowAudioTrack;

/**
 * What the app plays in a run, read from the zero crossings of its PCM (twice a period of a
 * tone): their count, and the frequency that their span gives, each crossing placed between its
 * two samples.
 */
public class Speaker {
    private int crossings;
    private long samples;
    private double firstCrossing;
    private double lastCrossing;
    private int sampleRate;

    public static Speaker listen() {
        Speaker speaker = new Speaker();
        ShadowAudioTrack.addAudioDataListener((track, pcm, format) -> speaker.hear(pcm, format.getSampleRate()));
        return speaker;
    }

    public synchronized int crossings() {
        return crossings;
    }

    public synchronized double hz() {
        return (crossings - 1) / 2.0 * sampleRate / (lastCrossing - firstCrossing);
    }

    private synchronized void hear(byte[] pcm, int rate) {
        sampleRate = rate;
        short previous = 0;
        long previousAt = 0;
        for (int i = 0; i + 1 < pcm.length; i += 2, samples++) {
            short s = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
            if (s != 0 && previous != 0 && (s > 0) != (previous > 0)) {
                double at = previousAt + (samples - previousAt) * previous / (double) (previous - s);
                if (crossings++ == 0) {
                    firstCrossing = at;
                }
                lastCrossing = at;
            }
            if (s != 0) {
                previous = s;
                previousAt = samples;
            }
        }
    }
}
