/*
 * Checks that a listener added to SltzBaseApplication hears the app go to the background and come
 * back. Two Robolectric activities are used, so stopping only one of them still counts as the app
 * being in the foreground.
 */
package com.garvorio.base.application;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SltzBaseApplicationTest {

    @Test
    public void listenersHearTheAppLeaveAndComeBack() {
        final List<String> events = new ArrayList<>();
        SltzBaseApplication.addListener(new ApplicationListener() {
            @Override
            public void onAppGotoBackground() {
                events.add("background");
            }

            @Override
            public void onAppResumeFromBackground() {
                events.add("resume");
            }
        });
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        // The second activity is still started, so the app has not left the foreground and no
        // event may be recorded yet.
        first.pause().stop();
        assertEquals(0, events.size());
        // Stopping the last started activity is what sends the app to the background, giving
        // exactly one event.
        second.pause().stop();
        assertEquals(List.of("background"), events);
        // Starting the stopped activity again brings the app back and adds one resume after the
        // background event.
        second.start();
        assertEquals(List.of("background", "resume"), events);
    }
}
