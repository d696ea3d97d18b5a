package com.garvorio.base.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CommonUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Moves a toolbar's content below the translucent status bar: the status bar height is added
     * to its top padding and to its height, which is minHeightDp when the layout does not fix one.
     */
    public static void setToolBarPaddingAndHeight(Context context, View toolbar, int minHeightDp) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        ViewGroup.LayoutParams params = toolbar.getLayoutParams();
        int height = params.height > 0 ? params.height : dip2px(context, minHeightDp);
        params.height = height + statusBarHeight;
        toolbar.setLayoutParams(params);
        toolbar.setPadding(toolbar.getPaddingLeft(), toolbar.getPaddingTop() + statusBarHeight,
                toolbar.getPaddingRight(), toolbar.getPaddingBottom());
    }

    /**
     * The distribution channel (manifest meta-data UMENG_CHANNEL), or "" when none is set.
     */
    public static String getUmengChanel(Context context) {
        Object channel = getMetaData(context, "UMENG_CHANNEL");
        return channel == null ? "" : channel.toString();
    }

    /** The content of a simple dialog: a padded column that starts with its title. */
    public static LinearLayout titledLayout(Context context, String title) {
        int padding = dip2px(context, 16);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        TextView titleTv = new TextView(context);
        titleTv.setText(title);
        titleTv.setTextSize(17);
        titleTv.setPadding(0, 0, 0, padding / 2);
        layout.addView(titleTv);
        return layout;
    }

    public static Object getMetaData(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.get(name);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
