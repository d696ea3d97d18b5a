package com.garvorio.peace;

import org.robolectric.shadows.ShadowAudioTrack;

import java.util.concurrent.atomic.AtomicInteger;

/** What the app plays in a run, counted as zero crossings of its PCM: twice a period of a tone. */
public class Speaker {
    private final AtomicInteger crossings = new AtomicInteger();

    public static Speaker listen() {
        Speaker speaker = new Speaker();
        ShadowAudioTrack.addAudioDataListener((track, pcm, format) -> speaker.crossings.addAndGet(zeroCrossings(pcm)));
        return speaker;
    }

    public int crossings() {
        return crossings.get();
    }

    private static int zeroCrossings(byte[] pcm) {
        int count = 0;
        short previous = 0;
        for (int i = 0; i + 1 < pcm.length; i += 2) {
            short s = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
            if (s != 0 && previous != 0 && (s > 0) != (previous > 0)) {
                count++;
            }
            if (s != 0) {
                previous = s;
            }
        }
        return count;
    }
}
