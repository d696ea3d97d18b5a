/*
 * A tuner screen built on LinearLayout: initView inflates the tuner layout, bindViews looks up
 * every instrument panel and wires its string buttons, and tuning starts only when u.d returns
 * true for RECORD_AUDIO, otherwise a no-permission panel is shown. The TunerEngine singleton is
 * the shared state. Tapping a string turns auto-tune off for that string index, highlights it and
 * plays its note. The engine listener swaps the visible instrument panel on each tuning change
 * and, for each accepted pitch reading, feeds the surface view and posts text and highlight
 * updates through handler. Panels are matched to Tuning.getType() by their view tags, and string
 * buttons carry their string index as a string tag. registerAppListener starts the engine once and
 * ties stopping and restarting to the app going to background and back, and onDetachedFromWindow
 * undoes both.
 */
package com.garvorio.peace.tunersdk.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ruffian.library.widget.RView;
import com.garvorio.base.application.ApplicationListener;
import com.garvorio.base.application.SltzBaseApplication;
import com.garvorio.base.dialog.PermissionNoticeDialog;
import com.garvorio.base.util.CommonUtil;
import com.garvorio.base.util.ConstantManager;
import com.garvorio.base.util.SharePreferrencUtils;
import com.garvorio.peace.tunersdk.dialog.SelectInstrumentDialog;

import d.d.a.d_2;
import d.d.a.e_2;
import d.d.a.u;
import app.tuner.sdk.core.ColorRes;
import app.res.ImageRes;
import app.tuner.sdk.core.LayoutRes;
import app.res.ResourceIds;
import app.tuner.sdk.core.util.TunerLog;
import app.tuner.sdk.core.model.Tuning;
import app.tuner.sdk.core.engine.TunerEngine;
import app.tuner.sdk.core.engine.TunerListener;
import app.tuner.sdk.core.engine.TunerSetup;
import app.tuner.sdk.core.sound.NoteNames;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The view is its own click listener: onClick tells sources apart by identity against the fields
 * set in bindViews, so those fields must be bound before any click arrives.
 */
public class TunerViewNew extends LinearLayout implements View.OnClickListener{

    /**
     * Set once by registerAppListener; it blocks a second engine start and a second app listener,
     * and tells onDetachedFromWindow whether there is anything to undo.
     */
    public boolean started;
    /**
     * The listener registered with SltzBaseApplication, kept so onDetachedFromWindow can remove
     * that same instance.
     */
    public ApplicationListener appListener;
    /**
     * Created together with the view, so it runs on the looper of the thread that constructed it;
     * onPitch posts all its text and highlight work here.
     */
    public Handler handler = new Handler();
    /**
     * Fill for the selected kalimba key in highlightString; it is read in initView and stays zero
     * until then.
     */
    public int lightColor;
    public TextView targetPitch;
    public TunerSurfaceView surfaceView;
    public View pipaLayout;
    public ViewGroup pipaStringBtnLayout;
    public ImageView pipaStringLightView;

    public View ruanLayout;
    public ViewGroup ruanStringBtnLayout;
    public ImageView ruanStringLightView;
    public View guqinLayout;
    public ViewGroup guqinStringBtnLayout;
    public ImageView guqinStringLightView;
    public ViewGroup guqinCoverLayout;
    public View mzqLayout;
    public ViewGroup mzqStringBtnLayout;
    public KalimbaView kalimbaView;
    public View autoLayout;
    public ImageView switchView;
    public TextView autoTv;
    public TextView pitch;
    public TextView note;
    public View okView;
    public View noticeView;
    public TextView okTv;
    public View noPermissionView;
    public View permissionRequestView;
    public TextView goPermissionBtn;
    public View cancelPermissionBtn;
    public View goSettingBtn;
    public TextView instrumentSwitch;
    public View guitarLayout;
    public ViewGroup stringBtnLayout;
    public ImageView stringLightView;
    public View ukLayout;
    public View ukLayout2;
    public ViewGroup ukStringBtnLayout;
    public ImageView ukStringLightView;
    public ViewGroup ukStringBtnLayout2;
    public ImageView ukStringLightView2;
    public View bassLayout;
    public ViewGroup bassStringBtnLayout;
    public ImageView bassStringLightView;
    public View bass5Layout;
    public ViewGroup bass5StringBtnLayout;
    public ImageView bass5StringLightView;
    public View erhuLayout;
    public ViewGroup erhuStringBtnLayout;
    public ImageView erhuStringLightView;
    public ViewGroup violinStringBtnLayout;
    public ImageView violinStringLightView;
    public View violinLayout;
    public View gzLayout;
    public ScrollView guzhengScrollView;
    public ViewGroup gzStringBtnLayout;
    public View tunerCover;
    /**
     * While true, the app listener neither stops the engine when the app goes to background nor
     * starts it on resume.
     */
    public boolean backgroundLocked = false;

    /**
     * Every instrument panel, filled in bindViews; onTuningChanged shows the one whose tag equals
     * the tuning type and hides the rest, so each panel needs a non-null tag.
     */
    public List<View> instrumentLayouts=new ArrayList<View>();

    /**
     * No constructor inflates anything or binds fields, so initView must be called before the view
     * is used; until then every view field below is null.
     */
    public TunerViewNew(Context context) {
        super(context);
    }

    public TunerViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TunerViewNew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Shown after a manual string tap, but only while the tuner-permission-pop preference is still
     * false and u.d returns false for RECORD_AUDIO. Both the grant button and the cancel button in
     * onClick save that preference, after which this method never shows the panel again.
     */
    public final void showPermissionPrompt(){
        if(!SharePreferrencUtils.getInstance(getContext()).getSystemConfigShare().getBoolean("tuner-permission-pop",false) && ! u.d(getContext(),Manifest.permission.RECORD_AUDIO)) {
            permissionRequestView.setVisibility(VISIBLE);
        }
    }

    /**
     * Order matters: the layout is inflated into this view before bindViews looks up its children,
     * and the start check comes last so startTuner finds noticeView and the permission panels
     * already bound.
     */
    public void initView() {


        // Read before inflation; only highlightString uses it, for the selected kalimba key.
        this.lightColor = getContext().getResources().getColor(ColorRes.kalimba_light_back);
        LayoutInflater.from(getContext()).inflate(LayoutRes.tuner_view, this);

        // App ids other than 117 and 604 get the toolbar padding and height adjusted; those two
        // ids instead keep tunerCover visible and get a widened tunerLayout in bindViews.
        if(!(ConstantManager.getInstance().getAppId().equals("117") || ConstantManager.getInstance().getAppId().equals("604")))
            CommonUtil.setToolBarPaddingAndHeight(getContext(),findViewById(ResourceIds.toolbar),1);


        bindViews();
        TunerSetup.prepare(getContext());

        // When u.d returns true for RECORD_AUDIO the engine starts now; otherwise the
        // no-permission panel is shown and starting waits for the permission flow in onClick or a
        // later call to checkPermissionAndStart.
        if(u.d(getContext(),Manifest.permission.RECORD_AUDIO)){
            startTuner();
        }else{
            noPermissionView.setVisibility(VISIBLE);
        }
    }

    /**
     * Builds the 21 guzheng rows in code, only for app ids 108, 118, 603 and 608; for any other id
     * gzStringBtnLayout keeps whatever the layout file already holds.
     */
    public final void addGuzhengStrings() {
        String appId = ConstantManager.getInstance().getAppId();
        if(appId.equals("108")||appId.equals("118")||appId.equals("603")||appId.equals("608")){
        }else{
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());

        // Counts down from 21, so row 21 is added first and sits at the top. Each row's tag is its
        // zero-based string index, so the top row carries "20" and the bottom row "0", the same
        // indexes onPitch and highlightString use.
        for(int i=21;i>0;i--)
        {
            final int position = i;



            // Inflated with no parent, so any layout params on the item's root are not applied;
            // the params built below decide the row's size and indent.
            View item = inflater.inflate(LayoutRes.tuner_guzheng_string_item,null);
            item.setTag(""+(position-1));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // the strings fan out, so each row is indented according to its string number
            layoutParams.leftMargin = CommonUtil.dip2px(getContext(),62) - (position > 12 ? CommonUtil.dip2px(getContext(),3) * position  : position * CommonUtil.dip2px(getContext(),5) - CommonUtil.dip2px(getContext(),30));
            gzStringBtnLayout.addView(item,layoutParams);


            TextView numberView = item.findViewById(ResourceIds.stringNameTv);
            // The visible number is one-based while the tag stays zero-based.
            numberView.setText("" + position);

            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A manual tap always shows the auto switch as off, in step with the
                    // setAutoTune(false, ...) call that follows.
                    switchView.setImageResource(ImageRes.tuner_switch_close);
                    // Uses the captured position rather than the row's tag. Both give the same
                    // value because the tag was set to position - 1.
                    int index = position - 1;
                    TunerEngine.getInstance(getContext()).setAutoTune(false, index);
                    highlightString(gzStringBtnLayout, index);
                    // The note comes from the engine's current tuning, so index must be within its
                    // strings list; the byte cast keeps only the low eight bits of the note code.
                    NoteNames.getInstance(getContext()).playNote((byte) TunerEngine.getInstance(getContext()).getTuning().getStrings().get(index).getNoteCode());
                    showPermissionPrompt();
                }
            });


        }


    }

    private List<View> kalimbaKeyViews = new ArrayList<>();
    /**
     * Wires taps on every child of kalimbaView.keyContainer inside the Runnable given to
     * runAfterLayout, so the children are read when that Runnable runs, not at call time.
     * onTuningChanged calls this for each kalimba tuning, and each setOnClickListener replaces any
     * listener an earlier call put on the same key.
     */
    public final void bindKalimbaKeys(){
        kalimbaView.runAfterLayout(new Runnable() {
            @Override
            public void run() {
                for(int i=0;i<kalimbaView.keyContainer.getChildCount();i++){
                    final int position = i;
                    View keyView = kalimbaView.keyContainer.getChildAt(i);
                    // Key tags are written here from the child position, so key i always maps to
                    // string index i of the current tuning.
                    keyView.setTag("" + i);
                    keyView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switchView.setImageResource(ImageRes.tuner_switch_close);
                            int index = position;
                            TunerEngine.getInstance(getContext()).setAutoTune(false, index);
                            highlightString(kalimbaView.keyContainer,index);
                            NoteNames.getInstance(getContext()).playNote((byte) TunerEngine.getInstance(getContext()).getTuning().getStrings().get(index).getNoteCode());
                            showPermissionPrompt();
                        }
                    });
                }
            }
        });
    }

    /**
     * Looks up every child view, wires all click listeners, installs the TunerEngine listener and
     * finally reapplies the engine's current tuning. It must run after inflation, and only once: a
     * second run would add the guzheng rows again and append every panel to instrumentLayouts a
     * second time.
     */
    public final void bindViews() {


        targetPitch = (TextView) findViewById(ResourceIds.target_pitch);

        autoLayout = findViewById(ResourceIds.autoLayout);

        tunerCover=findViewById(ResourceIds.tunerCover);
        // tunerCover stays visible only for app ids 117 and 604.
        if(!(ConstantManager.getInstance().getAppId().equals("117") || ConstantManager.getInstance().getAppId().equals("604")))
            tunerCover.setVisibility(GONE);

        // autoLayout, noPermissionView, cancelPermissionBtn, goPermissionBtn, goSettingBtn and
        // instrumentSwitch all route to onClick on this view.
        autoLayout.setOnClickListener(this);

        switchView = (ImageView) findViewById(ResourceIds.switch1);

        autoTv = (TextView) findViewById(ResourceIds.autoTv);
        instrumentSwitch = (TextView) findViewById(ResourceIds.instrumentSwitch);
        pitch = (TextView) findViewById(ResourceIds.pitch);
        note = (TextView) findViewById(ResourceIds.note);
        okView = findViewById(ResourceIds.okView);
        okTv = (TextView) findViewById(ResourceIds.okTv);
        noticeView = findViewById(ResourceIds.noticeView);


        noPermissionView = findViewById(ResourceIds.noPermissionView);
        noPermissionView.setOnClickListener(this);
        permissionRequestView = findViewById(ResourceIds.permissionRequestView);
        cancelPermissionBtn = findViewById(ResourceIds.cancelPermissionBtn);
        cancelPermissionBtn.setOnClickListener(this);
        goPermissionBtn = (TextView) findViewById(ResourceIds.goPermissionBtn);

        goPermissionBtn.setOnClickListener(this);
        goSettingBtn=findViewById(ResourceIds.goSettingBtn);
        goSettingBtn.setOnClickListener(this);

        surfaceView = (TunerSurfaceView) findViewById(ResourceIds.surfaceView);
        // Hands the pointer widgets and the ok and notice views to the surface view; onPitch later
        // feeds it readings through addPitchSample.
        surfaceView.bindViews(
                findViewById(ResourceIds.pointer)
                ,(RoundedImageView) findViewById(ResourceIds.pointerCircle)
                ,(TextView)findViewById(ResourceIds.pointerTv)
                , okView
                , okTv,
                noticeView);


        if(ConstantManager.getInstance().getAppId().equals("117") || ConstantManager.getInstance().getAppId().equals("604")) {
            final View tunerLayout = findViewById(ResourceIds.tunerLayout);
            // The cast requires tunerLayout's parent to be a RelativeLayout; for app ids 117 and
            // 604 its width becomes 400dp.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tunerLayout.getLayoutParams();
            layoutParams.width = CommonUtil.dip2px(getContext(), 400);

            tunerLayout.setLayoutParams(layoutParams);
        }
        guitarLayout = findViewById(ResourceIds.guitarLayout);
        stringLightView = (ImageView) findViewById(ResourceIds.stringLightView);
        stringBtnLayout = (ViewGroup) findViewById(ResourceIds.stringBtnLayout);

        ukLayout = findViewById(ResourceIds.ukLayout);
        ukStringBtnLayout = (ViewGroup) findViewById(ResourceIds.ukStringBtnLayout);
        ukStringLightView = (ImageView) findViewById(ResourceIds.ukStringLightView);

        ukLayout2 = findViewById(ResourceIds.ukLayout2);
        ukStringBtnLayout2 = (ViewGroup) findViewById(ResourceIds.ukStringBtnLayout2);
        ukStringLightView2 = (ImageView) findViewById(ResourceIds.ukStringLightView2);

        bassLayout = findViewById(ResourceIds.bassLayout);
        bassStringBtnLayout = (ViewGroup) findViewById(ResourceIds.bassStringBtnLayout);
        bassStringLightView = (ImageView) findViewById(ResourceIds.bassStringLightView);

        bass5Layout = findViewById(ResourceIds.bass5Layout);
        bass5StringBtnLayout = (ViewGroup) findViewById(ResourceIds.bass5StringBtnLayout);
        bass5StringLightView = (ImageView) findViewById(ResourceIds.bass5StringLightView);

        erhuLayout = findViewById(ResourceIds.erhuLayout);
        erhuStringBtnLayout = (ViewGroup) findViewById(ResourceIds.erhuStringBtnLayout);
        erhuStringLightView = (ImageView) findViewById(ResourceIds.erhuStringLightView);

        violinLayout = findViewById(ResourceIds.violinLayout);
        violinStringBtnLayout = (ViewGroup) findViewById(ResourceIds.violinStringBtnLayout);
        violinStringLightView = (ImageView) findViewById(ResourceIds.violinStringLightView);

        pipaLayout = findViewById(ResourceIds.pipaLayout);
        pipaStringBtnLayout = (ViewGroup) findViewById(ResourceIds.pipaStringBtnLayout);
        pipaStringLightView = (ImageView) findViewById(ResourceIds.pipaStringLightView);

        ruanLayout = findViewById(ResourceIds.ruanLayout);
        ruanStringBtnLayout = (ViewGroup) findViewById(ResourceIds.ruanStringBtnLayout);
        ruanStringLightView = (ImageView) findViewById(ResourceIds.ruanStringLightView);

        guqinLayout = findViewById(ResourceIds.guqinLayout);
        guqinStringBtnLayout = (ViewGroup) findViewById(ResourceIds.guqinStringBtnLayout);
        guqinStringLightView = (ImageView) findViewById(ResourceIds.guqinStringLightView);
        guqinCoverLayout = (ViewGroup) findViewById(ResourceIds.guqinCoverLayout);

        guzhengScrollView = (ScrollView) findViewById(ResourceIds.guzhengScrollView);

        gzLayout = findViewById(ResourceIds.gzLayout);
        gzStringBtnLayout = (ViewGroup) findViewById(ResourceIds.gzStringBtnLayout);


        // Has to follow the lookup of gzStringBtnLayout, since the rows are added to it.
        addGuzhengStrings();


        mzqLayout = findViewById(ResourceIds.mzqLayout);
        mzqStringBtnLayout = (ViewGroup) findViewById(ResourceIds.mzqStringBtnLayout);
        kalimbaView = (KalimbaView) findViewById(ResourceIds.kalimbaView);


        // The order of this list does not pick a panel; onTuningChanged matches each panel by its
        // tag.
        instrumentLayouts.add(guitarLayout);
        instrumentLayouts.add(ukLayout);
        instrumentLayouts.add(ukLayout2);
        instrumentLayouts.add(bassLayout);
        instrumentLayouts.add(bass5Layout);
        instrumentLayouts.add(erhuLayout);
        instrumentLayouts.add(violinLayout);
        instrumentLayouts.add(gzLayout);
        instrumentLayouts.add(pipaLayout);
        instrumentLayouts.add(ruanLayout);
        instrumentLayouts.add(guqinLayout);
        instrumentLayouts.add(mzqLayout);

        // kalimbaView.setup runs only for app ids 117 and 604.
        if(ConstantManager.getInstance().getAppId().equals("117")
                || ConstantManager.getInstance().getAppId().equals("604")){
            kalimbaView.setup();
        }

        // Each guitar button's tag must be a string holding its string index, valid for whichever
        // tuning is active when it is tapped; the same rule holds for every button group wired
        // below.
        for(int i=0;i<stringBtnLayout.getChildCount();i++){
            TextView stringBtn = (TextView) stringBtnLayout.getChildAt(i);
            stringBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchView.setImageResource(ImageRes.tuner_switch_close);
                    // The tag, not the loop counter, picks the string, so buttons may sit in the
                    // layout in any order.
                    int index = Integer.parseInt((String) v.getTag());
                    TunerEngine.getInstance(getContext()).setAutoTune(false, index);
                    highlightString(stringBtnLayout,index);
                    NoteNames.getInstance(getContext()).playNote((byte) TunerEngine.getInstance(getContext()).getTuning().getStrings().get(index).getNoteCode());
                    showPermissionPrompt();
                }
            });
        }

        // Same pattern for ukStringBtnLayout; the loops that follow repeat it for each other group
        // and differ only in the layout they pass to highlightString.
        for(int i=0;i<ukStringBtnLayout.getChildCount();i++){
            TextView stringBtn = (TextView) ukStringBtnLayout.getChildAt(i);
            stringBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchView.setImageResource(ImageRes.tuner_switch_close);
                    int index = Integer.parseInt((String) v.getTag());
                    TunerEngine.getInstance(getContext()).setAutoTune(false, index);
                    highlightString(ukStringBtnLayout,index);
                    NoteNames.getInstance(getContext()).playNote((byte) TunerEngine.getInstance(getContext()).getTuning().getStrings().get(index).getNoteCode());
                    showPermissionPrompt();
                }
            });
        }

        for(int i=0;i<ukStringBtnLayout2.getChildCount();i++){
            TextView stringBtn = (TextView) ukStringBtnLayout2.getChildAt(i);
            stringBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchView.setImageResource(ImageRes.tuner_switch_close);
                    int index = Integer.parseInt((String) v.getTag());
                    TunerEngine.getInstance(getContext()).setAutoTune(false, index);
                    highlightString(ukStringBtnLayout2,index);
                    NoteNames.getInstance(getContext()).playNote((byte) TunerEngine.getInstance(getContext()).getTuning().getStrings().get(index).getNoteCode());
                    showPermissionPrompt();
                }
            });
        }

        for(int i=0;i<bassStringBtnLayout.getChildCount();i++){
            TextView stringBtn = (TextView) bassStringBtnLayout.getChildAt(i);
            stringBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchView.setImageResource(ImageRes.tuner_switch_close);
                    int index = Integer.parseInt((String) v.getTag());
                    TunerEngine.getInstance(getContext()).setAutoTune(false, index);
                    highlightString(bassStringBtnLayout,index);
                    NoteNames.getInstance(getContext()).playNote((byte) TunerEngine.getInstance(getContext()).getTuning().getStrings().get(index).getNoteCode());
                    showPermissionPrompt();
                }
            });
        }


        for(int i=0;i<bass5StringBtnLayout.getChildCount();i++){
            TextView stringBtn = (TextView) bass5StringBtnLayout.getChildAt(i);
            stringBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchView.setImageResource(ImageRes.tuner_switch_close);
                    int index = Integer.parseInt((String) v.getTag());
                    TunerEngine.getInstance(getContext()).setAutoTune(false, index);
                    highlightString(bass5StringBtnLayout,index);
                    NoteNames.getInstance(getContext()).playNote((byte) TunerEngine.getInstance(getContext()).getTuning().getStrings().get(index).getNoteCode());
                    showPermissionPrompt();
                }
            });
        }


        for(int i=0;i<erhuStringBtnLayout.getChildCount();i++){
            TextView stringBtn = (TextView) erhuStringBtnLayout.getChildAt(i);
            stringBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchView.setImageResource(ImageRes.tuner_switch_close);
                    int index = Integer.parseInt((String) v.getTag());
                    TunerEngine.getInstance(getContext()).setAutoTune(false, index);
                    highlightString(erhuStringBtnLayout,index);
                    NoteNames.getInstance(getContext()).playNote((byte) TunerEngine.getInstance(getContext()).getTuning().getStrings().get(index).getNoteCode());
                    showPermissionPrompt();
                }
            });
        }


        for(int i=0;i<violinStringBtnLayout.getChildCount();i++){
            TextView stringBtn = (TextView) violinStringBtnLayout.getChildAt(i);
            stringBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchView.setImageResource(ImageRes.tuner_switch_close);
                    int index = Integer.parseInt((String) v.getTag());
                    TunerEngine.getInstance(getContext()).setAutoTune(false, index);
                    highlightString(violinStringBtnLayout,index);
                    NoteNames.getInstance(getContext()).playNote((byte) TunerEngine.getInstance(getContext()).getTuning().getStrings().get(index).getNoteCode());
                    showPermissionPrompt();
                }
            });
        }


        for(int i = 0; i< pipaStringBtnLayout.getChildCount(); i++){
            TextView stringBtn = (TextView) pipaStringBtnLayout.getChildAt(i);
            stringBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchView.setImageResource(ImageRes.tuner_switch_close);
                    int index = Integer.parseInt((String) v.getTag());
                    TunerEngine.getInstance(getContext()).setAutoTune(false, index);
                    highlightString(pipaStringBtnLayout,index);
                    NoteNames.getInstance(getContext()).playNote((byte) TunerEngine.getInstance(getContext()).getTuning().getStrings().get(index).getNoteCode());
                    showPermissionPrompt();
                }
            });
        }

        for(int i = 0; i< ruanStringBtnLayout.getChildCount(); i++){
            TextView stringBtn = (TextView) ruanStringBtnLayout.getChildAt(i);
            stringBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchView.setImageResource(ImageRes.tuner_switch_close);
                    int index = Integer.parseInt((String) v.getTag());
                    TunerEngine.getInstance(getContext()).setAutoTune(false, index);
                    highlightString(ruanStringBtnLayout,index);
                    NoteNames.getInstance(getContext()).playNote((byte) TunerEngine.getInstance(getContext()).getTuning().getStrings().get(index).getNoteCode());
                    showPermissionPrompt();
                }
            });
        }

        for(int i=0;i<guqinStringBtnLayout.getChildCount();i++){
            TextView stringBtn = (TextView) guqinStringBtnLayout.getChildAt(i);
            stringBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchView.setImageResource(ImageRes.tuner_switch_close);
                    int index = Integer.parseInt((String) v.getTag());
                    TunerEngine.getInstance(getContext()).setAutoTune(false, index);
                    highlightString(guqinStringBtnLayout,index);
                    NoteNames.getInstance(getContext()).playNote((byte) TunerEngine.getInstance(getContext()).getTuning().getStrings().get(index).getNoteCode());
                    showPermissionPrompt();
                }
            });
        }

        // Children of guqinCoverLayout are tappable too but highlight guqinStringBtnLayout, so
        // their tags must use the same string indexes as the guqin buttons; they are only cast to
        // View, so they need not be TextViews.
        for(int i=0;i<guqinCoverLayout.getChildCount();i++){
            View stringBtn =  guqinCoverLayout.getChildAt(i);
            stringBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchView.setImageResource(ImageRes.tuner_switch_close);
                    int index = Integer.parseInt((String) v.getTag());
                    TunerEngine.getInstance(getContext()).setAutoTune(false, index);
                    highlightString(guqinStringBtnLayout,index);
                    NoteNames.getInstance(getContext()).playNote((byte) TunerEngine.getInstance(getContext()).getTuning().getStrings().get(index).getNoteCode());
                    showPermissionPrompt();
                }
            });
        }


        instrumentSwitch.setOnClickListener(this);

        // Hides the request panel when the prompt was already handled in an earlier session.
        if(SharePreferrencUtils.getInstance(getContext()).getSystemConfigShare().getBoolean("tuner-permission-pop",false)){
            permissionRequestView.setVisibility(GONE);
        }
        String umengChanel = CommonUtil.getUmengChanel(getContext());
        // Two specific channel values also hide the panel from the start, whatever the preference
        // says.
        if(umengChanel.equals("huawei") || umengChanel.equals("vv")){
            permissionRequestView.setVisibility(GONE);
        }
        TunerEngine.getInstance(getContext()).setListener(new TunerListener() {
            @Override
            public void onTuningChanged(Tuning tuning) {
                // The note-name helper gets the tuning's key before any labels are written or
                // notes are played.
                NoteNames.getInstance(getContext()).setKey(tuning.getKey());

                for(View view : instrumentLayouts){
                    // Tags are compared with the tuning type as a decimal string, so a panel
                    // tagged "4" is shown for type 4 and every other panel is hidden.
                    if(view.getTag().equals("" + tuning.getType())){
                        view.setVisibility(VISIBLE);
                        // The light view is looked up inside the shown panel by the tuning's view
                        // id. Its tag "1" marks a background that is already set, so a later
                        // tuning with the same view id leaves the first background in place.
                        View stringLightView = view.findViewById(tuning.getViewId());
                        if(!"1".equals(stringLightView.getTag())) {
                            stringLightView.setBackgroundResource(tuning.getBackgroundRes());
                            stringLightView.setTag("1");
                        }
                    }else{
                        view.setVisibility(GONE);
                    }

                }

                // Any tuning change sets the auto switch image back to open.
                switchView.setImageResource(ImageRes.tuner_switch_open);
                instrumentSwitch.setText(tuning.getName());

                // Only types 0, 2, 3, 7, 1, 8, 9 and 10 relabel their buttons; each button's text
                // becomes the label of the string its tag names, so a guitar button tagged "5"
                // shows getStrings().get(5).getLabel().
                if (tuning.getType() == 0) {
                    for(int i=0;i<stringBtnLayout.getChildCount();i++){
                        TextView stringBtn = (TextView) stringBtnLayout.getChildAt(i);
                        String indexString = (String) stringBtn.getTag();
                        stringBtn.setText(tuning.getStrings().get(Integer.parseInt(indexString)).getLabel());
                    }
                }



                if (tuning.getType() == 2) {
                    for(int i=0;i<erhuStringBtnLayout.getChildCount();i++){
                        TextView stringBtn = (TextView) erhuStringBtnLayout.getChildAt(i);
                        String indexString = (String) stringBtn.getTag();
                        stringBtn.setText(tuning.getStrings().get(Integer.parseInt(indexString)).getLabel());
                    }
                }

                if (tuning.getType() == 3) {
                    for(int i=0;i<violinStringBtnLayout.getChildCount();i++){
                        TextView stringBtn = (TextView) violinStringBtnLayout.getChildAt(i);
                        String indexString = (String) stringBtn.getTag();
                        stringBtn.setText(tuning.getStrings().get(Integer.parseInt(indexString)).getLabel());
                    }
                }

                if(tuning.getType() == 7) {
                    for(int i=0;i<ukStringBtnLayout2.getChildCount();i++) {
                        TextView stringBtn = (TextView) ukStringBtnLayout2.getChildAt(i);
                        String indexString = (String) stringBtn.getTag();
                        stringBtn.setText(tuning.getStrings().get(Integer.parseInt(indexString)).getLabel());
                    }
                }
                if(tuning.getType() == 1){
                    for(int i=0;i<ukStringBtnLayout.getChildCount();i++){
                        TextView stringBtn = (TextView) ukStringBtnLayout.getChildAt(i);
                        String indexString = (String) stringBtn.getTag();
                        stringBtn.setText(tuning.getStrings().get(Integer.parseInt(indexString)).getLabel());
                    }
                }

                if (tuning.getType() == 8) {
                    for(int i = 0; i< pipaStringBtnLayout.getChildCount(); i++){
                        TextView stringBtn = (TextView) pipaStringBtnLayout.getChildAt(i);
                        String indexString = (String) stringBtn.getTag();
                        stringBtn.setText(tuning.getStrings().get(Integer.parseInt(indexString)).getLabel());
                    }
                }

                if (tuning.getType() == 9) {
                    for(int i = 0; i< ruanStringBtnLayout.getChildCount(); i++){
                        TextView stringBtn = (TextView) ruanStringBtnLayout.getChildAt(i);
                        String indexString = (String) stringBtn.getTag();
                        stringBtn.setText(tuning.getStrings().get(Integer.parseInt(indexString)).getLabel());
                    }
                }

                if (tuning.getType() == 10) {
                    for(int i=0;i<guqinStringBtnLayout.getChildCount();i++){
                        TextView stringBtn = (TextView) guqinStringBtnLayout.getChildAt(i);
                        String indexString = (String) stringBtn.getTag();
                        stringBtn.setText(tuning.getStrings().get(Integer.parseInt(indexString)).getLabel());
                    }
                }

                if (tuning.getType() == 11) {
                    // Kalimba keys are rebound on each type 11 tuning, after the kalimba panel was
                    // made visible above.
                    bindKalimbaKeys();
                }
            }

            @Override
            public void onPitch(boolean isValid, boolean isAbnormal, final boolean isAutoTune, final int index, final String name, final float pitchInHz, final float targetInHz) {
                // deviation from the target, in hundredths of the semitone above it
                final float cent = (float) ((pitchInHz - targetInHz) / ((Math.pow(2, 1d / 12) * targetInHz) - targetInHz)) * 100;

                // The window is centScale * 30 cents: an abnormal reading still passes inside it,
                // and a valid reading is dropped outside it. With centScale 1, an abnormal reading
                // at 20 cents passes and a valid one at 45 cents is dropped; a reading that is
                // neither valid nor abnormal passes at any cent value.
                boolean allow = !isAbnormal;
                if(isAbnormal && Math.abs(cent)<surfaceView.centScale * 30){
                    allow = true;
                }
                if(isValid && Math.abs(cent)>surfaceView.centScale * 30){
                    allow = false;
                    TunerLog.log("pitchInHz=  " + pitchInHz +  "  new Allow false<<<<<<<<<<<<<<<<< cent=" + cent);
                }
                if(isAbnormal){
                    TunerLog.log("pitchInHz=  " + pitchInHz +  " isAbnormal>>>>>>>>>>>>  allow=" + allow + " cent=" + cent);
                }else {
                    TunerLog.log("pitchInHz=  " + pitchInHz );
                }

                // A rejected reading changes nothing: no sample, no text, no highlight.
                if (!allow) return;

                // The sample is added on the thread that delivered the reading; only the view
                // updates below go through handler.
                surfaceView.addPitchSample(
                        cent, name, pitchInHz, targetInHz);

                // The update is queued on handler's looper, so texts and highlights change after
                // onPitch has returned.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The tuning type is read from the engine when this Runnable runs, not
                        // when the reading arrived.
                        if (TunerEngine.getInstance(getContext()).getTuning().getType()==1) {
                            highlightString(ukStringBtnLayout,index);
                        }else if (TunerEngine.getInstance(getContext()).getTuning().getType()==7) {
                            highlightString(ukStringBtnLayout2,index);
                        } else if(TunerEngine.getInstance(getContext()).getTuning().getType()==0){
                            highlightString(stringBtnLayout,index);
                        } else if(TunerEngine.getInstance(getContext()).getTuning().getType()==5){
                            highlightString(bassStringBtnLayout,index);
                        } else if(TunerEngine.getInstance(getContext()).getTuning().getType()==6){
                            highlightString(bass5StringBtnLayout,index);
                        }else if(TunerEngine.getInstance(getContext()).getTuning().getType()==2){
                            highlightString(erhuStringBtnLayout,index);
                        }else if(TunerEngine.getInstance(getContext()).getTuning().getType()==3){
                            highlightString(violinStringBtnLayout,index);
                        }else if(TunerEngine.getInstance(getContext()).getTuning().getType()==4){
                            highlightString(gzStringBtnLayout,index);
                        }else if(TunerEngine.getInstance(getContext()).getTuning().getType()==8){
                            highlightString(pipaStringBtnLayout,index);
                        } else if(TunerEngine.getInstance(getContext()).getTuning().getType()==9){
                            highlightString(ruanStringBtnLayout,index);
                        } else if(TunerEngine.getInstance(getContext()).getTuning().getType()==10){
                            highlightString(guqinStringBtnLayout,index);
                        } else if(TunerEngine.getInstance(getContext()).getTuning().getType()==11){
                            if(kalimbaView!=null && kalimbaView.keyContainer!=null)
                                highlightString(kalimbaView.keyContainer,index);
                        }

                        // Only switches the image on; a reading taken with auto-tune off leaves
                        // the switch image as it is.
                        if (isAutoTune) {
                            switchView.setImageResource(ImageRes.tuner_switch_open);
                        }
                        // String.format without a locale and the DecimalFormat below both follow
                        // the default locale, so the decimal separator may be a comma; "#.00" also
                        // drops the leading zero, turning 0.5 into ".50".
                        targetPitch.setText(String.format("%.2f", targetInHz));
                        note.setText(name);
                        note.setVisibility(View.VISIBLE);
                        DecimalFormat df = new DecimalFormat("#.00");
                        pitch.setText(df.format(pitchInHz));
                        if (1.5 < Math.abs(pitchInHz - targetInHz)) {
                            pitch.setTextColor(getResources().getColor(ColorRes.colorAccent));
                            targetPitch.setTextColor(getResources().getColor(ColorRes.colorAccent));
                        } else {
                            pitch.setTextColor(getResources().getColor(ColorRes.colorAccent));
                            targetPitch.setTextColor(getResources().getColor(ColorRes.colorAccent));
                        }
                    }
                });
            }
        });
        // Runs after setListener, so any callback that applyTuning triggers reaches the listener
        // above.
        TunerEngine.getInstance(getContext()).applyTuning(TunerEngine.getInstance(getContext()).getTuning());
    }

    /**
     * Repeated calls start the engine only once, because registerAppListener returns early once
     * started is set; the panel visibility changes are applied on every call.
     */
    public void startTuner(){
        registerAppListener();
        noticeView.setVisibility(VISIBLE);
        noPermissionView.setVisibility(GONE);
        permissionRequestView.setVisibility(GONE);
    }

    /**
     * Same check as the end of initView, for use once the view is already bound.
     */
    public void checkPermissionAndStart(){
        if(u.d(getContext(),Manifest.permission.RECORD_AUDIO)){
            startTuner();
        }else{
            noPermissionView.setVisibility(VISIBLE);
        }
    }

    /**
     * The light view and the way children are cast follow the engine's current tuning type, not
     * the layout passed in, so the layout must belong to that type: type 4 expects guzheng rows,
     * type 11 kalimba keys, any other type plain TextViews. For types other than 4 and 11, index
     * must be a valid string index of the current tuning.
     */
    public void highlightString(ViewGroup stringBtnLayout,int index) {
        if (TunerEngine.getInstance(getContext()).getTuning().getType() == 1) {
            int currentBackgroundRes = TunerEngine.getInstance(getContext()).getTuning().getStrings().get(index).getBackgroundRes();
            ukStringLightView.setBackgroundResource(currentBackgroundRes);
        }else if (TunerEngine.getInstance(getContext()).getTuning().getType() == 7) {
            int currentBackgroundRes = TunerEngine.getInstance(getContext()).getTuning().getStrings().get(index).getBackgroundRes();
            ukStringLightView2.setBackgroundResource(currentBackgroundRes);
        } else if (TunerEngine.getInstance(getContext()).getTuning().getType() == 0) {
            int currentBackgroundRes = TunerEngine.getInstance(getContext()).getTuning().getStrings().get(index).getBackgroundRes();
            stringLightView.setBackgroundResource(currentBackgroundRes);
        } else if (TunerEngine.getInstance(getContext()).getTuning().getType() == 2) {
            int currentBackgroundRes = TunerEngine.getInstance(getContext()).getTuning().getStrings().get(index).getBackgroundRes();
            erhuStringLightView.setBackgroundResource(currentBackgroundRes);
        } else if (TunerEngine.getInstance(getContext()).getTuning().getType() == 3) {
            int currentBackgroundRes = TunerEngine.getInstance(getContext()).getTuning().getStrings().get(index).getBackgroundRes();
            violinStringLightView.setBackgroundResource(currentBackgroundRes);
        }else if (TunerEngine.getInstance(getContext()).getTuning().getType() == 4) {
            // guzheng strings are highlighted in the loop below
        }else if(TunerEngine.getInstance(getContext()).getTuning().getType()==11){
            // kalimba keys are highlighted in the loop below
        }else if(TunerEngine.getInstance(getContext()).getTuning().getType()==5){
            int currentBackgroundRes = TunerEngine.getInstance(getContext()).getTuning().getStrings().get(index).getBackgroundRes();
            bassStringLightView.setBackgroundResource(currentBackgroundRes);
        }else if(TunerEngine.getInstance(getContext()).getTuning().getType()==6){
            int currentBackgroundRes = TunerEngine.getInstance(getContext()).getTuning().getStrings().get(index).getBackgroundRes();
            bass5StringLightView.setBackgroundResource(currentBackgroundRes);
        }else if(TunerEngine.getInstance(getContext()).getTuning().getType()==8){
            int currentBackgroundRes = TunerEngine.getInstance(getContext()).getTuning().getStrings().get(index).getBackgroundRes();
            pipaStringLightView.setBackgroundResource(currentBackgroundRes);
        }else if(TunerEngine.getInstance(getContext()).getTuning().getType()==9){
            int currentBackgroundRes = TunerEngine.getInstance(getContext()).getTuning().getStrings().get(index).getBackgroundRes();
            ruanStringLightView.setBackgroundResource(currentBackgroundRes);
        }else if(TunerEngine.getInstance(getContext()).getTuning().getType()==10){
            int currentBackgroundRes = TunerEngine.getInstance(getContext()).getTuning().getStrings().get(index).getBackgroundRes();
            guqinStringLightView.setBackgroundResource(currentBackgroundRes);
        }
        // The target text is refreshed from the engine on every highlight; when onPitch is the
        // caller it overwrites this right after with targetInHz in the same Runnable.
        targetPitch.setText(String.format("%.2f", TunerEngine.getInstance(getContext()).getPitch()));
        for (int i = 0; i < stringBtnLayout.getChildCount(); i++) {

            if (TunerEngine.getInstance(getContext()).getTuning().getType() == 4) {
                LinearLayout child = (LinearLayout) stringBtnLayout.getChildAt(i);
                String indexString = (String) child.getTag();

                TextView numberTv = (TextView) child.findViewById(ResourceIds.stringNameTv);
                TextView gzStringImage = (TextView) child.findViewById(ResourceIds.gzStringImage);

                // With index 3, the row tagged "3", shown as string number 4, gets the clicked
                // number background and the marked string image; every other row gets the normal
                // pair.
                if (Integer.parseInt(indexString) == index) {
                    numberTv.setBackgroundResource(ImageRes.tuner_gz_string_number_bg_click);
                    gzStringImage.setBackgroundResource(ImageRes.tuner_gz_strings_mark);

                } else {
                    numberTv.setBackgroundResource(ImageRes.tuner_gz_string_number_bg);
                    gzStringImage.setBackgroundResource(ImageRes.tuner_gz_strings_normal);
                }

                continue;
            }else if(TunerEngine.getInstance(getContext()).getTuning().getType()==11){
                View child = stringBtnLayout.getChildAt(i);
                String indexString = (String) child.getTag();

                RView keyView = child.findViewById(ResourceIds.keyView);
                TextView yinmingView = (TextView) child.findViewById(ResourceIds.yinmingTv);
                NoteNameView labelView = (NoteNameView) child.findViewById(ResourceIds.labelTv);

                if (Integer.parseInt(indexString) == index) {
                    // The selected key passes lightColor to its helper and the others pass
                    // #fefefe; the selected key's texts turn #fefefe while the others turn black.
                    keyView.getHelper().n(lightColor);
                    yinmingView.setTextColor(Color.parseColor("#fefefe"));
                    labelView.setColor(Color.parseColor("#fefefe"));
                }else{
                    keyView.getHelper().n(Color.parseColor("#fefefe"));
                    yinmingView.setTextColor(Color.BLACK);
                    labelView.setColor(Color.BLACK);
                }

                continue;
            }

            TextView child = (TextView) stringBtnLayout.getChildAt(i);
            String indexString = (String) child.getTag();

            // For a guitar tuning and index 2, the button tagged "2" gets the clicked background
            // and black text, except for app id 109 where its text color is left as it was; every
            // other button gets the normal background and white text.
            if (Integer.parseInt(indexString) == index) {
                child.setBackgroundResource(ImageRes.tuner_string_btn_click_bg);
                if(!"109".equals(ConstantManager.getInstance().getAppId()))
                    child.setTextColor(Color.BLACK);
            } else {
                child.setBackgroundResource(ImageRes.tuner_string_btn_normal_bg);
                child.setTextColor(Color.WHITE);
            }

        }
    }


    /**
     * Starts the engine and adds one application listener per view; started makes every later call
     * a no-op.
     */
    public void registerAppListener() {
        if (started) return;
        started = true;
        TunerEngine.getInstance(getContext()).start();
        SltzBaseApplication.addListener(appListener = new ApplicationListener() {
            @Override
            public void onAppGotoBackground() {
                // Any Exception or Error thrown while stopping is caught and dropped here.
                try{
                    if (!backgroundLocked) {
                        TunerEngine.getInstance(getContext()).stop();
                    }
                }catch (Exception e){

                }catch (Error e){

                }
            }

            @Override
            public void onAppResumeFromBackground() {
                // Only Exception is caught on resume; an Error from start propagates.
                try {
                    if (!backgroundLocked) {
                        TunerEngine.getInstance(getContext()).start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The screen is closing: the application listener goes, and the engine this view started
     * stops.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Guarded by started, so a view that never started the engine neither stops it nor removes
        // a listener it never added.
        if (started) {
            SltzBaseApplication.removeListener(appListener);
            TunerEngine.getInstance(getContext()).stop();
        }
    }


    @Override
    public void onClick(View v) {
        if (v == autoLayout) {
            // The new state is flipped from the engine's flag, not from the switch image, and the
            // image is set to match. Both directions pass index 0; turning auto-tune off also
            // shows the engine's pitch as the target.
            boolean isAutoTune = TunerEngine.getInstance(getContext()).isAutoTune();
            if (isAutoTune) {
                switchView.setImageResource(ImageRes.tuner_switch_close);
                isAutoTune = false;
            } else {
                switchView.setImageResource(ImageRes.tuner_switch_open);
                isAutoTune = true;
            }
            TunerEngine.getInstance(getContext()).setAutoTune(isAutoTune, 0);
            if (!isAutoTune) {
                targetPitch.setText(String.format("%.2f", TunerEngine.getInstance(getContext()).getPitch()));
            }
        }else if(v==instrumentSwitch){
            SelectInstrumentDialog dialog=new SelectInstrumentDialog(getContext());
            dialog.show();
        }else if(v==goPermissionBtn){

            // For the "vv" channel the request panel hides at once; otherwise it stays until
            // startTuner hides it.
            if("vv".equals(CommonUtil.getUmengChanel(getContext()))){
                permissionRequestView.setVisibility(GONE);
            }

            // commit writes synchronously, and from now on showPermissionPrompt stays silent
            // whether or not permission is granted.
            SharePreferrencUtils.getInstance(getContext()).getSystemConfigShare().edit().putBoolean("tuner-permission-pop",true).commit();

            // getContext() must be an Activity here or the cast throws ClassCastException; the
            // notice dialog stays open until one of the permission callbacks dismisses it.
            final PermissionNoticeDialog dialog=new PermissionNoticeDialog((Activity) getContext(),"麦克风权限使用说明","用于采集声音分析音高实现自动调音");
            dialog.show();

           // Both branches build the same request through u.l, h and i and differ only on denial:
           // here a denial with never set hands over to u.j, whose a() callback starts the tuner,
           // while the other branch shows a toast.
           if(u.f((Activity) getContext(),Manifest.permission.RECORD_AUDIO)){

               u permission=u.l(getContext());
               permission.h(Manifest.permission.RECORD_AUDIO);

               permission.i(new d_2() {

                   @Override
                   public void onDenied(List<String> permissions, boolean never) {
                       dialog.dismiss();
                       if(never) {
                           e_2 callback = new e_2() {
                               @Override
                               public void a() {
                                   startTuner();
                               }

                               @Override
                               public void b() {
                               }
                           };
                           u.j((Activity) getContext(), Manifest.permission.RECORD_AUDIO, callback);
                       }

                   }

                   @Override
                   public void onGranted(List<String> permissions, boolean all) {
                       dialog.dismiss();
                       // Starting requires all to be true; a partial grant only closes the dialog.
                       if(all) {
                           startTuner();
                       }

                   }
               });
            }else{
               u permission=u.l(getContext());
               permission.h(Manifest.permission.RECORD_AUDIO);

               permission.i(new d_2() {
                   @Override
                   public void onDenied(List<String> permissions, boolean never) {
                       dialog.dismiss();
                       if(v==goPermissionBtn){
                           Toast.makeText(getContext(),"获取录音权限失败!",Toast.LENGTH_SHORT).show();
                       }
                   }

                   @Override
                   public void onGranted(List<String> permissions, boolean all) {
                       dialog.dismiss();
                       if(all){
                           startTuner();
                       }
                   }
               });
           }

        }else if(v==goSettingBtn){
            try {
                // Opens this app's page in system settings. FLAG_ACTIVITY_NEW_TASK lets the start
                // work from a non-Activity context, and any exception, such as no activity
                // handling the intent, becomes a toast.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                getContext().startActivity(intent);
            }catch (Exception e){
                Toast.makeText(getContext(),"无法打开系统设置",Toast.LENGTH_SHORT).show();
            }
        }else if( v== noPermissionView){
            // Tapping the no-permission panel reopens the request panel even after the preference
            // was saved, and relabels the grant button when u.f returns true.
            permissionRequestView.setVisibility(VISIBLE);
            if(u.f((Activity) getContext(),Manifest.permission.RECORD_AUDIO)){
                goPermissionBtn.setText("授权");
            }
        }else if(v==cancelPermissionBtn){
            // Cancelling saves the same preference as granting, so string taps no longer bring the
            // panel back.
            permissionRequestView.setVisibility(GONE);
            SharePreferrencUtils.getInstance(getContext()).getSystemConfigShare().edit().putBoolean("tuner-permission-pop", true).commit();
        }
    }

    /**
     * Has an empty body; calling it changes nothing.
     */
    public void onReset() {

    }
}
