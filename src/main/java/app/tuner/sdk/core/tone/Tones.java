package app.tuner.sdk.core.tone;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

/**
 * Equal-tempered pitches and sine tones.
 */
public class Tones {
    public static final int SAMPLE_RATE = 44100;

    /** The frequency of a MIDI note when A4 (69) is a4 Hz. */
    public static double frequencyOf(float a4, int midi) {
        return a4 * Math.pow(2, (midi - 69) / 12.0);
    }

    /** Plays a sine tone of hz for ms milliseconds on its own thread. */
    public static void playTone(final double hz, final int ms) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] pcm = sine(hz, ms);
                AudioTrack track = new AudioTrack.Builder()
                        .setAudioAttributes(new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
                        .setAudioFormat(new AudioFormat.Builder()
                                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                                .setSampleRate(SAMPLE_RATE)
                                .setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build())
                        .setTransferMode(AudioTrack.MODE_STREAM)
                        .setBufferSizeInBytes(8192)
                        .build();
                track.play();
                track.write(pcm, 0, pcm.length);
                track.stop();
                track.release();
            }
        }, "Tone").start();
    }

    /** 16-bit little-endian PCM, faded in and out over 10 ms so that it does not click. */
    static byte[] sine(double hz, int ms) {
        int count = SAMPLE_RATE * ms / 1000;
        int fade = SAMPLE_RATE / 100;
        byte[] pcm = new byte[count * 2];
        for (int i = 0; i < count; i++) {
            double gain = Math.min(1, Math.min(i, count - 1 - i) / (double) fade);
            short s = (short) (Math.sin(2 * Math.PI * hz * i / SAMPLE_RATE) * 12000 * gain);
            pcm[2 * i] = (byte) s;
            pcm[2 * i + 1] = (byte) (s >> 8);
        }
        return pcm;
    }
}
