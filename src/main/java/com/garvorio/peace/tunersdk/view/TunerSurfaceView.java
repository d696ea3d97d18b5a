/*
 * Draws a scrolling tuner trace on a SurfaceView from a background render thread and keeps a set
 * of bound views in step with it: a sliding pointer, an indicator image, a cent label and a
 * success popup. Callers feed readings through addPitchSample. It appends a timestamped sample to
 * pitchHistory and posts label, color and success-hint updates to the handler's thread. Every 30
 * ms the render thread runs drawFrame, which prunes the history, paints a grid whose rows scroll
 * downward, plots each sample by cent and age, and posts the pointer position. The view's own
 * monitor guards pitchHistory, and the posted updates use the bound views, so bindViews must run
 * before the surface is created or a sample is added.
 */
package com.garvorio.peace.tunersdk.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvorio.base.util.CommonUtil;

import app.tuner.sdk.core.ColorRes;
import app.res.ImageRes;
import app.res.ResourceIds;
import app.tuner.sdk.core.feedback.HapticFeedback;
import app.tuner.sdk.core.model.PitchSample;
import app.tuner.sdk.core.util.PitchUtil;
import app.tuner.sdk.core.util.TunerLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 用SurfaceView来实现调音器界面
 */
public class TunerSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
    public SurfaceHolder surfaceHolder;
    /**
     * Holds the canvas locked for the frame being drawn. drawFrame posts it and sets it back to
     * null in its finally block, so it is null between frames.
     */
    public Canvas canvas;

    public Paint pathPaint = new Paint();	//　画波形的画笔
    public Paint gridPaint = new Paint();

    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed. The render loop reads it on its own
     * thread.
     */
    public volatile Boolean running;
    /**
     * Holds the newest render thread. An older loop compares itself with this and stops once they
     * no longer match.
     */
    public volatile Thread renderThread;
    /**
     * Reset when each render thread starts. The grid's scrolling row offset is measured from it.
     */
    public long startTimeMillis = System.currentTimeMillis();

    public float centScale = 3; //显示音分时的缩小比例
    /**
     * With centScale 3 this is 50 * 3 / 20 = 7.5. addPitchSample divides the reading by it for the
     * label, so a reading of 30 shows as 4.
     */
    public float displayScale = 50 * centScale / 20;

    /**
     * Time the success hint last fired. addPitchSample waits more than 2500 ms after it before
     * firing again.
     */
    public long lastHintTime = 0;

    /**
     * Samples in arrival order, oldest first. addPitchSample appends to it under the view's lock,
     * and drawFrame prunes and draws it under the same lock.
     */
    public List<PitchSample> pitchHistory = new ArrayList<PitchSample>();

    public TunerSurfaceView(Context context) {
        super(context);
        initView();
    }

    public View pointerContainer;   //移动的指针的容器
    public RoundedImageView indicatorImage; //指示演奏正确与否的指示器
    public TextView centLabel;     //用来显示音分的标签
    public View successView; //调准音时弹出的提示框
    public TextView successLabel;
    /**
     * Shown whenever pitchHistory is empty at the moment a posted pointer update runs, and hidden
     * otherwise.
     */
    public View emptyStateView;

    /**
     * Bound to the looper of the thread that constructs the view, so every posted view update runs
     * there and not on the render thread.
     */
    public Handler uiHandler = new Handler();
    /**
     * Configured in bindViews and restarted each time the success hint fires.
     */
    public AnimatorSet hintAnimator = new AnimatorSet();

    /**
     * Stores the views that the posted updates change. The triangle is looked up inside
     * pointerContainer, so it must be a child of it. The hint scales successView up to 1.2 and
     * back over 500 ms and repeats once, about 1000 ms in all, which ends within the 2000 ms the
     * popup stays visible.
     */
    public void bindViews(View pointerContainer, RoundedImageView indicatorImage, TextView centLabel, View successView, TextView successLabel, View emptyStateView){
        this.pointerContainer = pointerContainer;
        this.indicatorImage = indicatorImage;
        this.centLabel = centLabel;
        this.successView = successView;
        this.successLabel = successLabel;
        this.emptyStateView = emptyStateView;

        triangleView = pointerContainer.findViewById(ResourceIds.sanjiaoView);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(successView, "scaleX", 1f, 1.2f,1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(successView, "scaleY", 1f, 1.2f,1f);
        scaleX.setRepeatCount(1);
        scaleY.setRepeatCount(1);
        hintAnimator.play(scaleX).with(scaleY);
        hintAnimator.setDuration(500);
    }

    /**
     * Pointer width in pixels (34 dp). It is used to center the pointer on a sample and to keep
     * the pointer inside the view.
     */
    public int pointerWidth;
    public View triangleView;

    /**
     * Posts a move of the pointer container to xOffset pixels from its parent's left edge. The
     * container's layout params must be RelativeLayout.LayoutParams. showEmpty turns the pointer
     * white, shows the empty image and clears the label.
     */
    public void updatePointerPosition(final float xOffset, final boolean showEmpty) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pointerContainer.getLayoutParams();
                params.leftMargin = (int) xOffset;
                pointerContainer.setLayoutParams(params);
                if (showEmpty) {
                    indicatorImage.setBorderColor(Color.WHITE);
                    triangleView.setBackgroundColor(Color.WHITE);
                    centLabel.setTextColor(Color.WHITE);
                    indicatorImage.setImageResource(ImageRes.tuner_image_empty);
                    centLabel.setText("");
                }
                if (pitchHistory.size() == 0) {
                    emptyStateView.setVisibility(View.VISIBLE);
                }else{

                    emptyStateView.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Counts samples younger than 1500 ms and returns true when there are fewer than 4. For
     * example, three readings in the last 1.5 s give true and four give false.
     */
    public synchronized boolean isPitchStable() {
        long now = System.currentTimeMillis();
        int recentPitches = 0;
        for (PitchSample sample : pitchHistory) {
            if (now - sample.timeMillis < 1500) {
                recentPitches++;
            }
        }
        return recentPitches < 4;
    }

    /**
     * Stamps the reading with the current time, which drawFrame later turns into a vertical
     * position. Only cent is stored; pitch and frequency reach only the log line.
     */
    public synchronized void addPitchSample(final float cent,final String targetString,  float pitch,  float frequency) {
        PitchSample sample = new PitchSample();
        sample.timeMillis = System.currentTimeMillis();
        sample.cent = cent;
        final float scaledCent = cent/displayScale;
        pitchHistory.add(sample);
        TunerLog.log("cent="+cent+"  pitch="+pitch +"  targetString="+targetString);
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean stable = isPitchStable();
                // Within 45 * centScale = 135 cents the label shows the scaled value, e.g. 30 /
                // 7.5 rounds to 4, and readings within ±15 show the in-tune image with no number.
                // Beyond ±135 only the too-low or too-high text is shown.
                if (Math.abs(cent) < 45 * centScale) {
                    if (Math.abs(cent) > 15) {
                        centLabel.setText("" + Math.round(scaledCent));
                        indicatorImage.setImageResource(ImageRes.tuner_image_empty);
                    } else {
                        indicatorImage.setImageResource(ImageRes.tuner_right);
                        centLabel.setText("");
                    }

                } else {
                    if (cent <= 0) {
                        centLabel.setText("太低");
                    } else
                    {
                        centLabel.setText("太高");
                    }
                    indicatorImage.setImageResource(ImageRes.tuner_image_empty);
                }

                // One color, chosen from cent divided by centScale, is shared by the indicator
                // border, the triangle and the label.
                int color = PitchUtil.colorFor(cent/centScale);

                indicatorImage.setBorderColor(color);
                triangleView.setBackgroundColor(color);
                centLabel.setTextColor(color);

                // The success hint needs more than 6 samples and the current cent within ±10. The
                // loop checks the five samples before the newest, and at least four of them must
                // also be within ±10. The list is read under the lock that the render thread
                // prunes it under.
                synchronized (TunerSurfaceView.this) {
                    if (Math.abs(cent) < 10 && pitchHistory.size() > 6) {
                        int counter = 0;
                        for (int i = pitchHistory.size() - 6; i < pitchHistory.size() - 1; i++) {
                            //最后一个点不算
                            if (Math.abs(pitchHistory.get(i).cent) < 10) {
                                counter++;
                            }
                        }
                        // A counter above 3 means at least four of the five earlier samples were
                        // within ±10.
                        if (counter > 3) {
                            long current = System.currentTimeMillis();
                            // The popup hides after 2000 ms and the cooldown is 2500 ms, so each
                            // hint is gone before the next one can appear.
                            if ((current - lastHintTime) > 2500) {
                                HapticFeedback.from(getContext()).pulse();
                                lastHintTime = System.currentTimeMillis();
                                successView.setVisibility(View.VISIBLE);
                                // Spaces are stripped from targetString before it is shown.
                                successLabel.setText(targetString.replace(" ",""));
                                hintAnimator.start();
                                uiHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        successView.setVisibility(View.GONE);
                                    }
                                }, 2000);
                            }
                        }
                    }
                }

            }
        });
    }

    /**
     * Every constructor calls this. It registers the holder callback that starts the render
     * thread.
     */
    public void initView() {
        pointerWidth = CommonUtil.dip2px(getContext(), 34);
        pathPaint.setStrokeWidth(CommonUtil.dip2px(getContext(), 2));
        pathPaint.setStyle(Paint.Style.STROKE);
        // The grid stroke is 2 raw pixels, while the trace and the center line use 2 dp.
        gridPaint.setColor(getResources().getColor(ColorRes.tunerLineColor));
        gridPaint.setStrokeWidth(2);
        surfaceHolder = this.getHolder();
        surfaceHolder.addCallback(this);
        this.setKeepScreenOn(true);
    }

    /**
     * Builds and posts one frame while holding the view's lock, so no sample is added or
     * success-checked during it. A canvas still held from an earlier frame is posted before a new
     * one is locked. The finally block posts the current canvas and clears the field even when
     * drawing throws.
     */
    public synchronized void drawFrame() {
        try {
            // The history is handed to PitchUtil for pruning before anything is drawn.
            PitchUtil.removeOldPitches(pitchHistory);
            if (canvas != null) {
                try {
                    surfaceHolder.unlockCanvasAndPost(canvas); //再解锁画布，提交画面
                } catch (Exception e) {
                }
            }
            try {
                canvas = surfaceHolder.lockCanvas(); //先锁定当前surfaceView的画布
            } catch (Exception e) {
                surfaceHolder.unlockCanvasAndPost(canvas); //再解锁画布，提交画面
                canvas = surfaceHolder.lockCanvas();
            }
            canvas.drawColor(getResources().getColor(ColorRes.tunerGridBackground));
            int width = this.getWidth();
            int height = this.getHeight();

            // Cells are 20 dp square. Columns cover half the width from the center: 1080 px at 3x
            // density gives edge 60 and 540 / 60 + 1 = 10 lines per side, and both lines of the
            // first pair sit on the center.
            int edge = CommonUtil.dip2px(getContext(), 20);
            int columnCount = width / 2 / edge + 1;
            int rowCount = height / edge + 1;

            for (int i = 0; i < columnCount; i++) {
                canvas.drawLine(width / 2 - i * edge, 0, width / 2 - i * edge, height, gridPaint);
                canvas.drawLine(width / 2 + i * edge, 0, width / 2 + i * edge, height, gridPaint);
            }
            for (int i = 0; i < rowCount; i++) {
                //横线随时间向下滚动
                float offsetTime = (System.currentTimeMillis() - startTimeMillis) % 1000f;
                int verticalOffset = (int) (offsetTime / 1000f * edge);
                canvas.drawLine(0, i * edge + verticalOffset, this.getWidth(), i * edge + verticalOffset, gridPaint);
            }

            pathPaint.setColor(getResources().getColor(ColorRes.tunerCenterLineColor));
            int centerLineWidth = CommonUtil.dip2px(getContext(), 2);
            pathPaint.setStrokeWidth(centerLineWidth);
            canvas.drawLine(width / 2, 0, width / 2, height, pathPaint);

            int totalY=CommonUtil.dip2px(getContext(), 39);  //波形开始绘制的纵向偏移
            PitchSample previousSample =null;
            for(int i=0,l=pitchHistory.size();i<l;i++) {
                PitchSample sample = pitchHistory.get(i);
                {


                    // x starts at the center and moves by width * cent / 100 / centScale, e.g.
                    // width 1080 and cent 30 give 540 + 108 = 648. y grows by 1 px per 5 ms of
                    // age, so a 500 ms old sample sits 100 px below totalY.
                    float lastX = width / 2 + (width * sample.cent / 100) / centScale;
                    float lastY = totalY+ (System.currentTimeMillis() - sample.timeMillis) / 5f;  //加上totalY，从音符那一行的高度开始画波形

                    if(i>0) {
                        float previousX = width / 2 + (width * previousSample.cent / 100) / centScale;
                        float previousY = (totalY+ (System.currentTimeMillis() - previousSample.timeMillis) / 5f);
                        //画取样点的连线，如果取样点之间的距离大到一定值就不画线径直画一个点
                        int lineColor = PitchUtil.colorFor (sample.cent / centScale) ;


                        pathPaint.setColor(lineColor);
                        boolean drawLine=true;
                        // At 3x density the thresholds are 90 px down, which is 450 ms between
                        // samples, and 60 px across.
                        if(Math.abs(lastY-previousY)>CommonUtil.dip2px(getContext(),30)
                                ||Math.abs(previousX-lastX)>CommonUtil.dip2px(getContext(),20)) {
                            drawLine=false; //距离之间间隔的时间，或距离之间偏离的音分大于 一定数目，则不划线

                        }
                        if(drawLine) {
                            Path path = new Path();
                            path.moveTo(previousX, previousY);
                            path.lineTo(lastX, lastY);
                            canvas.drawPath(path, pathPaint);
                        }else{

                            canvas.drawPoint(lastX,lastY,pathPaint);
                        }
                    }

                    // Only the newest sample moves the pointer. Its x is clamped to 0 on the left
                    // and to width - pointerWidth on the right. Otherwise it is shifted left by
                    // half the pointer so the pointer centers on the sample.
                    if (i==pitchHistory.size()-1){
                        updatePointerPosition(lastX< 0 ? 0 : lastX > getWidth() - pointerWidth ? getWidth() - pointerWidth : (int) (lastX-pointerWidth/2), false);
                    }

                    previousSample = sample;

                }
            }
            // With no samples, the pointer returns to the center and the indicators reset to their
            // empty state.
            if (pitchHistory.size()==0){
                float lastX = width / 2-pointerWidth/2;
                updatePointerPosition(lastX, true);
            }

        } catch (Exception e) {

            // A drawing failure is printed, and the finally block still posts the frame.
            e.printStackTrace();
        } finally {
            try {
                surfaceHolder.unlockCanvasAndPost(canvas); //再解锁画布，提交画面
                canvas = null;
            } catch (Exception e) {
            }
        }

    }

    public TunerSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TunerSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * drawFrame reads getWidth and getHeight on every frame, so a size change needs no work here.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        running = true;
        // Each surface creation starts a new render thread, and surfaceDestroyed stops it after
        // its current frame. An older thread that wakes to find a newer one ends as well.
        renderThread = new Thread(this);
        renderThread.start();

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The running loop sees this only after it finishes its current frame and sleep.
        running = false;

    }

    @Override
    public void run() {
        // Restarting the clock here makes the grid scroll begin from zero with each new render
        // thread.
        startTimeMillis = System.currentTimeMillis();
        while (running && renderThread == Thread.currentThread()) {
            drawFrame();
            try {
                // Sleeping 30 ms between frames caps the rate at about 33 frames per second. An
                // interrupt is printed and does not end the loop.
                Thread.sleep(30);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }
}
