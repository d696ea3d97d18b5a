/*
 * Launches MainActivity under Robolectric with native graphics on a 360×640 dp screen and can tap
 * one start-screen button to open the activity its intent names. It then draws the window into a
 * bitmap and writes it as a PNG. The system properties screen, appId and hz pick the button, the
 * manifest APP_ID and the microphone tone, and all three are applied before any activity is built.
 */
package com.garvorio.peace;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start: runs the app as Android would, opens a screen from the start screen as a user does,
 * and saves what is shown as target/&lt;screen&gt;-&lt;appId&gt;.png.
 * mvn -B test -Dtest=AppLauncher -Dscreen=tuner -DappId=108 [-Dhz=441] (hz: what the microphone hears)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // A screen name that buttonOf does not know maps to 0, so the start screen itself is
        // captured; the default "main" takes this path.
        String screen = System.getProperty("screen", "main");
        String appId = System.getProperty("appId", "104");
        AppIds.use(appId);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // With the default hz of 0 the tone source gives silence, so the microphone reads zeros.
        ToneSource.play(Double.parseDouble(System.getProperty("hz", "0")));

        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int button = buttonOf(screen);
        if (button != 0) {
            activity.findViewById(button).performClick();
            // Robolectric only records the started intent, so the named activity is built from
            // that intent here and gets the same extras and component.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            activity = Robolectric.buildActivity(activityOf(intent), intent).setup().get();
        }
        // Thirty rounds of a real 50 ms sleep plus a main-looper idle, about 1.5 s in all, let
        // background threads such as the audio reader post their results before the capture.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        View view = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which setup has already measured at the
        // configured 360×640 dp qualifiers.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White is painted first so that transparent parts of the window come out white in the
        // PNG.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        // For screen tuner and appId 108 this gives target/tuner-108.png; the target directory
        // must already exist or FileOutputStream throws.
        String file = "target/" + screen + "-" + appId + ".png";
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
        activity.finish();
    }

    /**
     * Returns 0 for every name not listed, which launch treats as "stay on the start screen".
     */
    private static int buttonOf(String screen) {
        switch (screen) {
            case "tuner":
                return R.id.tunerBtn;
            case "gauge":
                return R.id.gaugeBtn;
            case "band":
                return R.id.bandBtn;
            case "metronome":
                return R.id.metronomeBtn;
            default:
                return 0;
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityOf(Intent intent) throws ClassNotFoundException {
        // Resolves the activity class from the class name in the intent's component, as the start
        // screen's click set it.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }
}
