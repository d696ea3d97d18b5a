/*
 * Exposes the app's raw sound resource ids under their own names; MetronomeManager loads six of
 * them into its SoundPool through these constants.
 */
package sdk.metronome.core.base;

import com.garvorio.peace.R;

/** Sound ids of the metronome. */
public final class RawIds {
    public static final int tock = R.raw.tock;
    public static final int wood_high = R.raw.wood_high;
    public static final int wood_low = R.raw.wood_low;
    public static final int beep_high = R.raw.beep_high;
    public static final int beep_low = R.raw.beep_low;
    public static final int drum_kick = R.raw.drum_kick;
    public static final int drum_hat = R.raw.drum_hat;
}
