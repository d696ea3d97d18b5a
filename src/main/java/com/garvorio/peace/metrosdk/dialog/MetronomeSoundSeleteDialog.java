/*
 * Shows a full-width, bottom-anchored dialog that lists every sound group from MetronomeManager as
 * a titled row holding a flow of clickable sound labels. The constructor loads the groups, sets
 * the layout and window, then calls SoundAdapter.getView once per group and adds each row to a
 * LinearLayout; the adapter only builds rows and is never attached to a list widget. Every sound
 * label from every group is collected in textViews, and a disabled label marks the current choice.
 * A click re-enables all labels, disables the clicked one, notifies the listener and then selects
 * that sound's key in the manager. The cancel button dismisses the dialog.
 */
package com.garvorio.peace.metrosdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvorio.base.view.FlowLayout;

import sdk.metronome.core.base.LayoutIds;
import sdk.metronome.core.base.StyleIds;
import sdk.metronome.core.base.ViewIds;
import sdk.metronome.core.base.manager.MetronomeManager;
import sdk.metronome.core.base.model.BeatSound;
import sdk.metronome.core.base.model.Sound;
import sdk.metronome.core.base.model.SoundGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 节拍器音效选择对话框
 */
public class MetronomeSoundSeleteDialog extends Dialog implements View.OnClickListener {
    /**
     * 可用的音效列表
     */
    public List<SoundGroup> sounds;
    /**
     * 监听者
     */
    public OnSoundSelectListener listener;
    /**
     * 视图
     */
    public LinearLayout listView;
    /**
     * 取消按钮
     */
    public View cancelView;
    /**
     * Holds every sound label built by getView across all groups, so a click can clear the
     * disabled state left by the previous choice. The constructor calls getView once per group, so
     * the list ends up with one entry per sound.
     */
    public List<TextView> textViews = new ArrayList<>();
    /**
     * 当前选中的音效
     */
    public BeatSound selected;


    /**
     * Called from a label's click handler after the labels are updated and before
     * MetronomeManager.selectSound runs, so the manager has not yet switched when this fires.
     */
    public interface OnSoundSelectListener {
        /**
         * 当有音效选择时被调用
         */
        void onSoundSelected(Sound sound);
    }

    /**
     * 节拍器音效选择对话框
     */
    public MetronomeSoundSeleteDialog(Context context, String title, BeatSound selected, OnSoundSelectListener listener) {
        super(context, StyleIds.Theme_Dialog_From_Bottom);
        sounds = MetronomeManager.getInstance(context).getSounds();
        this.listener = listener;
        this.selected = selected;
        // The layout must be set before the findViewById lookups below, because they search the
        // inflated content.
        this.setContentView(LayoutIds.metro_sound_setting);
        setupWindow(context);
        getWindow().setGravity(Gravity.BOTTOM);
        TextView titleTv = (TextView) findViewById(ViewIds.title);
        titleTv.setText("[" + title + "] 音效设置");
        cancelView = findViewById(ViewIds.cancelBtn);
        cancelView.setOnClickListener(this);
        listView = (LinearLayout) findViewById(ViewIds.listView);
        SoundAdapter soundAdapter = new SoundAdapter();
        // The count equals sounds.size(), and each getView call gets a null convertView and
        // parent, so every row is inflated fresh; with three groups, three rows are added in list
        // order.
        int count = soundAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View view = soundAdapter.getView(i, null, null);
            listView.addView(view);
        }
    }

    /**
     * 设置对话框属性
     */
    public final void setupWindow(Context context) {
        // 获得默认显示屏
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        // 获得对话框当前的参数值
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // 宽度为屏幕宽度
        p.width = d.getWidth();
        getWindow().setAttributes(p);
        p.dimAmount = 0.4f; // 设置背景透明度，0是全透明
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Builds one row per SoundGroup, indexed the same way as the sounds list.
     */
    public class SoundAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return sounds.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than a SoundGroup, so callers must index sounds
            // themselves.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final SoundGroup soundGroup = sounds.get(position);
            View view = LayoutInflater.from(getContext()).inflate(LayoutIds.metro_sound_setting_list_item, null);
            TextView tv = (TextView) view.findViewById(ViewIds.soundEffectNameTv);
            tv.setText(soundGroup.getName());

            FlowLayout layout = (FlowLayout) view.findViewById(ViewIds.flowLayout);
            // Each group's sounds become separate labels in the FlowLayout, and each label is
            // added to the shared textViews list.
            for (final Sound sound : soundGroup.getSounds()) {
                ViewGroup item = (ViewGroup) LayoutInflater.from(getContext()).inflate(LayoutIds.metro_sound_item, null);
                final TextView soundTv = (TextView) item.findViewById(ViewIds.tv);
                textViews.add(soundTv);
                //当前该选项是选中的选项，则不可使用
                if (sound.getKey().equals(selected.getSound().getKey())) {
                    soundTv.setEnabled(false);
                } else {
                    soundTv.setEnabled(true);
                }
                soundTv.setText(sound.getName());
                soundTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears the previous choice in every group, not only this row, because
                        // textViews spans all rows.
                        for (TextView tv : textViews) {
                            tv.setEnabled(true);
                        }
                        soundTv.setEnabled(false);
                        if (null != listener) {
                            listener.onSoundSelected(sound);
                        }
                        // The manager is told by key after the listener has run.
                        MetronomeManager.getInstance(getContext()).selectSound(sound.getKey());
                    }
                });
                layout.addView(item);
            }
            return view;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the cancel button is routed here; sound labels have their own listeners.
        if (v == cancelView) {
            dismiss();
        }
    }

}
