package com.garvorio.base.util;

import android.content.Context;

/**
 * Holds the app id, the build setting that picks the instrument family (manifest meta-data
 * APP_ID).
 */
public class ConstantManager {
    private static final ConstantManager instance = new ConstantManager();

    private String appId = "";

    public static ConstantManager getInstance() {
        return instance;
    }

    /**
     * Reads the app id from the manifest; the application calls this when it starts.
     */
    public void init(Context context) {
        appId = String.valueOf(CommonUtil.getMetaData(context, "APP_ID"));
    }

    public String getAppId() {
        return appId;
    }
}
