/*
 * Drives the metronome screen through its real views and dialogs, reached from the start screen,
 * and checks both the view and the shared MetronomeManager. Each test opens the screen, then
 * changes tempo, beats, sounds and rhythm by clicks, touches or dialog picks. Playback is followed
 * by advancing the main looper's clock one beat at a time and by reading which resources the
 * shadowed SoundPool has played. The manager is one instance for the whole application, so each
 * test stops it afterwards and the last test proves that settings outlive a destroyed screen.
 */
package com.garvorio.peace.metrosdk.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvorio.peace.MetronomeActivity;
import com.garvorio.peace.R;
import com.garvorio.peace.Screens;
import com.garvorio.peace.metrosdk.dialog.MetronomeBeatSettingDialog;
import com.garvorio.peace.metrosdk.dialog.MetronomeBpmSettingDialog;
import com.garvorio.peace.metrosdk.dialog.MetronomeListDialog;
import com.garvorio.peace.metrosdk.dialog.MetronomeRhythmSeleteDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.res.drawable.DrawableIds;
import sdk.metronome.core.base.RawIds;
import sdk.metronome.core.base.manager.MetronomeManager;

@RunWith(RobolectricTestRunner.class)
public class MetronomeViewTest {

    /**
     * The manager is taken from the same application the screen runs in, so asserts on it see what
     * the view's clicks changed.
     */
    private final MetronomeManager metronome = MetronomeManager.getInstance(RuntimeEnvironment.getApplication());
    private ActivityController<MetronomeActivity> controller;

    private MetronomeView open() {
        // App id "104" with the microphone not granted; the metronome is reached through its
        // start-screen button rather than launched directly.
        controller = Screens.open("104", false, R.id.metronomeBtn, MetronomeActivity.class);
        // The MetronomeView is the only content child the test relies on, taken as child 0 of the
        // activity's content frame.
        return (MetronomeView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
    }

    @After
    public void tearDown() {
        // Stopped after each test so a running metronome does not keep playing into the next one.
        metronome.stop();
    }

    private static int drawableOf(ImageView view) {
        // Compares drawables by the resource id Robolectric recorded when creating them, which is
        // what the DrawableIds constants are checked against.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static int backgroundOf(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * A beat counts as playing when its cell's info layout carries the playing background; index 0
     * is the first beat of the bar.
     */
    private static boolean playing(MetronomeView view, int beat) {
        View cell = view.mainBeatsLayout.getChildAt(beat).findViewById(R.id.beatInfoLayout);
        return backgroundOf(cell) == DrawableIds.metro_beat_info_playing_bg;
    }

    private ShadowSoundPool sounds() {
        // Playbacks are read from the manager's SoundPool, where the beat clicks go.
        return shadowOf(metronome.soundPool);
    }

    /** Lets the metronome's clock run on by one beat at the current tempo. */
    private void nextBeat() {
        // Integer milliseconds per beat: at the default 100 BPM this is 60000 / 100 = 600 ms, and
        // at 72 BPM it is 833 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60000 / metronome.getSettings().getBpm()));
    }

    @Test
    public void startPlaysEachBeatInTurnAndStopEndsIt() {
        MetronomeView view = open();
        view.startBtn.performClick();
        assertTrue(metronome.isPlaying());
        assertEquals(DrawableIds.metro_play_white, drawableOf(view.statusIcon));
        // The first beat is highlighted and uses the high wood sound; the low one must not have
        // played yet, so accents differ by position in the bar.
        Screens.waitFor(() -> playing(view, 0));
        assertTrue(sounds().wasResourcePlayed(RawIds.wood_high));
        assertFalse(sounds().wasResourcePlayed(RawIds.wood_low));
        nextBeat();
        // After one beat of clock time the highlight moves to the second cell and leaves the
        // first.
        Screens.waitFor(() -> playing(view, 1) && !playing(view, 0));
        assertTrue(sounds().wasResourcePlayed(RawIds.wood_low));
        view.startBtn.performClick();
        assertFalse(metronome.isPlaying());
        assertEquals(DrawableIds.metro_stop_white, drawableOf(view.statusIcon));
    }

    @Test
    public void beatsPlayInBarOrderAndWrap() {
        MetronomeView view = open();
        // Three beats per bar, set straight on the manager rather than through the dialog.
        metronome.setBeats(3);
        view.startBtn.performClick();
        // Five beats span more than one bar of three, so the highlight must go back to cell 0
        // after cell 2.
        for (int beat : new int[]{0, 1, 2, 0, 1}) {
            Screens.waitFor(() -> playing(view, beat));
            nextBeat();
        }
    }

    /**
     * Takes x, y pairs: the first pair is a down, the last an up, and any pairs between are moves.
     * A single pair sends only a down.
     */
    private void drag(RotateControlView dial, float... points) {
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < points.length / 2; i++) {
            int action = i == 0 ? actions[0] : i == points.length / 2 - 1 ? actions[2] : actions[1];
            Screens.touch(controller.get(), dial, action, points[2 * i], points[2 * i + 1]);
        }
    }

    @Test
    public void draggingTheDialChangesTheBpmAndPlaybackResumes() {
        MetronomeView view = open();
        view.startBtn.performClick();
        RotateControlView dial = view.rotateControl;
        float w = dial.getWidth(), h = dial.getHeight();
        // a quarter turn clockwise from the top: value 180 + 90
        drag(dial, w / 2, 0, w * 0.85f, h * 0.15f, w, h / 2, w, h / 2);
        // Dial value 270 maps to 270 / 3 + 40 = 130 BPM, the inverse of the (bpm - 40) * 3 rule
        // checked in the typed-BPM test.
        assertEquals("130", view.bpmTv.getText().toString());
        assertEquals(130, metronome.getSettings().getBpm());
        // The dial's own SoundPool plays the tock while it turns, separate from the metronome's
        // beat sounds.
        assertTrue(shadowOf(view.soundPool).wasResourcePlayed(RawIds.tock));
        // Playback that was running before the drag is running again after it.
        assertTrue(metronome.isPlaying());
        // stopped after the drag, a typed BPM leaves it stopped
        view.startBtn.performClick();
        view.changeBpmView.performClick();
        MetronomeBpmSettingDialog dialog = (MetronomeBpmSettingDialog) ShadowDialog.getLatestDialog();
        dialog.bpmEt.setText("90");
        dialog.okBtn.performClick();
        assertEquals(90, metronome.getSettings().getBpm());
        assertFalse(metronome.isPlaying());
    }

    @Test
    public void typedBpmIsAppliedAndTheDialFollows() {
        MetronomeView view = open();
        view.changeBpmView.performClick();
        MetronomeBpmSettingDialog dialog = (MetronomeBpmSettingDialog) ShadowDialog.getLatestDialog();
        dialog.bpmEt.setText("150");
        dialog.okBtn.performClick();
        assertEquals("150", view.bpmTv.getText().toString());
        assertEquals(150, metronome.getSettings().getBpm());
        // 150 BPM puts the dial at (150 - 40) * 3 = 330.
        assertEquals((150 - 40) * 3, view.rotateControl.value);
    }

    private void choose(View button, int position) {
        button.performClick();
        MetronomeListDialog dialog = (MetronomeListDialog) ShadowDialog.getLatestDialog();
        // Picks a list row by position; for the beats list, position p gives p + 2 beats, as
        // positions 4 and 1 give 6 and 3 beats in these tests.
        shadowOf(dialog.listView).performItemClick(position);
    }

    private String soundsOf(MetronomeView view, int beat) {
        // The sound name shown inside one beat's cell.
        return ((TextView) view.mainBeatsLayout.getChildAt(beat).findViewById(R.id.soundTv)).getText().toString();
    }

    @Test
    public void choosingBeatsRedrawsTheCells() {
        MetronomeView view = open();
        // Position 4 gives six beats, so six cells are drawn, and the extra sixth cell takes the
        // low variant of the sound.
        choose(view.beatsLayout, 4);
        assertEquals(6, view.mainBeatsLayout.getChildCount());
        assertEquals("节拍 6", view.beatsTv.getText().toString());
        assertEquals("木鱼低", soundsOf(view, 5));
    }

    @Test
    public void choosingASoundGroupChangesEveryBeat() {
        MetronomeView view = open();
        // Position 2 picks the third sound group; the first and fourth cells then show different
        // sounds of that group.
        choose(view.soundLayout, 2);
        assertEquals("鼓", view.soundNameTv.getText().toString());
        assertEquals("底鼓", soundsOf(view, 0));
        assertEquals("踩镲", soundsOf(view, 3));
    }

    @Test
    public void choosingARhythmSubdividesEveryBeat() {
        MetronomeView view = open();
        view.rhythmLayout.performClick();
        ((MetronomeRhythmSeleteDialog) ShadowDialog.getLatestDialog()).choices.getChildAt(2).performClick();
        assertEquals(DrawableIds.xifen4_3, drawableOf(view.rhythmIcon));
        assertEquals(DrawableIds.xifen4_3_white, drawableOf((ImageView) view.mainBeatsLayout.getChildAt(1).findViewById(R.id.rhythmIcon)));
        view.startBtn.performClick();
        Screens.waitFor(() -> playing(view, 0));
        nextBeat();
        Screens.waitFor(() -> playing(view, 1));
        // a triplet: the first beat and its two further clicks, then the second beat
        assertEquals(3, sounds().getResourcePlaybacks(RawIds.wood_high).size());
        assertEquals(1, sounds().getResourcePlaybacks(RawIds.wood_low).size());
    }

    @Test
    public void oneBeatsTypeAndSoundAreEditedAndHeard() {
        MetronomeView view = open();
        // Tapping the second beat's cell moves the pointer marker to it and opens that beat's own
        // settings dialog.
        view.mainBeatsLayout.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, view.sanjiaoIcons.get(1).getVisibility());
        assertEquals(View.INVISIBLE, view.sanjiaoIcons.get(0).getVisibility());
        MetronomeBeatSettingDialog dialog = (MetronomeBeatSettingDialog) ShadowDialog.getLatestDialog();
        // Type 3 is stored on beat 1 of the first beat group and redraws that cell's icon with the
        // matching subdivision.
        dialog.typeChoices.getChildAt(3).performClick();
        assertEquals(3, metronome.getSettings().getBeatGroups().get(0).getBeats().get(1).getType());
        assertEquals(DrawableIds.xifen4_4_white, drawableOf((ImageView) view.mainBeatsLayout.getChildAt(1).findViewById(R.id.rhythmIcon)));
        dialog.soundViews.get(0).performClick();
        // The sound picker is found by the text of one option in the newest dialog's window, since
        // the test holds no field for it.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        picker.findViewsWithText(found, "底鼓", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // The chosen option is disabled once picked, the cell and the dialog's label show it, and
        // it is played once as a preview.
        assertFalse(found.get(0).isEnabled());
        assertEquals("底鼓", soundsOf(view, 1));
        assertEquals("音色：底鼓", dialog.soundViews.get(0).getText().toString());
        assertTrue(sounds().wasResourcePlayed(RawIds.drum_kick));
    }

    @Test
    public void resetAfterConfirmingRestoresTheDefaults() {
        MetronomeView view = open();
        // Four settings are moved away from their defaults first so the reset has something to
        // undo on each one.
        metronome.setBpm(180);
        metronome.setBeats(7);
        metronome.setSound(metronome.getSounds().get(1));
        metronome.setRhythm(metronome.getRhythms().get(3));
        view.resetBtn.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the confirm button posts, including the toast checked next.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("重置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("100", view.bpmTv.getText().toString());
        // Defaults after reset: 100 BPM, so the dial is at (100 - 40) * 3 = 180, four beats and
        // the first rhythm icon.
        assertEquals((100 - 40) * 3, view.rotateControl.value);
        assertEquals(4, view.mainBeatsLayout.getChildCount());
        assertEquals("木鱼", view.soundNameTv.getText().toString());
        assertEquals("木鱼高", soundsOf(view, 0));
        assertEquals(DrawableIds.xifen4_1, drawableOf(view.rhythmIcon));
    }

    @Test
    public void settingsAreSavedForTheNextStart() {
        MetronomeView view = open();
        view.changeBpmView.performClick();
        MetronomeBpmSettingDialog dialog = (MetronomeBpmSettingDialog) ShadowDialog.getLatestDialog();
        dialog.bpmEt.setText("72");
        dialog.okBtn.performClick();
        choose(view.beatsLayout, 1);
        choose(view.soundLayout, 1);
        view.rhythmLayout.performClick();
        ((MetronomeRhythmSeleteDialog) ShadowDialog.getLatestDialog()).choices.getChildAt(1).performClick();
        // Destroying the screen and opening a new one shows that the values survive a new activity
        // and are not only held by the old view.
        controller.pause().stop().destroy();

        MetronomeView next = open();
        assertEquals("72", next.bpmTv.getText().toString());
        assertEquals("节拍 3", next.beatsTv.getText().toString());
        assertEquals("电子", next.soundNameTv.getText().toString());
        // Beats position 1 gave three cells, so cell 2 is the last beat and shows the sound
        // group's low variant.
        assertEquals("电子低", soundsOf(next, 2));
        assertEquals(DrawableIds.xifen4_2, drawableOf(next.rhythmIcon));
    }
}
