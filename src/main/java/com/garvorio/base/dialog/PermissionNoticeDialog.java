package com.garvorio.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvorio.base.util.CommonUtil;

/**
 * Shown at the top of the screen while the system asks for a permission, saying why it is asked.
 */
public class PermissionNoticeDialog extends Dialog {

    public PermissionNoticeDialog(Activity activity, String title, String message) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = CommonUtil.titledLayout(activity, title);

        TextView messageTv = new TextView(activity);
        messageTv.setText(message);
        messageTv.setTextColor(Color.DKGRAY);
        layout.addView(messageTv);

        setContentView(layout);
        getWindow().setGravity(Gravity.TOP);
    }
}
