package com.garvorio.base.application;

public interface ApplicationListener {
    /** The last started activity of the app stopped. */
    void onAppGotoBackground();

    /** An activity started again after the app had gone to the background. */
    void onAppResumeFromBackground();
}
