/*
 * Dialog with a number field filled with the current tempo and an OK button. OK passes the entry
 * to the listener and closes only when it lies between MIN_BPM and MAX_BPM inclusive. Otherwise a
 * toast appears and the dialog stays open.
 */
package com.garvorio.peace.metrosdk.dialog;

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

/**
 * Types the tempo.
 */
public class MetronomeBpmSettingDialog extends Dialog {
    /**
     * RotateControlView also uses this value to turn a BPM into a dial value.
     */
    public static final int MIN_BPM = 40;
    public static final int MAX_BPM = 240;

    public interface OnBpmSetListener {
        void onBpmSet(int bpm);
    }

    public final EditText bpmEt;
    public final Button okBtn;

    public MetronomeBpmSettingDialog(final Context context, int bpm, final OnBpmSetListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = CommonUtil.titledLayout(context, "速度 (BPM)");
        bpmEt = new EditText(context);
        bpmEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Concatenation turns the int into text; setText(int) would read the number as a string
        // resource id.
        bpmEt.setText("" + bpm);
        layout.addView(bpmEt);
        okBtn = new Button(context);
        okBtn.setText("确定");
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int value;
                try {
                    value = Integer.parseInt(bpmEt.getText().toString());
                } catch (NumberFormatException e) {
                    // Empty text, or a number too big for an int, fails to parse and becomes 0,
                    // which the range check below rejects.
                    value = 0;
                }
                if (value < MIN_BPM || value > MAX_BPM) {
                    Toast.makeText(context, "请输入 40 到 240 之间的速度", Toast.LENGTH_SHORT).show();
                    return;
                }
                listener.onBpmSet(value);
                dismiss();
            }
        });
        layout.addView(okBtn);
        setContentView(layout);
    }
}
