/*
 * Gives access to the app's private "system_config" preferences file; each getInstance call builds
 * a new wrapper, and the wrapper holds nothing but that handle.
 */
package com.garvorio.base.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferrencUtils {
    private final SharedPreferences systemConfig;

    private SharePreferrencUtils(Context context) {
        systemConfig = context.getSharedPreferences("system_config", Context.MODE_PRIVATE);
    }

    public static SharePreferrencUtils getInstance(Context context) {
        return new SharePreferrencUtils(context);
    }

    public SharedPreferences getSystemConfigShare() {
        return systemConfig;
    }
}
