/*
 * Gives the metronome code the app's view ids under the same names, each constant holding the
 * value of the matching R.id field, so lookups can go through this one class.
 */
package sdk.metronome.core.base;

import com.garvorio.peace.R;

/** View ids of the metronome. */
public final class ViewIds {
    /**
     * Each right-hand name must match an id declared in the resources, so a renamed view id has to
     * be renamed here too or this class no longer compiles.
     */
    public static final int beatInfoLayout = R.id.beatInfoLayout;
    public static final int beat_bpm_et = R.id.beat_bpm_et;
    public static final int beatsLayout = R.id.beatsLayout;
    public static final int beatsTv = R.id.beatsTv;
    public static final int cancelBtn = R.id.cancelBtn;
    public static final int changeBpmView = R.id.changeBpmView;
    public static final int flowLayout = R.id.flowLayout;
    public static final int listView = R.id.listView;
    public static final int mainBeatsLayout = R.id.mainBeatsLayout;
    public static final int metoSoundEffectNameTv = R.id.metoSoundEffectNameTv;
    public static final int resetBtn = R.id.resetBtn;
    public static final int rhythmIcon = R.id.rhythmIcon;
    public static final int rhythmSelectLayout = R.id.rhythmSelectLayout;
    public static final int rotate = R.id.rotate;
    public static final int sanjiaoIcon = R.id.sanjiaoIcon;
    public static final int scrollView = R.id.scrollView;
    public static final int settingBtn = R.id.settingBtn;
    public static final int soundEffectNameTv = R.id.soundEffectNameTv;
    public static final int soundEffectSelectLayout = R.id.soundEffectSelectLayout;
    public static final int soundTv = R.id.soundTv;
    public static final int startBtn = R.id.startBtn;
    public static final int statStopIcon = R.id.statStopIcon;
    public static final int title = R.id.title;
    public static final int titleTv = R.id.titleTv;
    public static final int toolbar = R.id.toolbar;
    public static final int tv = R.id.tv;
}
