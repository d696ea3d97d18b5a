/*
 * Implements the main metronome screen as a LinearLayout that reacts both to user input and to
 * MetronomeManager callbacks. The constructors only call super, so initView must run before
 * anything else: it inflates the layout, wires the click targets, creates a SoundPool for tick
 * feedback, fetches the manager singleton, loads the stored bpm and registers this view as a
 * listener. User actions from buttons, list dialogs and the rotate control call manager setters.
 * The manager then calls the MetronomeListener methods, which update labels or rebuild the beat
 * cells through refreshBeats. The bpm field is shared by the rotate control, the BPM dialog and
 * onBpmChanged, and wasPlaying carries the play state from the start of a drag to its end.
 */
package com.garvorio.peace.metrosdk.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvorio.base.util.CommonUtil;
import com.garvorio.peace.metrosdk.dialog.MetronomeBeatSettingDialog;
import com.garvorio.peace.metrosdk.dialog.MetronomeBpmSettingDialog;
import com.garvorio.peace.metrosdk.dialog.MetronomeListDialog;
import com.garvorio.peace.metrosdk.dialog.MetronomeRhythmSeleteDialog;

import app.res.drawable.DrawableIds;
import sdk.metronome.core.base.LayoutIds;
import sdk.metronome.core.base.RawIds;
import sdk.metronome.core.base.ViewIds;
import sdk.metronome.core.base.listener.MetronomeListener;
import sdk.metronome.core.base.manager.MetronomeManager;
import sdk.metronome.core.base.model.Beat;
import sdk.metronome.core.base.model.BeatSound;
import sdk.metronome.core.base.model.MetronomeSettings;
import sdk.metronome.core.base.model.Rhythm;
import sdk.metronome.core.base.model.SoundGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 节拍器主体界面
 *
 */
public class MetronomeView extends LinearLayout implements View.OnClickListener,
        MetronomeListener {

    public LayoutInflater inflater;

    /**
     * 标题
     */
    public TextView titleTv;
    /**
     * 工具栏
     */
    public View toolbar;
    /**
     * 主要的节拍布局
     */
    public LinearLayout mainBeatsLayout;
    /**
     * 滚动视图
     */
    public View scrollView;
    /**
     * 设置按钮
     */
    public View settingBtn;
    /**
     * 重置按钮
     */
    public View resetBtn;

    /**
     * 节拍值控制视图
     */
    public RotateControlView rotateControl;
    /**
     * 速度调整视图
     */
    public View changeBpmView;
    /**
     * 开始按钮
     */
    public View startBtn;

    /**
     * 开始和停止切换的图标
     */
    public ImageView statusIcon;

    /**
     * 速度
     */
    public TextView bpmTv;

    /**
     * 节奏布局
     */
    public View rhythmLayout;
    /**
     * 节奏图标
     */
    public ImageView rhythmIcon;

    /**
     * 音色布局
     */
    public View soundLayout;
    /**
     * 音色名称
     */
    public TextView soundNameTv;

    /**
     * 节拍布局
     */
    public LinearLayout beatsLayout;
    /**
     * 节拍文本
     */
    public TextView beatsTv;

    /**
     * 滴答声音
     */
    public SoundPool soundPool;
    /**
     * Local copy of the tempo that the UI edits before applySettings writes it to the manager.
     */
    public int bpm = 100;
    /**
     * 暂停前是否在播放
     */
    public boolean wasPlaying;
    public MetronomeManager metronome;
    /**
     * One marker view per beat cell, in the same order as the cells, rebuilt by each refreshBeats
     * call.
     */
    public List<View> sanjiaoIcons = new ArrayList<>();

    public MetronomeView(Context context) {
        super(context);
    }

    public MetronomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MetronomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public View getSettingBtn() {
        return settingBtn;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // initView must have run before the view is detached, since metronome and soundPool are
        // only assigned there.
        metronome.removeListener(this);
        soundPool.release();
    }

    /**
     * 初始化界面
     */
    public void initView() {
        // Inflates into this view itself, so calling initView twice would add a second copy of the
        // layout.
        inflater = LayoutInflater.from(this.getContext());
        View view = inflater.inflate(LayoutIds.metro_metronome_view, this);

        CommonUtil.setToolBarPaddingAndHeight(getContext(), view.findViewById(ViewIds.toolbar), 50);

        mainBeatsLayout = (LinearLayout) view
                .findViewById(ViewIds.mainBeatsLayout);
        settingBtn = view.findViewById(ViewIds.settingBtn);
        titleTv = (TextView) view.findViewById(ViewIds.titleTv);
        toolbar = view.findViewById(ViewIds.toolbar);
        scrollView = view.findViewById(ViewIds.scrollView);

        settingBtn.setOnClickListener(this);

        resetBtn = view.findViewById(ViewIds.resetBtn);
        resetBtn.setOnClickListener(this);

        rotateControl = (RotateControlView) view.findViewById(ViewIds.rotate);
        changeBpmView = findViewById(ViewIds.changeBpmView);
        changeBpmView.setOnClickListener(this);
        startBtn = view.findViewById(ViewIds.startBtn);
        statusIcon = (ImageView) view.findViewById(ViewIds.statStopIcon);
        startBtn.setOnClickListener(this);

        bpmTv = (TextView) view.findViewById(ViewIds.beat_bpm_et);

        soundLayout = view.findViewById(ViewIds.soundEffectSelectLayout);
        soundLayout.setOnClickListener(this);

        rhythmLayout = view.findViewById(ViewIds.rhythmSelectLayout);
        rhythmLayout.setOnClickListener(this);
        rhythmIcon = (ImageView) view.findViewById(ViewIds.rhythmIcon);
        soundNameTv = (TextView) view.findViewById(ViewIds.metoSoundEffectNameTv);

        beatsLayout = (LinearLayout) view.findViewById(ViewIds.beatsLayout);
        beatsLayout.setOnClickListener(this);
        beatsTv = (TextView) view.findViewById(ViewIds.beatsTv);

        // Loads the tock sample once; it is played only as feedback while the rotate control is
        // dragged.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        final int tockId = soundPool.load(getContext(), RawIds.tock, 1);
        rotateControl.setOnTempChangeListener(new RotateControlView.OnTempChangeListener() {
            @Override
            public void onTempChanged(final int value) {
                ((Activity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Converts the control's angle to bpm at three angle units per bpm, using
                        // integer division: a value of 30, 31 or 32 gives MIN_BPM + 10. The tock
                        // plays and the label updates only when the resulting bpm actually
                        // changes.
                        int newBpm = (value / 3) + MetronomeBpmSettingDialog.MIN_BPM;
                        if (newBpm != bpm) {
                            bpm = newBpm;
                            soundPool.play(tockId, 0.3f, 0.3f, 0, 0, 1.0f);
                            bpmTv.setText(bpm + "");
                        }
                    }
                });
            }

            @Override
            public void onTempChangeEnd() {
                applySettings();
            }

            @Override
            public void onTempChangeStart() {
                // Playback is stopped for the whole drag, and the previous state is saved so that
                // applySettings can restart it when the drag ends.
                wasPlaying = metronome.isPlaying();
                metronome.stop();
            }
        });
        metronome = MetronomeManager.getInstance(getContext().getApplicationContext());
        metronome.init();
        // The stored bpm is read after init, and the angle is set with the inverse of the drag
        // formula, (bpm - MIN_BPM) * 3.
        bpm = metronome.getSettings().getBpm();
        rotateControl.setAngleValue((bpm - MetronomeBpmSettingDialog.MIN_BPM) * 3);
        metronome.addListener(this);
    }

    /**
     * 应用设置的参数
     */
    public void applySettings() {
        // The manager is written only when the tempo differs, so a drag that ends on the same bpm
        // does not call setBpm.
        if (bpm != metronome.getSettings().getBpm()) {
            metronome.setBpm(bpm);
        }
        // wasPlaying is set when a drag starts and cleared once it has restarted playback, so a
        // later call from the BPM dialog leaves a stopped metronome stopped.
        if (wasPlaying) {
            wasPlaying = false;
            metronome.start();
        }
    }

    /**
     * 刷新拍节信息
     *
     * @param metronomeSettings 当前中设置
     */
    public final void refreshBeats(MetronomeSettings metronomeSettings) {
        // Rebuilds every cell from scratch and resets the marker list, so indexes in sanjiaoIcons
        // always match the child order.
        mainBeatsLayout.removeAllViews();
        sanjiaoIcons.clear();
        // Only the first beat group is shown; the settings must contain at least one group, or
        // get(0) throws.
        for (int i = 0; i < metronomeSettings.getBeatGroups().get(0).getBeats().size(); i++) {
            final Beat beat = metronomeSettings.getBeatGroups().get(0).getBeats().get(i);
            //创建一个拍点视图
            final LinearLayout beatInfo = (LinearLayout) inflater.inflate(LayoutIds.metro_beat_info, null);

            // Each cell is 144dp high and takes equal weight in the row.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtil.dip2px(getContext(), 144));
            lp.weight = 1;

            final int beatIndex = i;
            // The tag stores the beat index so that onBeatPlaying can find the cell to highlight
            // without a separate map.
            beatInfo.setTag(beatIndex);
            mainBeatsLayout.addView(beatInfo, lp);

            sanjiaoIcons.add(beatInfo.findViewById(ViewIds.sanjiaoIcon));

            beatInfo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Dialog dialog = new MetronomeBeatSettingDialog(getContext(), beatIndex, beat);
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            for (View icon : sanjiaoIcons) {
                                icon.setVisibility(View.INVISIBLE);
                            }
                        }
                    });
                    dialog.show();
                    // Shows the marker only on the tapped cell; dismissing the dialog hides all
                    // markers again.
                    for (View icon : sanjiaoIcons) {
                        if (icon == beatInfo.findViewById(ViewIds.sanjiaoIcon)) {
                            icon.setVisibility(View.VISIBLE);
                        } else {
                            icon.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            });

            TextView tv = (TextView) beatInfo.findViewById(ViewIds.soundTv);
            String text = "";
            // Joins the beat's sound names with newlines and no trailing newline: sounds A and B
            // give "A\nB", and a beat with no sounds gives an empty label.
            for (int j = 0; j < beat.getSounds().size(); j++) {
                BeatSound bs = beat.getSounds().get(j);
                if (j == beat.getSounds().size() - 1) {
                    text += bs.getSound().getName();
                } else {
                    text += bs.getSound().getName() + "\n";
                }
            }
            tv.setText(text);

            ImageView beatIcon = (ImageView) beatInfo.findViewById(ViewIds.rhythmIcon);
            beatIcon.setImageResource(metronome.getBeatType(beat.getType()).getImage());
        }
    }

    @Override
    public void onBeatChanged(MetronomeSettings metronomeSettings, int beatsIndex,
                              Beat beat) {
        refreshBeats(metronomeSettings);
    }

    @Override
    public void setBackgroundColor(int color) {
        if (null != scrollView) {
            scrollView.setBackgroundColor(color);
        }
    }

    public void setTitle(String text) {
        if (null != titleTv) {
            titleTv.setText(text);
        }
    }

    public void setToolbarBackgroundColor(int color) {
        if (null != toolbar) {
            toolbar.setBackgroundColor(color);
        }
    }

    @Override
    public void onBeatPlaying(final MetronomeSettings metronomeSettings, final int beatIndex) {
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int childCount = mainBeatsLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    ViewGroup child = (ViewGroup) mainBeatsLayout
                            .getChildAt(i);
                    View infoLayout = child.findViewById(ViewIds.beatInfoLayout);
                    // Exactly one cell, the one whose tag equals beatIndex, gets the playing
                    // background and the rest are reset; if beatIndex matches no tag, all cells
                    // are reset.
                    if (beatIndex == ((Integer) child.getTag()).intValue()) {
                        infoLayout.setBackgroundResource(DrawableIds.metro_beat_info_playing_bg);
                    } else {
                        infoLayout.setBackgroundResource(DrawableIds.metro_beat_info_bg);
                    }
                }
            }
        });
    }

    @Override
    public void onRhythmChanged(MetronomeSettings metronomeSettings, Rhythm type) {
        rhythmIcon.setImageResource(type.getIcon());
        refreshBeats(metronomeSettings);
    }

    @Override
    public void onBeatsChanged(MetronomeSettings metronomeSettings, int beats) {
        beatsTv.setText("节拍 " + beats);
        refreshBeats(metronomeSettings);
    }

    @Override
    public void onPlay(MetronomeSettings metronomeSettings) {
        statusIcon.setImageResource(DrawableIds.metro_play_white);
    }

    @Override
    public void onStop(MetronomeSettings metronomeSettings) {
        statusIcon.setImageResource(DrawableIds.metro_stop_white);
    }

    @Override
    public void onSoundChanged(MetronomeSettings metronomeSettings, SoundGroup sound) {
        if (null != sound) {
            soundNameTv.setText(sound.getName());
        }
        refreshBeats(metronomeSettings);
    }

    @Override
    public void onBpmChanged(MetronomeSettings metronomeSettings) {
        // Keeps the local tempo in sync with changes made elsewhere; the rotate control is not
        // moved here.
        bpm = metronomeSettings.getBpm();
        bpmTv.setText("" + bpm);
    }

    @Override
    public void onClick(View v) {
        if (v == startBtn) {
            if (metronome.isPlaying()) {
                metronome.stop();
            } else {
                metronome.start();
            }
        } else if (v == soundLayout) {
            MetronomeListDialog dialog = new MetronomeListDialog(getContext(),
                    "音色选择", null);
            List<MetronomeListDialog.ListItem> items = new ArrayList<>();
            for (SoundGroup sound : metronome.getSounds()) {
                MetronomeListDialog.SimpleItem item = new MetronomeListDialog.SimpleItem(
                        "" + sound.getId(), sound.getName());
                items.add(item);
                // The current group is found by reference identity, not by id.
                if (sound == metronome.getSelectedSound()) {
                    item.selected = true;
                }
            }
            dialog.setOnItemSelectListener(new MetronomeListDialog.OnItemSelectListener() {
                @Override
                public void onItemSelected(int position, MetronomeListDialog.ListItem value,
                                           Object mark) {
                    // The dialog's position indexes back into getSounds(), so the items must stay
                    // in the same order as that list.
                    SoundGroup sound = metronome.getSounds().get(
                            position);
                    metronome.setSound(sound);
                }
            });
            dialog.setItems(items);
            dialog.show();
        } else if (v == beatsLayout) {
            MetronomeListDialog dialog = new MetronomeListDialog(getContext(),
                    "节拍选择", null);
            List<MetronomeListDialog.ListItem> items = new ArrayList<>();
            // Offers beat counts from 2 to 16; each item's key is the number as text, which is
            // parsed back in the handler.
            for (int i = 2; i <= 16; i++) {
                MetronomeListDialog.SimpleItem item = new MetronomeListDialog.SimpleItem(
                        "" + i, i + " 拍");
                items.add(item);
                if (i == metronome.getSettings().getBeatCount()) {
                    item.selected = true;
                }
            }
            dialog.setOnItemSelectListener(new MetronomeListDialog.OnItemSelectListener() {
                @Override
                public void onItemSelected(int position, MetronomeListDialog.ListItem value,
                                           Object mark) {
                    metronome.setBeats(Integer.parseInt(value.getKey()));
                }
            });
            dialog.setItems(items);
            dialog.show();

        } else if (v == rhythmLayout) {
            new MetronomeRhythmSeleteDialog(getContext(), metronome.getRhythm().getId(), new MetronomeRhythmSeleteDialog.OnRhythmSelectListener() {
                @Override
                public void onRhythmSelected(Rhythm rhythm) {
                    // The icon is updated at once, before the manager confirms the change through
                    // onRhythmChanged.
                    rhythmIcon.setImageResource(rhythm.getIcon());
                    metronome.setRhythm(rhythm);
                }
            }).show();
        } else if (v == settingBtn) {
            // 设置按钮在此不做处理
        } else if (v == resetBtn) {
            AlertDialog.Builder b = new AlertDialog.Builder(getContext());
            b.setTitle("重置提示");
            b.setMessage("确定要重置当前设置到默认配置吗");
            b.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    metronome.reset();
                    Toast.makeText(getContext(), "重置成功", Toast.LENGTH_SHORT)
                            .show();
                    // After reset the control is moved to the default bpm from the manager.
                    rotateControl.setValue(metronome.getSettings().getBpm());
                }
            });
            b.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            b.show();

        } else if (v == changeBpmView) {
            new MetronomeBpmSettingDialog(getContext(), bpm, new MetronomeBpmSettingDialog.OnBpmSetListener() {
                @Override
                public void onBpmSet(int bpm) {
                    // The dialog's value is stored first so that applySettings compares and writes
                    // it. Playback restarts only if a drag left wasPlaying set.
                    MetronomeView.this.bpm = bpm;
                    bpmTv.setText("" + MetronomeView.this.bpm);
                    applySettings();
                    rotateControl.setValue(MetronomeView.this.bpm);
                }
            }).show();
        }
    }
}
