package com.garvorio.peace;

import android.app.Activity;
import android.os.Bundle;

/** The chromatic tuner, as a gauge (model 0) or as a band (model 1). */
public class DashboardActivity extends Activity {
    public static final String EXTRA_MODEL = "model";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getIntent().getIntExtra(EXTRA_MODEL, 0) == 1
                ? R.layout.activity_dashboard_band : R.layout.activity_dashboard_gauge);
    }
}
