/*
 * Shows the tuner view as the whole screen, and calls its initView only after the view has been
 * set as the activity's content.
 */
package com.garvorio.peace;

import android.app.Activity;
import android.os.Bundle;

import com.garvorio.peace.tunersdk.view.TunerViewNew;

/** The instrument tuner. */
public class TunerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TunerViewNew tunerView = new TunerViewNew(this);
        setContentView(tunerView);
        tunerView.initView();
    }
}
