/*
 * Gives the metronome code the app's layout resource ids under the same names; each constant holds
 * the value of the matching R.layout field.
 */
package sdk.metronome.core.base;

import com.garvorio.peace.R;

/** Layout ids of the metronome. */
public final class LayoutIds {
    public static final int metro_metronome_view = R.layout.metro_metronome_view;
    public static final int metro_beat_info = R.layout.metro_beat_info;
    public static final int metro_sound_setting = R.layout.metro_sound_setting;
    public static final int metro_sound_setting_list_item = R.layout.metro_sound_setting_list_item;
    public static final int metro_sound_item = R.layout.metro_sound_item;
}
