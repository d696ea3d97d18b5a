/*
 * Draws a scrolling tuner trace on a SurfaceView, with each cent mapped to one hundredth of the
 * view's width, and updates a set of bound pointer and label views. addPitchSample appends a
 * timestamped sample and posts label, color and in-tune image updates to the handler's thread. The
 * render thread repeats drawFrame every 30 ms. Each frame drops samples older than
 * PitchUtil.KEEP_MILLIS, then paints a 5-cent grid, the center line, the trace and a pointer
 * update. The view's own monitor guards pitchHistory, and bindViews must run before the surface is
 * created or a sample arrives, since the posted updates use the bound views.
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
import app.tuner.sdk.core.model.PitchSample;
import app.tuner.sdk.core.util.PitchUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 用SurfaceView来实现调音器界面
 */
public class TunerSurfaceViewForPingjunlv extends SurfaceView implements SurfaceHolder.Callback, Runnable {
    public SurfaceHolder surfaceHolder;
    /**
     * Holds the canvas locked for the current frame. drawFrame posts it and sets it back to null
     * in its finally block.
     */
    public Canvas canvas;

    public Paint centerLinePaint = new Paint();   // 画中央线和拖影的画笔
    public Paint gridPaint = new Paint();

    public volatile Boolean running;
    /**
     * Holds the newest render thread. An older loop that no longer matches it stops.
     */
    public volatile Thread renderThread;
    /**
     * Reset when each render thread starts. The grid's scrolling row offset is measured from it.
     */
    public long startTimeMillis = System.currentTimeMillis();


    /**
     * Read once when the view is built. The field initializer runs after the SurfaceView
     * constructor, so resources are already available.
     */
    public int backgroundColor = getResources().getColor(ColorRes.tunerGridBackground);
    /**
     * Samples in arrival order, oldest first. removeOldPitches depends on this order.
     */
    public List<PitchSample> pitchHistory = new ArrayList<PitchSample>();

    public TunerSurfaceViewForPingjunlv(Context context) {
        super(context);
        initView();
    }

    public View pointerContainer;   //移动的指针的容器
    public RoundedImageView indicatorImage; //指示演奏正确与否的指示器
    public TextView centLabel;     //用来显示音分的标签
    public View successView;
    public TextView successLabel;
    public View emptyStateView;

    /**
     * Bound to the constructing thread's looper, so posted view updates run there rather than on
     * the render thread.
     */
    public Handler uiHandler = new Handler();
    public AnimatorSet hintAnimator = new AnimatorSet();

    /**
     * Stores the views that posted updates change and finds the triangle inside pointerContainer.
     * The hint scales successView to 1.2 and back over 500 ms, repeated once.
     */
    public void bindViews(View pointerContainer, RoundedImageView indicatorImage, TextView centLabel, View successView, TextView successLabel, View emptyStateView) {
        this.pointerContainer = pointerContainer;
        this.indicatorImage = indicatorImage;
        this.centLabel = centLabel;
        this.successView = successView;
        this.successLabel = successLabel;
        this.emptyStateView = emptyStateView;

        triangleView = pointerContainer.findViewById(ResourceIds.sanjiaoView);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(successView, "scaleX", 1f, 1.2f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(successView, "scaleY", 1f, 1.2f, 1f);
        scaleX.setRepeatCount(1);
        scaleY.setRepeatCount(1);
        hintAnimator.play(scaleX).with(scaleY);
        hintAnimator.setDuration(500);
    }

    /**
     * Pointer width in pixels (34 dp). It is used to center and clamp the pointer.
     */
    public int pointerWidth;
    public View triangleView;

    /**
     * Posts a move of the pointer container to xOffset pixels from the left; its layout params
     * must be RelativeLayout.LayoutParams. showEmpty whitens the pointer and clears the label but
     * leaves the indicator image as it is.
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
                    centLabel.setText("");
                }
                if (pitchHistory.size() == 0) {
                    emptyStateView.setVisibility(View.VISIBLE);
                } else {

                    emptyStateView.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Counts samples younger than 2000 ms and returns true when there are fewer than 5. Four
     * recent readings give true and five give false.
     */
    public synchronized boolean isPitchStable() {
        long now = System.currentTimeMillis();
        int recentPitches = 0;
        for (PitchSample sample : pitchHistory) {
            if (now - sample.timeMillis < 2000) {
                recentPitches++;
            }
        }
        return recentPitches < 5;
    }

    /**
     * Walks from the oldest sample and collects those older than KEEP_MILLIS, stopping at the
     * first younger one, so only an expired prefix is removed. Removal waits until after the loop
     * because changing the list while iterating it would throw. drawFrame already holds the same
     * lock when it calls this, and the lock is reentrant.
     */
    public synchronized void removeOldPitches() {

        List<PitchSample> removals = new ArrayList<PitchSample>();

        for (PitchSample sample : pitchHistory) {
            if ((System.currentTimeMillis() - sample.timeMillis) > PitchUtil.KEEP_MILLIS) {
                removals.add(sample);
            } else {
                break;
            }
        }
        pitchHistory.removeAll(removals);
    }

    /**
     * Returns the newest sample's cent, or 0 when there is no sample.
     */
    public float getLastCent() {
        if (pitchHistory.size() > 0) {
            return pitchHistory.get(pitchHistory.size() - 1).cent;
        } else {
            return 0;
        }
    }

    /**
     * Stamps the reading with the current time and queues the UI update for the handler's thread.
     */
    public synchronized void addPitchSample(final float cent) {
        PitchSample sample = new PitchSample();
        sample.timeMillis = System.currentTimeMillis();
        sample.cent = cent;
        pitchHistory.add(sample);
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean stable = isPitchStable();
                // The label shows the cent rounded to a whole number in the default locale, e.g.
                // 7.6 becomes 8. Readings within ±10 then replace it with the in-tune image and an
                // empty label.
                centLabel.setText(String.format("%.0f", cent));
                indicatorImage.setImageResource(ImageRes.tuner_image_empty);

                // The color comes from the raw cent and is shared by the border, the triangle and
                // the label.
                int color = PitchUtil.colorFor(cent);

                indicatorImage.setBorderColor(color);
                triangleView.setBackgroundColor(color);
                centLabel.setTextColor(color);

                if (Math.abs(cent) < 10) {
                    indicatorImage.setImageResource(ImageRes.tuner_right);
                    centLabel.setText("");
                }


                // The render thread prunes the list under this lock, so it is read under it too.
                synchronized (TunerSurfaceViewForPingjunlv.this) {
                    if (Math.abs(cent) < 10 && pitchHistory.size() > 6) {
                        // Takes the five samples before the newest and classes each magnitude as
                        // -1 below 10, 0 at exactly 10 and 1 above.
                        for (int i = pitchHistory.size() - 6; i < pitchHistory.size() - 1; i++) {
                            //最后一个点不算
                            float data = Math.abs(pitchHistory.get(i).cent);
                            int ascription = 0;
                            if (data < 10) {
                                ascription = -1;
                            } else if (data == 10) {
                                ascription = 0;
                            } else {
                                ascription = 1;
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
        centerLinePaint.setStrokeWidth(CommonUtil.dip2px(getContext(), 2));
        centerLinePaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(getResources().getColor(ColorRes.tunerLineColor));
        // The grid stroke is 2 raw pixels, while the center line and trace use 2 dp.
        gridPaint.setStrokeWidth(2);
        surfaceHolder = this.getHolder();
        surfaceHolder.addCallback(this);
        this.setKeepScreenOn(true);
    }

    /**
     * Builds and posts one frame under the view's lock, so samples cannot be added or pruned
     * during it. A canvas still held from an earlier frame is posted before a new one is locked.
     * The finally block posts the current canvas and clears the field even after a failure.
     */
    public synchronized void drawFrame() {
        try {

            removeOldPitches();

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
            canvas.drawColor(backgroundColor);

            int width = this.getWidth();
            int height = this.getHeight();

            // Cells are width / 20 pixels, which is 5 cents at width / 100 pixels per cent. The
            // columns give 10 + 1 = 11 lines per side, so the grid spans ±50 cents.
            int edge = (int) ((float) width / 2f / 10);
            int columnCount = width / 2 / edge + 1;
            int rowCount = height / edge + 1;

            for (int i = 0; i < columnCount; i++) {
                canvas.drawLine(width / 2 - i * edge, 0, width / 2 - i * edge, height, gridPaint);
                canvas.drawLine(width / 2 + i * edge, 0, width / 2 + i * edge, height, gridPaint);
            }
            for (int i = 0; i < rowCount; i++) {
                //横线随时间向下滚动
                long offsetTime = (System.currentTimeMillis() - startTimeMillis) % (1000);
                int verticalOffset = (int) ((float) offsetTime / 1000f * edge);
                canvas.drawLine(0, i * edge + verticalOffset, this.getWidth(), i * edge + verticalOffset, gridPaint);
            }


            centerLinePaint.setColor(getResources().getColor(ColorRes.tunerCenterLineColor));

            int centerLineWidth = CommonUtil.dip2px(getContext(), 2);
            centerLinePaint.setStrokeWidth(centerLineWidth);
            canvas.drawLine(width / 2, 0, width / 2, height, centerLinePaint);

            int totalY = CommonUtil.dip2px(getContext(), 45);  //波形开始绘制的纵向偏移

            PitchSample previousSample = null;
            for (int i = 0, l = pitchHistory.size(); i < l; i++) {
                PitchSample sample = pitchHistory.get(i);
                {

                    // x is the center plus width * cent / 100, e.g. width 1080 and cent 10 give
                    // 540 + 108 = 648, and ±50 cents reach the edges. y grows 1 px per 5 ms of
                    // age, so the trace moves down as samples age.
                    float lastX = width / 2 + (width * sample.cent / 100);
                    float lastY = totalY + (System.currentTimeMillis() - sample.timeMillis) / 5f;  //加上totalY，从音符那一行的高度开始画波形

                    if (i > 0) {
                        float previousX = width / 2 + (width * previousSample.cent / 100);
                        float previousY = (totalY + (System.currentTimeMillis() - previousSample.timeMillis) / 5f);

                        int lineColor = PitchUtil.colorFor(sample.cent);


                        centerLinePaint.setColor(lineColor);

                        boolean drawLine = true;
                        // On a 1080 px view at 3x density, 20 dp is 60 px, about 5.6 cents.
                        if (Math.abs(lastY - previousY) > CommonUtil.dip2px(getContext(), 30)
                                || Math.abs(previousX - lastX) > CommonUtil.dip2px(getContext(), 20)) { //距离之间间隔的时间，或距离之间空间跨度（cent值跨度）过大，则不划线，用一个点表示
                            drawLine = false;
                        }
                        if (drawLine) {
                            Path path = new Path();
                            path.moveTo(previousX, previousY);
                            path.lineTo(lastX, lastY);
                            canvas.drawPath(path, centerLinePaint);
                        } else {

                            canvas.drawPoint(lastX, lastY, centerLinePaint);
                        }
                    }

                    // Only the newest sample moves the pointer. Its x is clamped to 0 and to width
                    // - pointerWidth, and otherwise shifted left by half the pointer to center it.
                    if (i == pitchHistory.size() - 1) {
                        updatePointerPosition(lastX < 0 ? 0 : lastX > getWidth() - pointerWidth ? getWidth() - pointerWidth : (int) (lastX - pointerWidth / 2), false);
                    }

                    previousSample = sample;

                }
            }
            // With no samples, the pointer returns to the center and its colors reset.
            if (pitchHistory.size() == 0) {
                float lastX = width / 2 - pointerWidth / 2;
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

    public TunerSurfaceViewForPingjunlv(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TunerSurfaceViewForPingjunlv(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Width and height are read on every frame, so a size change needs no work here.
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
        // The running loop sees this only after finishing its current frame and sleep.
        running = false;

    }

    @Override
    public void run() {
        // Restarting the clock makes the grid scroll begin from zero with each new render thread.
        startTimeMillis = System.currentTimeMillis();
        while (running && renderThread == Thread.currentThread()) {
            drawFrame();
            try {
                // A 30 ms sleep caps the rate at about 33 frames per second. An interrupt is
                // printed and the loop goes on.
                Thread.sleep(30);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }
}
