/*
 * Drives the tuner dashboard screen with a synthetic microphone tone and a listener on played
 * audio, checking what it shows and plays. Each test registers a Speaker and opens the gauge or
 * band screen from the start screen, usually after ToneSource has fixed the frequency the
 * microphone hears. Then it waits, with real sleeps and looper idling, until the screen has caught
 * up with the readings. The AudioListener is shared by the whole application, so each test stops
 * it and clears the recording source afterwards. Some tests instead call the view's indicator
 * method or NoteNames directly to pin down the counting and naming rules.
 */
package com.garvorio.peace.tunersdk.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvorio.peace.DashboardActivity;
import com.garvorio.peace.MainActivity;
import com.garvorio.peace.R;
import com.garvorio.peace.Screens;
import com.garvorio.peace.Speaker;
import com.garvorio.peace.ToneSource;
import com.garvorio.peace.tunersdk.dialog.A4SettingDialog;
import com.garvorio.peace.tunersdk.dialog.SelectNoteModeDialogNew;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.res.ImageRes;
import app.res.ResourceIds;
import app.tuner.sdk.core.audio.AudioListener;
import app.tuner.sdk.core.audio.PresetManager;
import app.tuner.sdk.core.sound.NoteNames;
import d.d.a.u;

@RunWith(RobolectricTestRunner.class)
public class TunerDashboardControllViewTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private Speaker speaker;
    private ActivityController<DashboardActivity> controller;

    private TunerDashboardControllView open(int button, boolean micAllowed) {
        // The speaker is registered before the screen opens, so every PCM buffer the screen plays
        // is counted from its first sample.
        speaker = Speaker.listen();
        controller = Screens.open("104", micAllowed, button, DashboardActivity.class);
        return controller.get().findViewById(R.id.dashboard);
    }

    @After
    public void tearDown() {
        // The listener and the recording source belong to the application, not the screen, so both
        // are reset here or the next test would read this test's tone.
        AudioListener.getInstance(app).stop();
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void gaugeNamesTheNoteAndTurnsThePointerToItsCents() {
        ToneSource.play(445);
        final TunerDashboardControllView view = open(R.id.gaugeBtn, true);
        Screens.waitFor(() -> "A4".equals(view.tvNote.getText().toString()));
        assertEquals("A", view.tvBigNoteName.getText().toString());
        // 445 Hz over a 440 Hz target is about 1200 · log2(445 / 440) ≈ 19.6 cents, shown as 19¢.
        assertEquals("445.0", view.tvCurrentPitch.getText().toString());
        assertEquals("440.0", view.tvTargetPitch.getText().toString());
        assertEquals("19¢", view.tvCent.getText().toString());
        assertEquals(View.GONE, view.listenTv.getVisibility());
        // 400 ms of looper time lets the pointer animation settle before its angle is compared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // The expected angle is taken for the reading shifted by 50 cents, with half a degree of
        // slack for the measured pitch.
        assertEquals(view.dashboardView.angleForCents(19.1f + 50), view.dashboardView.pointerAngle, 0.5);
    }

    @Test
    public void threeReadingsInTuneTurnTheNoteGreen() {
        ToneSource.play(441);
        final TunerDashboardControllView view = open(R.id.gaugeBtn, true);
        // 441 Hz is only about 4 cents sharp, so readings keep counting as in tune until three in
        // a row make the note green.
        Screens.waitFor(() -> view.inTuneCount >= 3);
        assertEquals(View.VISIBLE, view.rightIcon.getVisibility());
        assertEquals(Color.BLACK, view.tvBigNoteName.getCurrentTextColor());
        assertEquals(ImageRes.tuner_dashboard_bignote_green_bg, shadowOf(view.bigNoteLayout.getBackground()).getCreatedFromResId());
    }

    @Test
    public void silenceEmptiesTheBar() {
        ToneSource.play(0);
        final TunerDashboardControllView view = open(R.id.gaugeBtn, true);
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.progressView.getLayoutParams();
        // The bar is set to a non-zero weight by hand so that silence has something to empty.
        params.weight = 40;
        view.progressView.setLayoutParams(params);
        Screens.waitFor(() -> params.weight == 0);
    }

    @Test
    public void aMissBetweenHitsStartsTheCountAgain() {
        TunerDashboardControllView view = open(R.id.gaugeBtn, true);
        // 2 and -3 count as hits, 25 is a miss that resets the count, and 1 and 4 count again,
        // leaving 2, one short of the green state.
        view.updateTuneIndicator(2);
        view.updateTuneIndicator(-3);
        view.updateTuneIndicator(25);
        view.updateTuneIndicator(1);
        view.updateTuneIndicator(4);
        assertEquals(2, view.inTuneCount);
        assertEquals(View.GONE, view.rightIcon.getVisibility());
        assertEquals(Color.WHITE, view.tvBigNoteName.getCurrentTextColor());
    }

    @Test
    public void bandDrawsTheReadingsAsATrace() {
        ToneSource.play(445);
        final TunerDashboardControllView view = open(R.id.bandBtn, true);
        // More than two readings are needed before the last cent value of the trace is checked.
        Screens.waitFor(() -> view.surfaceView.pitchHistory.size() > 2);
        // The band screen hides the gauge layout and shows the reading in the trace's pointer
        // label instead.
        assertEquals(View.GONE, view.findViewById(ResourceIds.dashboardLayout).getVisibility());
        assertEquals(19.1, view.surfaceView.getLastCent(), 0.5);
        assertEquals("19", ((TextView) view.findViewById(ResourceIds.pointerTv)).getText().toString());
        assertEquals("A4", view.tvNote.getText().toString());
    }

    @Test
    public void newA4MovesTheLabelAndTheKeysAndTheNearestKeyFollows() {
        ToneSource.play(445);
        final TunerDashboardControllView view = open(R.id.gaugeBtn, true);
        view.tvA4.performClick();
        A4SettingDialog dialog = (A4SettingDialog) ShadowDialog.getLatestDialog();
        dialog.a4Et.setText("442");
        dialog.okBtn.performClick();
        assertEquals("A4=442.0Hz", view.tvA4.getText().toString());
        // Index 48 is the A4 key and index 39 the key at 261.63 Hz under 440; every key scales by
        // 442 / 440.
        assertEquals(442, view.keyFrequencies[48], 0.001);
        assertEquals(261.63 * 442 / 440, view.keyFrequencies[39], 0.01);
        Screens.waitFor(() -> "442.0".equals(view.tvTargetPitch.getText().toString()));
        // Against 442 Hz the same 445 Hz tone is about 1200 · log2(445 / 442) ≈ 11.7 cents, shown
        // as 11¢.
        assertEquals("11¢", view.tvCent.getText().toString());
    }

    @Test
    public void soundButtonPlaysTheTypedHzForFourSeconds() {
        TunerDashboardControllView view = open(R.id.gaugeBtn, true);
        view.hzTv.setText("330");
        view.soundBtn.performClick();
        Screens.waitFor(() -> speaker.crossings() > 0);
        // Two zero crossings per period: 330 Hz for four seconds gives 2 · 330 · 4 = 2640, give or
        // take 4 for the edges.
        assertEquals(2 * 330 * 4, speaker.crossings(), 4);
    }

    @Test
    public void emptyOrNonNumberHzPlaysNothing() {
        TunerDashboardControllView view = open(R.id.gaugeBtn, true);
        // The first click has an empty field and the second a non-number; the count below matches
        // only the 220 Hz click, so neither of the first two played anything.
        view.soundBtn.performClick();
        view.hzTv.setText("la");
        view.soundBtn.performClick();
        view.hzTv.setText("220");
        view.soundBtn.performClick();
        Screens.waitFor(() -> speaker.crossings() > 0);
        assertEquals(2 * 220 * 4, speaker.crossings(), 4);
    }

    @Test
    public void numberedModeNamesNotesFromTheChosenKey() {
        ToneSource.play(440);
        final TunerDashboardControllView view = open(R.id.gaugeBtn, true);
        assertEquals("显示音名", view.noteModeTv.getText().toString());
        view.noteModeTv.performClick();
        ((SelectNoteModeDialogNew) ShadowDialog.getLatestDialog()).itemViews.get(2).performClick();
        assertEquals("显示123/D调", view.noteModeTv.getText().toString());
        assertEquals(View.VISIBLE, view.noteNameView.getVisibility());
        // With D as the tonic, the 440 Hz A is the fifth degree, named 5 in the tonic's own
        // octave.
        Screens.waitFor(() -> "5".equals(view.noteNameView.name));
        assertEquals(0, view.noteNameView.octave);
    }

    @Test
    public void numberedNamesCountOctavesFromTheTonic() {
        // With the second argument 0, 60 reads as 1 in octave 0 and one step below, 59, as 7 an
        // octave down; with 2, 74 reads as 1 an octave up.
        assertEquals("1,0", String.join(",", NoteNames.describe(60, 0)));
        assertEquals("7,-1", String.join(",", NoteNames.describe(59, 0)));
        assertEquals("#4,1", String.join(",", NoteNames.describe(78, 0)));
        assertEquals("1,1", String.join(",", NoteNames.describe(74, 2)));
        assertEquals("5,-1", String.join(",", NoteNames.describe(58, 3)));
    }

    @Test
    public void tuningForkSoundsTheNoteAtTheCurrentA4() {
        TunerDashboardControllView view = open(R.id.gaugeBtn, true);
        view.tvA4.performClick();
        A4SettingDialog a4Dialog = (A4SettingDialog) ShadowDialog.getLatestDialog();
        a4Dialog.a4Et.setText("432");
        a4Dialog.okBtn.performClick();
        view.tuningForkBtn.performClick();
        ((SelectNoteModeDialogNew) ShadowDialog.getLatestDialog()).itemViews.get(9).performClick();
        Screens.waitFor(() -> speaker.crossings() > 0);
        assertEquals(2 * 432 * 2, speaker.crossings(), 4);
    }

    @Test
    public void aClosedScreenHearsNoMoreAndDoesNotListenWhenTheAppComesBack() throws InterruptedException {
        TunerDashboardControllView view = open(R.id.gaugeBtn, true);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.progressView.getLayoutParams();
        // The screen is destroyed before A4 changes, so the old view must not pick up the new
        // value.
        controller.pause().stop().destroy();
        params.weight = 40;
        PresetManager.getInstance(app).setA4Frequency(442);
        // Starting MainActivity brings the app back to the foreground; the 700 ms sleep then gives
        // any restarted listener time to act before the checks.
        Robolectric.buildActivity(MainActivity.class).setup();
        Thread.sleep(700);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("A4=440.0Hz", view.tvA4.getText().toString());
        // The weight set after destroying stays 40, so no reading reached the old bar.
        assertEquals(40, params.weight, 0);
        assertFalse(AudioListener.getInstance(app).isRunning());
    }

    @Test
    public void withoutTheMicrophoneGrantingStartsListening() {
        TunerDashboardControllView view = open(R.id.gaugeBtn, false);
        assertEquals(View.VISIBLE, view.noPermissionView.getVisibility());
        view.goPermissionBtn.performClick();
        // The permission is granted in the shadow before the result is delivered, since the screen
        // may check the permission again when it handles the result.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ((u.RequestFragment) controller.get().getFragmentManager().findFragmentByTag(u.FRAGMENT_TAG))
                .onRequestPermissionsResult(1, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(View.GONE, view.noPermissionView.getVisibility());
        assertEquals(View.GONE, view.permissionRequestView.getVisibility());
        assertTrue(AudioListener.getInstance(app).isRunning());
    }
}
