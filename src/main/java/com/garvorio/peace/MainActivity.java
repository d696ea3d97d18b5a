/*
 * Start screen whose four buttons each open one tool: the tuner, the chromatic tuner as a gauge or
 * as a band, or the metronome. The activity itself is the click listener and tells the buttons
 * apart by view id.
 */
package com.garvorio.peace;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The start screen: opens each tool.
 */
public class MainActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.tunerBtn).setOnClickListener(this);
        findViewById(R.id.gaugeBtn).setOnClickListener(this);
        findViewById(R.id.bandBtn).setOnClickListener(this);
        findViewById(R.id.metronomeBtn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tunerBtn) {
            startActivity(new Intent(this, TunerActivity.class));
        } else if (v.getId() == R.id.gaugeBtn) {
            // Models 0 and 1 pick DashboardActivity's gauge and band layouts, so one activity
            // serves both buttons.
            startActivity(new Intent(this, DashboardActivity.class).putExtra(DashboardActivity.EXTRA_MODEL, 0));
        } else if (v.getId() == R.id.bandBtn) {
            startActivity(new Intent(this, DashboardActivity.class).putExtra(DashboardActivity.EXTRA_MODEL, 1));
        } else if (v.getId() == R.id.metronomeBtn) {
            startActivity(new Intent(this, MetronomeActivity.class));
        }
    }
}
