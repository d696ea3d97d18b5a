/*
 * Dialog with a decimal field showing the current A4 frequency from PresetManager, and an OK
 * button. OK stores the entry through PresetManager.setA4Frequency and closes only if the entry is
 * between MIN_A4 and MAX_A4 inclusive. Otherwise a toast shows and the dialog stays open.
 */
package com.garvorio.peace.tunersdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.garvorio.base.util.CommonUtil;

import app.tuner.sdk.core.audio.PresetManager;

/**
 * Sets the A4 reference of the chromatic tuner.
 */
public class A4SettingDialog extends Dialog {
    public static final float MIN_A4 = 400;
    public static final float MAX_A4 = 480;

    public final EditText a4Et;
    public final Button okBtn;

    public A4SettingDialog(final Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = CommonUtil.titledLayout(context, "A4 频率 (Hz)");

        a4Et = new EditText(context);
        a4Et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Concatenation turns the stored frequency into text for the field.
        a4Et.setText("" + PresetManager.getInstance(context).getSettings().getA4Frequency());
        layout.addView(a4Et);

        okBtn = new Button(context);
        okBtn.setText("确定");
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float a4;
                try {
                    a4 = Float.parseFloat(a4Et.getText().toString());
                } catch (NumberFormatException e) {
                    // Text that does not parse, such as an empty field or a lone decimal point,
                    // becomes 0 and fails the range check.
                    a4 = 0;
                }
                // The bounds are inclusive: 400 and 480 are accepted, 399.9 is not.
                if (a4 < MIN_A4 || a4 > MAX_A4) {
                    Toast.makeText(context, "请输入 400 到 480 之间的频率", Toast.LENGTH_SHORT).show();
                    return;
                }
                PresetManager.getInstance(context).setA4Frequency(a4);
                dismiss();
            }
        });
        layout.addView(okBtn);
        setContentView(layout);
    }
}
