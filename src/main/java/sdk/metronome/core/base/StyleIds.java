package sdk.metronome.core.base;

import com.garvorio.peace.R;

/** Style ids of the metronome. */
public final class StyleIds {
    public static final int Theme_Dialog_From_Bottom = R.style.Theme_Dialog_From_Bottom;
}
