package com.garvorio.peace;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.garvorio.base.util.ConstantManager;

import org.robolectric.RuntimeEnvironment;

/** Sets the manifest's APP_ID for a run, as a build for another instrument family would. */
public class AppIds {
    public static void use(String appId) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("APP_ID", appId);
        ConstantManager.getInstance().init(app);
    }
}
