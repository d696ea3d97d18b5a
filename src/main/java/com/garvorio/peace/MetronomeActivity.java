/*
 * Shows the metronome view as the whole screen, and calls its initView only after the view has
 * been set as the content.
 */
package com.garvorio.peace;

import android.app.Activity;
import android.os.Bundle;

import com.garvorio.peace.metrosdk.view.MetronomeView;

/** The metronome. */
public class MetronomeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MetronomeView metronomeView = new MetronomeView(this);
        setContentView(metronomeView);
        metronomeView.initView();
    }
}
