/*
 * Drives the tuner screen in a simulated Android runtime and checks what it shows, plays and asks
 * for. Each test calls open to launch the screen with an app id and a microphone grant, then reads
 * the view's public fields or clicks them. Sound comes in from ToneSource before the screen starts
 * listening, and Speaker captures what the screen plays. Microphone requests go through
 * u.RequestFragment, so the tests feed the system's answers straight into it. The microphone
 * listener is shared per application, so tearDown stops it after every test so that none leaks
 * into the next.
 */
package com.garvorio.peace.tunersdk.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.garvorio.peace.MainActivity;
import com.garvorio.peace.R;
import com.garvorio.peace.Screens;
import com.garvorio.peace.Speaker;
import com.garvorio.peace.ToneSource;
import com.garvorio.peace.TunerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import app.res.ResourceIds;
import app.tuner.sdk.core.audio.AudioListener;
import app.tuner.sdk.core.engine.TunerEngine;
import app.tuner.sdk.core.feedback.HapticFeedback;
import d.d.a.u;

@RunWith(RobolectricTestRunner.class)
public class TunerViewNewTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<TunerActivity> controller;

    /**
     * The tuner view is taken as the first child of the activity's content frame; open keeps the
     * controller in a field so that later steps can pause, stop or inspect the same activity.
     */
    private TunerViewNew open(String appId, boolean micAllowed) {
        controller = Screens.open(appId, micAllowed, R.id.tunerBtn, TunerActivity.class);
        return (TunerViewNew) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
    }

    private AudioListener listener() {
        return AudioListener.getInstance(app);
    }

    /**
     * The listener comes from getInstance and outlives each activity, so a test that leaves it
     * running would make the next test's isRunning checks pass or fail for the wrong reason; the
     * audio source is cleared for the same reason.
     */
    @After
    public void tearDown() {
        listener().stop();
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void steadyNoteNearAStringIsMeasuredAndBringsTheSuccessHint() {
        // The tone starts before the screen opens, so the listener hears it from its first read.
        // 331 Hz against the 329.63 Hz target of E4 is 1200·log2(331/329.63) ≈ 7.2 cents, which is
        // close enough to bring the success hint.
        ToneSource.play(331);
        final TunerViewNew view = open("104", true);
        // Detection runs off the main thread, so the test polls for the hint instead of checking
        // at once.
        Screens.waitFor(() -> view.okView.getVisibility() == View.VISIBLE);
        assertEquals("E4", view.note.getText().toString());
        assertEquals(331, Float.parseFloat(view.pitch.getText().toString()), 0.3);
        assertEquals("329.63", view.targetPitch.getText().toString());
        // The selected string's button turns black and the others stay white; tag 0 carries E4 and
        // tag 1 the next string.
        assertEquals(Color.BLACK, ((TextView) view.stringBtnLayout.findViewWithTag("0")).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) view.stringBtnLayout.findViewWithTag("1")).getCurrentTextColor());
        assertEquals(7, view.surfaceView.pitchHistory.get(0).cent, 1);
        // Reaching the hint also fires one vibrator pulse of the length the feedback class
        // defines.
        assertEquals(HapticFeedback.PULSE_MILLIS, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());
    }

    @Test
    public void autoModePicksTheNearestStringAndAnOutOfTuneNoteBringsNoHint() {
        // 106 Hz is nearest to A2 at 110 Hz but 1200·log2(106/110) ≈ −64 cents off, so auto mode
        // picks that string and shows no hint.
        ToneSource.play(106);
        final TunerViewNew view = open("104", true);
        // Waiting for more than eight history entries gives the hint enough frames to appear if it
        // ever would, so the GONE check below is meaningful.
        Screens.waitFor(() -> "A2".equals(view.note.getText().toString()) && view.surfaceView.pitchHistory.size() > 8);
        assertEquals("110.00", view.targetPitch.getText().toString());
        assertEquals(Color.BLACK, ((TextView) view.stringBtnLayout.findViewWithTag("4")).getCurrentTextColor());
        assertEquals(View.GONE, view.okView.getVisibility());
    }

    @Test
    public void tappingAStringTurnsAutoOffAndPlaysItsNote() {
        Speaker speaker = Speaker.listen();
        TunerViewNew view = open("104", true);
        // A tap on a string button turns auto mode off, makes that string the target and plays its
        // note.
        view.stringBtnLayout.findViewWithTag("1").performClick();
        TunerEngine engine = TunerEngine.getInstance(app);
        assertFalse(engine.isAutoTune());
        assertEquals("246.94", view.targetPitch.getText().toString());
        assertEquals(Color.BLACK, ((TextView) view.stringBtnLayout.findViewWithTag("1")).getCurrentTextColor());
        // Playback is asynchronous, so the count is read only once crossings have begun.
        Screens.waitFor(() -> speaker.crossings() > 0);
        // a sine crosses zero twice a period: 247 Hz for 1.5 s
        assertEquals(2 * 247 * 1.5, speaker.crossings(), 4);
    }

    @Test
    public void autoSwitchTogglesAutoMode() {
        TunerViewNew view = open("104", true);
        TunerEngine engine = TunerEngine.getInstance(app);
        // Each tap on the auto switch flips the engine's shared auto flag, so two taps restore it.
        view.autoLayout.performClick();
        assertFalse(engine.isAutoTune());
        view.autoLayout.performClick();
        assertTrue(engine.isAutoTune());
    }

    @Test
    public void choosingAnInstrumentShowsItsLayoutLabelsAndName() {
        TunerViewNew view = open("107", true);
        assertEquals("E 弦", ((TextView) view.violinStringBtnLayout.findViewWithTag("0")).getText().toString());
        // The instrument label opens a dialog of presets; clickPreset picks one by its list
        // position.
        view.instrumentSwitch.performClick();
        clickPreset(2);
        assertEquals("大提琴", view.instrumentSwitch.getText().toString());
        assertEquals(View.VISIBLE, view.violinLayout.getVisibility());
        assertEquals("C 弦", ((TextView) view.violinStringBtnLayout.findViewWithTag("3")).getText().toString());
    }

    @Test
    public void erhuScreenShowsItsStrings() {
        TunerViewNew view = open("106", true);
        assertEquals(View.VISIBLE, view.erhuLayout.getVisibility());
        assertEquals(View.GONE, view.guitarLayout.getVisibility());
        assertEquals("D 弦", ((TextView) view.erhuStringBtnLayout.findViewWithTag("0")).getText().toString());
        assertEquals("A 弦", ((TextView) view.erhuStringBtnLayout.findViewWithTag("1")).getText().toString());
    }

    @Test
    public void guzhengScreenHas21RowsThatSelectTheirString() {
        TunerViewNew view = open("108", true);
        assertEquals(View.VISIBLE, view.gzLayout.getVisibility());
        assertEquals(21, view.gzStringBtnLayout.getChildCount());
        // Row tags count from zero while the labels count from one, so tag 15 is the row labelled
        // 16.
        View row16 = view.gzStringBtnLayout.findViewWithTag("15");
        assertEquals("16", ((TextView) row16.findViewById(ResourceIds.stringNameTv)).getText().toString());
        row16.performClick();
        assertEquals("146.83", view.targetPitch.getText().toString());
    }

    @Test
    public void ukuleleScreenShowsItsSecondLayout() {
        TunerViewNew view = open("109", true);
        assertEquals(View.VISIBLE, view.ukLayout2.getVisibility());
        assertEquals(View.GONE, view.ukLayout.getVisibility());
        assertEquals("1 弦", ((TextView) view.ukStringBtnLayout2.findViewWithTag("0")).getText().toString());
    }

    @Test
    public void pipaAndRuanShareTheirFamilysScreen() {
        TunerViewNew view = open("114", true);
        assertEquals(View.VISIBLE, view.pipaLayout.getVisibility());
        view.instrumentSwitch.performClick();
        clickPreset(1);
        assertEquals(View.VISIBLE, view.ruanLayout.getVisibility());
        assertEquals(View.GONE, view.pipaLayout.getVisibility());
        assertEquals("中阮GDAE", view.instrumentSwitch.getText().toString());
    }

    @Test
    public void guqinCoverSelectsTheStringUnderItAndPlaysItsExactNote() {
        Speaker speaker = Speaker.listen();
        TunerViewNew view = open("115", true);
        assertEquals(View.VISIBLE, view.guqinLayout.getVisibility());
        // The cover over a guqin string forwards its tap to that string, selecting it and playing
        // its note.
        view.guqinCoverLayout.findViewWithTag("0").performClick();
        assertEquals("65.41", view.targetPitch.getText().toString());
        assertEquals(Color.BLACK, ((TextView) view.guqinStringBtnLayout.findViewWithTag("0")).getCurrentTextColor());
        Screens.waitFor(() -> speaker.crossings() > 0);
        // The played pitch must match the target to within 0.02 Hz, not just be the nearest
        // semitone.
        assertEquals(65.41, speaker.hz(), 0.02);
    }

    @Test
    public void kalimbaKeysFollowTheTuning() {
        TunerViewNew view = open("117", true);
        // Index 8 is the middle of the 17 keys, running from 0 to 16, and it carries 261.63 Hz.
        assertEquals(17, view.kalimbaView.keyContainer.getChildCount());
        view.kalimbaView.keyContainer.getChildAt(8).performClick();
        assertEquals("261.63", view.targetPitch.getText().toString());
        view.instrumentSwitch.performClick();
        clickPreset(1);
        // Work queued on the main looper by the preset change has to run before the keys are
        // counted again.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(21, view.kalimbaView.keyContainer.getChildCount());
        assertEquals("21音", view.instrumentSwitch.getText().toString());
    }

    @Test
    public void withoutTheMicrophoneGrantingStartsListening() {
        TunerViewNew view = open("104", false);
        assertEquals(View.VISIBLE, view.noPermissionView.getVisibility());
        assertEquals(View.VISIBLE, view.permissionRequestView.getVisibility());
        assertFalse(listener().isRunning());
        // Without the grant, listening starts only after the request dialog is confirmed and the
        // system answers.
        view.goPermissionBtn.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The permission is granted on the app first, because code that checks it after the answer
        // sees the app's real grant state.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        answerRequest(PackageManager.PERMISSION_GRANTED);
        assertEquals(View.GONE, view.noPermissionView.getVisibility());
        assertEquals(View.GONE, view.permissionRequestView.getVisibility());
        assertTrue(listener().isRunning());
    }

    @Test
    public void refusedForGoodTheSettingsPageIsOpened() {
        TunerViewNew view = open("104", false);
        view.goPermissionBtn.performClick();
        // A refusal shows a toast; tapping the no-permission view then offers the request again,
        // and a second refusal opens the app's settings page instead.
        answerRequest(PackageManager.PERMISSION_DENIED);
        assertEquals("获取录音权限失败!", ShadowToast.getTextOfLatestToast());
        view.noPermissionView.performClick();
        assertEquals("授权", view.goPermissionBtn.getText().toString());
        view.goPermissionBtn.performClick();
        answerRequest(PackageManager.PERMISSION_DENIED);
        Intent settings = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // onActivityResult ignores its codes and just rechecks the permission, so the grant must
        // come before the simulated return from settings.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        requestFragment().onActivityResult(2, 0, null);
        assertTrue(listener().isRunning());
    }

    @Test
    public void cancelIsRememberedAndSettingsOpensTheAppsPage() {
        TunerViewNew view = open("104", false);
        // Cancel hides the request panel and the choice is kept, which the fresh activity opened
        // at the end of this test confirms.
        view.cancelPermissionBtn.performClick();
        assertEquals(View.GONE, view.permissionRequestView.getVisibility());
        view.goSettingBtn.performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(controller.get()).getNextStartedActivity().getAction());
        // Strings can still be chosen while the microphone is refused; only listening is withheld.
        Screens.tap(controller.get(), view.stringBtnLayout.findViewWithTag("2"));
        assertEquals("196.00", view.targetPitch.getText().toString());
        assertEquals(View.GONE, view.permissionRequestView.getVisibility());
        assertEquals(View.GONE, open("104", false).permissionRequestView.getVisibility());
    }

    @Test
    public void leavingTheAppStopsListeningAndComingBackRestartsIt() {
        open("104", true);
        assertTrue(listener().isRunning());
        // Pausing and stopping the activity stops the shared listener, and starting it again
        // restarts it.
        controller.pause().stop();
        assertFalse(listener().isRunning());
        controller.start().resume();
        assertTrue(listener().isRunning());
    }

    @Test
    public void aClosedTunerDoesNotListenWhenTheAppComesBack() {
        open("104", true);
        // Once the tuner is destroyed, the main screen going to the background and coming back
        // must not bring the listener back.
        controller.pause().stop().destroy();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.pause().stop();
        main.start();
        assertFalse(listener().isRunning());
    }

    @Test
    public void aTraceMadeInCodeRegistersForItsSurface() {
        // A trace built in code rather than from a layout still adds itself as a callback of its
        // own surface holder.
        TunerSurfaceView trace = new TunerSurfaceView(app);
        assertTrue(shadowOf(trace).getFakeSurfaceHolder().getCallbacks().contains(trace));
    }

    private u.RequestFragment requestFragment() {
        // The fragment is looked up by the tag the permission code uses when it attaches it, so
        // this finds the one for the latest request.
        return (u.RequestFragment) controller.get().getFragmentManager().findFragmentByTag(u.FRAGMENT_TAG);
    }

    /** The system's answer to the microphone request. */
    private void answerRequest(int result) {
        // Request code 1 and the single microphone permission match what the screen asked for, so
        // the fragment reports them to its callback as a real answer would.
        requestFragment().onRequestPermissionsResult(1, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{result});
        // The fragment removes itself with a commit that only runs on the next looper pass; idling
        // runs it so the next request's lookup finds the new fragment, not this one.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void clickPreset(int position) {
        // The preset dialog's content frame holds a single ListView, so the list is its first
        // child, and the item click runs the dialog's listener as a tap would.
        View content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ListView list = (ListView) ((ViewGroup) content).getChildAt(0);
        shadowOf(list).performItemClick(position);
    }
}
