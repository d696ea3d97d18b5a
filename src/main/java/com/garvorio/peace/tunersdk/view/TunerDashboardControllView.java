/*
 * Hosts the tuner screen: it inflates the layout, shows either a dial gauge (model 0) or a pitch
 * band (model 1), and receives pitch results from the shared AudioListener. Each detected
 * frequency is snapped to the nearest of 88 piano-key frequencies that setA4Frequency precomputes,
 * turned into a cent offset and filtered for stability. The result is then posted through handler
 * to update note names, frequencies, the gauge and the in-tune indicator. A Timer empties the
 * progress bar when no pitch has arrived lately. The permission UI decides when listening starts;
 * registerAppListener starts it once and ties it to app background and foreground events, and
 * onDetachedFromWindow undoes every registration.
 */
package com.garvorio.peace.tunersdk.view;

import static android.Manifest.permission.RECORD_AUDIO;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvorio.base.application.ApplicationListener;
import com.garvorio.base.application.SltzBaseApplication;
import com.garvorio.base.dialog.PermissionNoticeDialog;
import com.garvorio.base.util.CommonUtil;
import com.garvorio.base.util.ConstantManager;
import com.garvorio.base.util.SharePreferrencUtils;
import com.garvorio.peace.tunersdk.dialog.A4SettingDialog;
import com.garvorio.peace.tunersdk.dialog.ForkDialog;
import com.garvorio.peace.tunersdk.dialog.SelectNoteModeDialogNew;

import app.res.ImageRes;
import app.tuner.sdk.core.LayoutRes;
import app.res.ResourceIds;
import app.tuner.sdk.core.StyleableRes;
import app.tuner.sdk.core.audio.AudioListener;
import app.tuner.sdk.core.audio.PitchListener;
import app.tuner.sdk.core.audio.PresetManager;
import app.tuner.sdk.core.sound.NoteNames;
import app.tuner.sdk.core.tone.Tones;
import app.tuner.sdk.core.model.Tuning;

import d.d.a.d_2;
import d.d.a.e_2;
import d.d.a.u;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

// 调音台主控制界面
public class TunerDashboardControllView extends LinearLayout
        implements PitchListener, View.OnClickListener, PresetManager.Listener {

    // 自定义的音高视图和仪表盘
    public TunerSurfaceViewForPingjunlv surfaceView;
    /**
     * dashboardView is bound only when model is 0 and surfaceView only when model is 1, so the
     * other stays null. Every use of either field sits behind the same model check.
     */
    public TunerDashboardView dashboardView;

    /**
     * Created with the no-argument constructor, so it binds to the looper of the thread that
     * constructs the view. Runnables posted from onPitchDetected and from the timer thread run
     * their widget updates on that thread.
     */
    public Handler handler = new Handler();

    public TextView tvCent; // 显示音分值

    public TextView tvCurrentPitch; // 显示当前频率

    public TextView tvTargetPitch; // 显示目标频率

    public TextView tvNote; // 显示音名（如 A4）

    public TextView tvBigNoteName; // 大字音名显示

    public NoteNameView noteNameView;

    public TextView listenTv;

    public View rightIcon; // 指针区域的表示对勾图标

    // 音名数组，按半音顺序排列
    public String[] noteNames = {
            "A", "B♭", "B", "C", "D♭", "D", "E♭", "E", "F", "G♭", "G", "A♭"
    };

    public boolean keepListening = false; // 应用进入后台后是否继续监听声音

    /**
     * Index i holds MIDI note i + 21, so index 0 is A0 and index 87 is C8. Because noteNames
     * starts at A, index % 12 gives the name. Every entry is 0 until setA4Frequency has run.
     */
    public double[] keyFrequencies = new double[88]; // A0-C8的钢琴键频率

    public View bigNoteLayout; // 大音名显示区域
    public View progressView; // 指针进度条移动条块

    /**
     * Counts consecutive readings with |cents| < 10 that reach updateTuneIndicator, and any
     * reading outside that range resets it to 0. It triggers the green highlight at 3 and drives
     * progress-bar steps 1 to 4.
     */
    public int inTuneCount = 0; // 音准连续命中计数
    /**
     * Wall-clock milliseconds of the last onPitchDetected call. The timer thread reads it to
     * detect silence.
     */
    public long lastPitchTime = 0;


    public TextView tvA4;
    public EditText hzTv;
    public View soundBtn;
    public TextView noteModeTv;
    public View tuningForkBtn;

    public View permissionRequestView;
    public View noPermissionView;
    public View cancelPermissionBtn;
    public TextView goPermissionBtn;

    public boolean listenerRegistered;
    public ApplicationListener appListener;
    public Timer timer;
    /**
     * 0 shows the single big note name; any other value shows noteNameView and labels the mode
     * with PresetManager.modeNames[displayMode].
     */
    public int displayMode;

    public int model = 0; // 0:表盘；  1:频带

    /**
     * Deviation of the previous reading, kept even when that reading was not shown. It is used by
     * the periodic stability check.
     */
    public float lastCents = 0f;
    public AnimatorSet iconAnimator = new AnimatorSet();

    public TunerDashboardControllView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TunerDashboardControllView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.TunerDashboardControllView);
        model = a.getInt(StyleableRes.TunerDashboardControllView_model, 0);
        a.recycle();
        // Runs only after model has been read, because it uses model to choose which of the two
        // layouts to hide and which gauge view to bind.
        initViews();
    }

    @Override
    public void setA4Frequency(float a4) {
        // Fills one entry per MIDI note from 21 to 108 (88 keys) at index i - 21. For example,
        // index 48 receives Tones.frequencyOf(a4, 69).
        for (int i = 21; i <= 108; i++) {
            double frequency = Tones.frequencyOf(a4, i);
            keyFrequencies[i - 21] = frequency;
        }
        tvA4.setText("A4=" + a4 + "Hz");
    }

    @Override
    public void onListeningChanged(boolean listeningNow) {

    }

    @Override
    public void setDisplayMode(int mode) {
        this.displayMode = mode;
        // In mode 0 the plain name goes to tvBigNoteName. Other modes show noteNameView, which
        // onPitchDetected fills through NoteNames.describe.
        if (mode == 0) {
            noteNameView.setVisibility(View.GONE);
            tvBigNoteName.setVisibility(View.VISIBLE);
        } else {
            noteNameView.setVisibility(View.VISIBLE);
            tvBigNoteName.setVisibility(View.GONE);
        }
        noteModeTv.setText("显示" + PresetManager.modeNames[mode]);
    }

    @Override
    public void onSignalChanged(Tuning info) {

    }

    @Override
    public void onPitchDetected(boolean pitched, boolean periodic, boolean probablyPitched,
                                final int midiNote, final String note, final float frequency, float dbfs) {
        // Stamped before any filtering, so the silence timer counts even readings that are not
        // displayed.
        lastPitchTime = System.currentTimeMillis();

        // 计算与各钢琴键频率的差值，找出最接近的目标音高
        float minDiff = 10000000;
        // A linear scan keeps the key with the smallest absolute Hz distance; on a tie the lower
        // index wins because the comparison is strict. With A4 = 440, an input of 445 Hz picks
        // index 48 at 440 Hz.
        float closestFreq = 0;
        int targetNoteIndex = 0;
        for (int i = 0; i < keyFrequencies.length; i++) {
            float diff = Math.abs((float) keyFrequencies[i] - frequency);
            if (diff < minDiff) {
                minDiff = diff;
                closestFreq = (float) keyFrequencies[i];
                targetNoteIndex = i;
            }
        }

        // With keys starting at A0, (index + 9) / 12 moves the octave change to C. Index 48 gives
        // "A" and 57 / 12 = 4, so A4; index 3 (C1) gives 12 / 12 = 1.
        String name = noteNames[targetNoteIndex % 12];
        final int octave = (targetNoteIndex + 9) / 12;
        final int noteIndex = targetNoteIndex;

        // 计算与目标音的频率差对应的音分值（cent）
        final float deviation = (float) ((frequency - closestFreq) / (Math.pow(2.0, 1.0 / 12.0) * closestFreq - closestFreq)) * 100f;

        // deviation divides the Hz offset by the width of the semitone above the target and
        // multiplies by 100: 445 Hz against 440 gives 5 / 26.16 * 100 ≈ 19.1 cents. A periodic
        // reading counts as stable only if it moved less than 8 cents since the last one; a
        // non-periodic reading always passes.
        boolean isPitchStable = !periodic || Math.abs(deviation - lastCents) < 8f;

        boolean show = isPitchStable;
        // When pitched is true, the stability result is replaced: only readings within 20 cents of
        // the nearest key are shown. So the 19.1-cent example passes and a 25-cent reading is
        // dropped.
        if (pitched) {
            show = Math.abs(deviation) < 20;
        }

        // Updated before the early return, so the next stability check compares against this
        // reading whether or not it was shown.
        lastCents = deviation;

        if (!show) {
            return;
        }


        // The band view receives its sample directly here, outside the posted Runnable. The range
        // check keeps out readings beyond half a semitone.
        if (model == 1 && deviation >= -50 && deviation <= 50) {
            surfaceView.addPitchSample(deviation);
        }

        final float targetFrequency = closestFreq;
        // Every widget change goes through handler. The captured locals are fixed per call, so
        // each posted Runnable shows its own reading.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // 更新音名显示
                tvNote.setText(name + octave);
                tvBigNoteName.setText(name);


                // noteIndex + 21 turns the key index back into a MIDI number. displayMode - 1
                // shifts the mode because mode 0 is the plain big name. names[1] must hold an
                // integer, since it is parsed on the handler thread.
                if (displayMode > 0) {
                    String[] names = NoteNames.describe(noteIndex + 21, displayMode - 1);
                    noteNameView.setNote(names[0], Integer.parseInt(names[1]));
                }

                // Hides the listening prompt at the first displayed reading; nothing in this class
                // makes it visible again.
                listenTv.setVisibility(GONE);

                // 显示频率和目标频率
                tvCurrentPitch.setText(String.format("%.1f", frequency));
                tvTargetPitch.setText(String.format("%.1f", targetFrequency));
                // 仅在音分值在[-50,50]区间内更新仪表盘和音分文本
                if (deviation >= -50 && deviation <= 50) {
                    // The dial pointer and the cent text change only in dial mode. The tune
                    // indicator updates in both modes.
                    if (model == 0) {
                        dashboardView.setCents(deviation, true);
                        tvCent.setText(String.format("%.0f¢", deviation));
                    }
                    // 更新音准指示器
                    updateTuneIndicator(deviation);
                }
            }
        });
    }

    public final void initViews() {
        // The two-argument inflate attaches the layout to this view, so the findViewById calls
        // below search it.
        LayoutInflater.from(getContext()).inflate(LayoutRes.tuner_dashboard_controll_view, this);

        // The toolbar padding and height are adjusted for every app id except the two listed.
        if (!ConstantManager.getInstance().getAppId().equals("117") && !ConstantManager.getInstance().getAppId().equals("604")) {
            CommonUtil.setToolBarPaddingAndHeight(getContext(), findViewById(ResourceIds.toolbar), 1);
        }

        tvTargetPitch = findViewById(ResourceIds.target_pitch);
        tvCurrentPitch = findViewById(ResourceIds.pitch);
        tvNote = findViewById(ResourceIds.note);

        tvBigNoteName = findViewById(ResourceIds.bigNoteNameTv);
        noteNameView = findViewById(ResourceIds.noteNameView);
        noteNameView.setTextSize(70);
        noteNameView.setColor(Color.WHITE);
        listenTv = findViewById(ResourceIds.listenTv);

        rightIcon = findViewById(ResourceIds.rightIcon);
        bigNoteLayout = findViewById(ResourceIds.bigNoteLayout);

        // Dial mode hides the band grid and calls setCents(0, false) so the pointer is placed
        // without animation. Band mode hides the dial layout and never binds dashboardView.
        if (model == 0) {
            findViewById(ResourceIds.gridLayout).setVisibility(GONE);
            dashboardView = findViewById(ResourceIds.tunerDashboardView);
            dashboardView.setCents(0, false);
        } else if (model == 1) {
            findViewById(ResourceIds.dashboardLayout).setVisibility(GONE);
        }
        tvCent = findViewById(ResourceIds.centTv);

        progressView = findViewById(ResourceIds.progress);


        tvA4 = findViewById(ResourceIds.a4Tv);
        tvA4.setOnClickListener(this);

        hzTv = findViewById(ResourceIds.hzTv);

        soundBtn = findViewById(ResourceIds.soundBtn);
        soundBtn.setOnClickListener(this);

        noteModeTv = findViewById(ResourceIds.noteModeTv);
        noteModeTv.setOnClickListener(this);

        tuningForkBtn = findViewById(ResourceIds.tuningForkBtn);
        tuningForkBtn.setOnClickListener(this);

        permissionRequestView = findViewById(ResourceIds.permissionRequestView);

        noPermissionView = findViewById(ResourceIds.noPermissionView);
        noPermissionView.setOnClickListener(this);

        cancelPermissionBtn = findViewById(ResourceIds.cancelPermissionBtn);
        cancelPermissionBtn.setOnClickListener(this);

        goPermissionBtn = findViewById(ResourceIds.goPermissionBtn);
        goPermissionBtn.setOnClickListener(this);

        noPermissionView = findViewById(ResourceIds.noPermissionView);
        noPermissionView.setOnClickListener(this);

        if (model == 1) {
            // Band mode hands the pointer, circle, text, OK and notice views to surfaceView before
            // any addPitchSample call.
            surfaceView = (TunerSurfaceViewForPingjunlv) findViewById(ResourceIds.surfaceView);
            surfaceView.bindViews(
                    findViewById(ResourceIds.pointer),
                    (RoundedImageView) findViewById(ResourceIds.pointerCircle),
                    (TextView) findViewById(ResourceIds.pointerTv),
                    findViewById(ResourceIds.okView),
                    (TextView) findViewById(ResourceIds.okTv),
                    findViewById(ResourceIds.noticeView)
            );
        }
        // The explanation panel stays hidden once either of its buttons has been tapped, since
        // both save this flag. It is also hidden for the two channel codes checked below.
        if (SharePreferrencUtils.getInstance(getContext()).getSystemConfigShare().getBoolean("tuner-permission-pop", false)) {
            permissionRequestView.setVisibility(View.GONE);
        }

        String channelCode = CommonUtil.getUmengChanel(getContext());
        if (channelCode.equals("huawei")) {
            permissionRequestView.setVisibility(View.GONE);
        }
        if (channelCode.equals("vv")) {
            permissionRequestView.setVisibility(View.GONE);
        }

        // If u.d returns false for RECORD_AUDIO, the no-permission view is shown and capture is
        // not started. Otherwise onPermissionGranted starts capture immediately.
        if (!u.d(getContext(), RECORD_AUDIO)) {
            noPermissionView.setVisibility(View.VISIBLE);
        } else {
            onPermissionGranted();
        }

        // Registered whether or not capture started, so readings arrive as soon as AudioListener
        // is started later. It is cleared again in onDetachedFromWindow.
        AudioListener.getInstance(getContext()).setListener(this);

        // The timer runs on its own thread every 300 ms, after a 300 ms delay. If no pitch arrived
        // within 300 ms, the progress bar is emptied through `handler`. It is cancelled when the
        // view is detached.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // 一定时间内没有检测到音频，重置进度条
                long nowMills = System.currentTimeMillis();
                if (nowMills - lastPitchTime > 300) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            resetProgressWeight();
                        }
                    });
                }
            }
        }, 300, 300);

        // Pop-in for the check icon: both axes scale together from 0.3 to 1, once, over 200 ms.
        // updateTuneIndicator starts it on the third consecutive hit.
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(rightIcon, "scaleX", 0.3f, 1f);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(rightIcon, "scaleY", 0.3f, 1f);
        objectAnimatorX.setRepeatCount(0);
        objectAnimatorY.setRepeatCount(0);
        iconAnimator.play(objectAnimatorX).with(objectAnimatorY);
        iconAnimator.setDuration(200);

        // Paired with removeListener in onDetachedFromWindow so the shared PresetManager does not
        // keep calling a detached view.
        PresetManager.getInstance(getContext()).addListener(this);
    }

    /**
     * Reached from the initial check, refreshPermissionState and the permission callbacks. The
     * guard in registerAppListener keeps capture from being started more than once.
     */
    public void onPermissionGranted() {
        registerAppListener();

        noPermissionView.setVisibility(View.GONE);
        permissionRequestView.setVisibility(View.GONE);
    }

    /**
     * Repeats the permission check that initViews performs. Repeated calls are harmless, since
     * registerAppListener returns early after its first run.
     */
    public void refreshPermissionState() {
        if (!u.d(getContext(), RECORD_AUDIO)) {
            noPermissionView.setVisibility(View.VISIBLE);
        } else {
            onPermissionGranted();
        }
    }

    public void registerAppListener() {
        // listenerRegistered is never reset here, so a second call after detaching also returns
        // without starting capture.
        if (listenerRegistered) {
            return;
        }
        listenerRegistered = true;

        // Capture starts before the background hooks are added. The hooks then stop it on
        // background and start it on resume.
        AudioListener.getInstance(getContext()).start();
        SltzBaseApplication.addListener(appListener = new ApplicationListener() {
            @Override
            public void onAppGotoBackground() {
                try {
                    // When keepListening is set, capture keeps running in the background, so the
                    // resume hook does not need to restart it. Failures are swallowed so a
                    // lifecycle callback cannot crash the app.
                    if (!keepListening) {
                        AudioListener.getInstance(getContext()).stop();
                    }
                } catch (Exception | Error e) {

                }

            }

            @Override
            public void onAppResumeFromBackground() {
                try {
                    if (!keepListening) {
                        AudioListener.getInstance(getContext()).start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The screen is closing: the timer and the listeners on the shared managers go, and listening
     * that this view started stops.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        timer.cancel();
        PresetManager.getInstance(getContext()).removeListener(this);
        // stop is called only when this view started capture, so a view that never got permission
        // leaves the shared AudioListener running state alone.
        if (listenerRegistered) {
            SltzBaseApplication.removeListener(appListener);
            AudioListener.getInstance(getContext()).stop();
        }
        // Cleared last so no further pitch callbacks reach this detached view.
        AudioListener.getInstance(getContext()).setListener(null);
    }

    @Override
    public void onClick(final View v) {
        // The flag is saved first, so the explanation panel stays hidden on later inits whatever
        // the request outcome.
        if (v == goPermissionBtn) {
            SharePreferrencUtils pref = SharePreferrencUtils.getInstance(getContext());
            pref.getSystemConfigShare().edit().putBoolean("tuner-permission-pop", true).commit();

            // The notice dialog stays up while the request is pending, and every callback below
            // dismisses it.
            final PermissionNoticeDialog noticeDialog = new PermissionNoticeDialog((Activity) getContext(), "麦克风权限使用说明", "用于采集声音分析音高实现自动调音");
            noticeDialog.show();
            // Both branches request RECORD_AUDIO through u and differ on denial. Here a cancelled
            // denial calls u.j, whose a() callback runs onPermissionGranted; the other branch
            // shows a failure toast instead.
            if (u.f((Activity) getContext(), RECORD_AUDIO)) {
                u request = u.l(getContext());
                request.h(RECORD_AUDIO);
                request.i(new d_2() {
                    @Override
                    public void onDenied(List<String> deniedPermissions, boolean isCancel) {
                        noticeDialog.dismiss();
                        if (isCancel) {
                            e_2 callback = new e_2() {

                                @Override
                                public void a() {
                                    onPermissionGranted();
                                }

                                @Override
                                public void b() {

                                }
                            };
                            u.j((Activity) getContext(), RECORD_AUDIO, callback);
                        }
                    }

                    @Override
                    public void onGranted(List<String> permission, boolean isAllGranted) {
                        noticeDialog.dismiss();
                        // Capture starts only when isAllGranted is true.
                        if (isAllGranted) {
                            onPermissionGranted();
                        }
                    }
                });
            } else {
                u request = u.l(getContext());
                request.h(RECORD_AUDIO);
                request.i(new d_2() {
                    @Override
                    public void onDenied(List<String> deniedPermissions, boolean isCancel) {
                        noticeDialog.dismiss();
                        if (v == goPermissionBtn) {
                            Toast.makeText(getContext(), "获取录音权限失败!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onGranted(List<String> granted, boolean isAll) {
                        noticeDialog.dismiss();
                        if (isAll) {
                            onPermissionGranted();
                        }
                    }
                });
            }
        } else if (v == noPermissionView) {
            // Reopens the explanation panel even after an earlier dismissal. When u.f returns
            // true, the button text is changed.
            permissionRequestView.setVisibility(VISIBLE);
            if (u.f((Activity) getContext(), RECORD_AUDIO)) {
                goPermissionBtn.setText("授权");
            }
        } else if (v == cancelPermissionBtn) {
            // Saving the flag keeps the panel hidden on later inits, the same as after a tap on
            // the go button.
            permissionRequestView.setVisibility(GONE);
            SharePreferrencUtils pref = SharePreferrencUtils.getInstance(getContext());
            pref.getSystemConfigShare().edit().putBoolean("tuner-permission-pop", true).commit();
        } else if (v == tvA4) {
            A4SettingDialog dialog = new A4SettingDialog(getContext());
            dialog.show();
        } else if (v == soundBtn) {
            int hz;
            try {
                hz = Integer.parseInt(hzTv.getText().toString());
            } catch (NumberFormatException e) {
                // 输入为空或不是整数时不播放
                return;
            }
            Tones.playTone(hz, 4000);
        } else if (v == noteModeTv) {
            List<SelectNoteModeDialogNew.Item> noteItems = new ArrayList<>();
            // The loop starts at 1, so mode 0 is never offered here. Each item key is the mode
            // number as text, and onItemSelected parses it back for setMode.
            for (int i = 1; i < PresetManager.modeNames.length; i++) {
                boolean selected = i == PresetManager.getInstance(getContext()).getSettings().getMode();
                // The "123/" text is removed from the displayed label only; the key still carries
                // the mode number.
                noteItems.add(new SelectNoteModeDialogNew.Item(i + "", PresetManager.modeNames[i].replace("123/", ""), selected));
            }

            SelectNoteModeDialogNew dialog = new SelectNoteModeDialogNew(getContext(), "请选择音符模式", 4, new SelectNoteModeDialogNew.OnItemSelectedListener() {

                @Override
                public void onItemSelected(int index, SelectNoteModeDialogNew.Item item) {
                    // Only the PresetManager setting is changed here; this view is not updated
                    // directly.
                    PresetManager.getInstance(getContext()).setMode(Integer.parseInt(item.getKey()));
                }
            }, noteItems, true);
            dialog.show();
        } else if (v == tuningForkBtn) {
            List<ForkDialog.Item> noteItems = new ArrayList<>();
            for (int i = 1; i < PresetManager.modeNames.length; i++) {
                boolean selected = i == PresetManager.getInstance(getContext()).getSettings().getMode();
                noteItems.add(new ForkDialog.Item(i + "", PresetManager.modeNames[i].replace("123/", ""), selected));
            }

            ForkDialog dialog = new ForkDialog(getContext());
            dialog.show();
        }
    }

    @Override
    public void onInputStateChanged(boolean hasInput) {

    }

    public void updateTuneIndicator(float cents) {
        // 真实cents值范围依然为[-50,50]
        if (cents > -10 && cents < 10) { // 命中音准范围
            inTuneCount++;
            // The green background and black text appear from the third consecutive hit; hits one
            // and two keep the default look.
            if (inTuneCount >= 3) {
                bigNoteLayout.setBackgroundResource(ImageRes.tuner_dashboard_bignote_green_bg);
                tvBigNoteName.setTextColor(Color.BLACK);  // 将音名字体设为黑色
                noteNameView.setColor(Color.BLACK);
            } else {
                bigNoteLayout.setBackgroundResource(ImageRes.tuner_dashboard_view_bg);
                tvBigNoteName.setTextColor(Color.WHITE); // 未命中时为白色
                noteNameView.setColor(Color.WHITE); // 未命中时为白色
            }
            // The test is == 3 so the icon pops in once per streak rather than on every later hit.
            if (inTuneCount == 3 && model == 0) {
                rightIcon.setVisibility(VISIBLE);  // 显示对号图标
                iconAnimator.start(); // 动画效果：对号出现
            }
        } else {
            // Any reading outside the band ends the streak: the look returns to default and the
            // check icon is hidden.
            inTuneCount = 0; // 不在命中范围，计数清零
            bigNoteLayout.setBackgroundResource(ImageRes.tuner_dashboard_view_bg);
            tvBigNoteName.setTextColor(Color.WHITE); // 未命中时为白色
            noteNameView.setColor(Color.WHITE); // 未命中时为白色
            rightIcon.setVisibility(GONE); // 隐藏对号图标
        }

        // 根据命中次数动态调整进度条宽度，制造动画效果
        if (inTuneCount > 0 && inTuneCount < 5) {  // 防止过多次数进度溢出
            // 采用三次幂函数增长，前几次进度增加慢，后面增加快
            ValueAnimator animator = ValueAnimator.ofFloat((float) (5 * Math.pow(inTuneCount - 1, 3)),
                    (float) (5 * Math.pow(inTuneCount, 3)));
            // Counts 1 to 4 animate the weight from 5(n-1)^3 to 5n^3: 0→5, 5→40, 40→135, 135→320,
            // each over 300 ms. At count 0, or at 5 and above, the weight is reset to 0 instead.
            animator.setDuration(300);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // The weight is written into the existing LayoutParams and then set back on
                    // the view so the LinearLayout measures again.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) progressView.getLayoutParams();
                    params.weight = ((float) animation.getAnimatedValue());
                    progressView.setLayoutParams(params);
                }
            });
            animator.start();
        } else {
            resetProgressWeight();
        }
    }

    /**
     * Called from updateTuneIndicator and, through handler, from the silence timer. It edits
     * layout params, so it must run on the view's thread.
     */
    public void resetProgressWeight() {
        // 重置进度条宽度
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) progressView.getLayoutParams();
        params.weight = 0;
        progressView.setLayoutParams(params);
    }

}
