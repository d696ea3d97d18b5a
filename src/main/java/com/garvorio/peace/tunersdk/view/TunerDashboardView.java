/*
 * Draws a semicircular tuning gauge whose pointer angle is set from a cent value. onSizeChanged
 * derives the center, radii and arc rectangles from the view size, and onDraw uses them to paint a
 * blue arc and a wedge for the ±10-cent band. It also draws 101 ticks from -50 to 50, labelled
 * every 10, and a rotated pointer bitmap capped by a red dot. setCents either sets pointerAngle
 * directly or animates it through setPointerAngle, and every change invalidates the view.
 */
package com.garvorio.peace.tunersdk.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import app.tuner.sdk.core.ColorRes;
import app.res.ImageRes;

public class TunerDashboardView extends View {

    // 画笔定义
    public Paint centerPaint;
    public Paint arcPaint;
    public Paint sectorPaint;
    public Paint majorTickInPaint;
    public Paint majorTickOutPaint;
    public Paint minorTickInPaint;
    public Paint minorTickOutPaint;
    public Paint labelPaint;
    public Bitmap pointerBitmap;
    /**
     * Half the bitmap width in unscaled pixels, set in onSizeChanged; drawPointer multiplies it by
     * the current scale.
     */
    public float pointerHalfWidth;

    // 颜色常量
    public final int greenColor = getContext().getResources().getColor(ColorRes.dashboardGreenColor);
    /**
     * These field initializers run after super() and before the constructor body, so initPaints
     * can use the resolved colors.
     */
    public final int blueLightColor = getContext().getResources().getColor(ColorRes.dashboardBlueLight);
    public final int blueDarkColor = getContext().getResources().getColor(ColorRes.dashboardBlueDark);
    public final int sectorColor = getContext().getResources().getColor(ColorRes.dashboardSectorColor);

    // 视图中心和半径
    public float centerX;
    public float centerY;
    public float radius;
    public float sectorRadius;

    // 绘制弧形的区域
    public RectF arcRect = new RectF();
    public RectF sectorRect = new RectF();

    // 刻度线半径、标签半径
    public float tickRadius;
    public float labelRadius;

    public Matrix pointerMatrix = new Matrix();

    /**
     * Rotation in degrees about the gauge center, applied in drawPointer. It changes only through
     * setPointerAngle, so each change triggers a redraw.
     */
    public float pointerAngle = 0f;


    public TunerDashboardView(Context context) {
        super(context);
        // Both constructors build the paints and load the bitmap; onSizeChanged must still run
        // before drawing, because it sets every radius.
        initPaints();
    }

    public TunerDashboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public final void initPaints() {
        // 中心圆：实心红色
        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPaint.setStyle(Paint.Style.FILL);
        centerPaint.setColor(Color.parseColor("#fe0000"));

        // 环形轨迹：蓝色圆弧
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(8f);
        arcPaint.setColor(blueDarkColor); // 深蓝色

        // 命中区间扇区
        sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sectorPaint.setColor(sectorColor);
        sectorPaint.setStyle(Paint.Style.FILL);

        // 主刻度画笔（命中区间内，绿色）
        majorTickInPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        majorTickInPaint.setColor(greenColor);
        majorTickInPaint.setStrokeWidth(3f);
        majorTickInPaint.setStrokeCap(Paint.Cap.ROUND);

        // 主刻度画笔（命中区间外，蓝色）
        majorTickOutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        majorTickOutPaint.setColor(blueLightColor);
        majorTickOutPaint.setStrokeWidth(3f);
        majorTickOutPaint.setStrokeCap(Paint.Cap.ROUND);

        // 次刻度画笔（命中区间内，绿色）
        minorTickInPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        minorTickInPaint.setColor(greenColor);
        minorTickInPaint.setStrokeWidth(3f);
        minorTickInPaint.setStrokeCap(Paint.Cap.ROUND);

        // 次刻度画笔（命中区间外，蓝色）
        minorTickOutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        minorTickOutPaint.setColor(blueDarkColor);
        minorTickOutPaint.setStrokeWidth(3f);
        minorTickOutPaint.setStrokeCap(Paint.Cap.ROUND);

        // 刻度标签画笔（黑色文本）
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(Color.BLACK);
        labelPaint.setTextSize(30f);
        labelPaint.setTypeface(Typeface.DEFAULT_BOLD);
        labelPaint.setTextAlign(Paint.Align.CENTER);

        // 加载指针位图
        pointerBitmap = BitmapFactory.decodeResource(getResources(), ImageRes.tuner_dashboard_pointer);
    }

    /**
     * Cents值设置方法
     * 输入的cents范围为[-50,50]，超出范围时不更新指针
     *
     * @param cents -50~+50 范围的音分偏移量
     */
    public void setCents(float cents, boolean showAnim) {
        if (cents < -50 || cents > 50) {
            // 偏差超过范围，不更新指针
            return;
        }
        // 将[-50,50]映射到[0,100]
        float mapped = cents - (-50);
        // 计算映射后的角度
        float targetAngle = angleForCents(mapped);

        if (showAnim) {
            // 使用属性动画，实现平滑过渡
            ObjectAnimator animator = ObjectAnimator.ofFloat(this, "pointerAngle", pointerAngle, targetAngle);
            animator.setDuration(300); // 动画时长300ms
            animator.setInterpolator(new DecelerateInterpolator());
            animator.start();
        } else {
            // 直接设置指针角度，触发重绘
            setPointerAngle(targetAngle);
        }

    }

    /**
     * 更新指针角度并重绘
     *
     * @param angle 指针旋转角度
     */
    public void setPointerAngle(float angle) {
        // ObjectAnimator in setCents finds this method by the property name "pointerAngle".
        // Renaming it or changing its float parameter stops the animation from moving the pointer.
        pointerAngle = angle;
        invalidate();
    }

    /**
     * View尺寸变化回调
     * 根据宽高比例计算绘制区域、圆半径等参数
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // With w = 1000 and h = 500: the center is (500, 400), radius = min(1000, 800) * 0.4 =
        // 320, sectorRadius ≈ 233.6, tickRadius = 288 and labelRadius = 336. Capping by h * 1.6
        // keeps the half dial and its labels, which rise above centerY = 0.8h, inside the view
        // height. The arc rectangle is inset 10 px on each side.
        super.onSizeChanged(w, h, oldw, oldh);
        // 视图中心点
        centerX = w / 2f;
        // 中心点下移到视图高度的80%位置
        centerY = h * 0.8f;

        // 根据最小边长与0.4的比例计算主圆半径
        radius = Math.min(w, h * 1.6f) * 0.4f;
        // 扇区半径稍小于主圆半径
        sectorRadius = radius * 0.73f;

        // 设置主圆弧矩形区域（主圆稍向内缩）
        arcRect.set(centerX - radius + 10, centerY - radius + 10,
                centerX + radius - 10, centerY + radius - 10);

        // 设置扇形背景区域
        sectorRect.set(centerX - sectorRadius, centerY - sectorRadius,
                centerX + sectorRadius, centerY + sectorRadius);

        // 刻度线半径（在主圆内部）
        tickRadius = radius * 0.9f;
        // 刻度标签半径（外部略大）
        labelRadius = radius * 1.05f;


        // 预留指针绘制所需的缩放参数
        pointerHalfWidth = pointerBitmap.getWidth() / 2f;
        pointerBitmap.getHeight();

    }

    /**
     * 视图绘制逻辑
     * 包含绘制弧线、扇形、刻度线、指针等
     */
    @Override
    public void onDraw(Canvas canvas) {
        // Drawing order sets the layering: arc, wedge, ticks and labels first, then the pointer
        // and the center dot on top.
        super.onDraw(canvas);

        // 绘制主圆弧（从180°开始顺时针180°）
        canvas.drawArc(arcRect, 180f, 180f, false, arcPaint);

        // 绘制命中扇区：音分范围 [-10,10]
        float startSector = angleForCents(10);
        // angleForCents(10) = 279 and angleForCents(-10) = 261, so the wedge spans the 18° around
        // straight up. useCenter = true makes it a pie slice from the center.
        float endSector = angleForCents(-10);
        canvas.drawArc(sectorRect, startSector, endSector - startSector, true, sectorPaint);

        // 绘制刻度线：每10音分为主刻度，其余为次刻度
        for (int cents = -50; cents <= 50; cents++) {
            // -50 % 10 is -0.0, which equals 0, so every multiple of 10 from -50 to 50 is major:
            // 11 major ticks and 90 minor ones.
            float angle = cents;

            if (angle % 10 == 0) {
                drawMajorTick(canvas, cents);
            } else {
                drawMinorTick(canvas, cents);
            }

        }

        // 绘制旋转指针
        drawPointer(canvas);
    }


    /**
     * 绘制次刻度线
     *
     * @param canvas 画布
     * @param cents  音分值（-50~50）
     */
    public final void drawMinorTick(Canvas canvas, int cents) {
        // Minor ticks run 35 px inward from tickRadius along the ray at the cent's angle, and the
        // ±10 band uses the green paint.
        float rad = (float) Math.toRadians(angleForCents(cents));
        int remainder = cents % 5;

        // 内部线起点更靠近圆心
        float startRadius = tickRadius - 35;
        float endRadius = tickRadius;

        // 计算线条起点和终点坐标
        float x1 = centerX + startRadius * (float) Math.cos(rad);
        float y1 = centerY + startRadius * (float) Math.sin(rad);
        float x2 = centerX + endRadius * (float) Math.cos(rad);
        float y2 = centerY + endRadius * (float) Math.sin(rad);

        // 使用绿色或蓝色画笔绘制
        Paint paint = (cents >= -10 && cents <= 10) ? minorTickInPaint : minorTickOutPaint;
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    /**
     * 绘制主刻度线及其标签
     *
     * @param canvas 画布
     * @param cents  音分值（-50~50）
     */
    public final void drawMajorTick(Canvas canvas, int cents) {
        // angleForCents maps -50 to 180°, 0 to 270° and 50 to 360°. Canvas angles grow clockwise
        // from 3 o'clock, so the ticks run left, then up, then right across the top.
        float angle = angleForCents(cents);
        float rad = (float) Math.toRadians(angle);

        // 主刻度线起点稍微靠近圆心
        float startRadius = tickRadius - 50;
        float endRadius = tickRadius;

        float x1 = centerX + startRadius * (float) Math.cos(rad);
        float y1 = centerY + startRadius * (float) Math.sin(rad);
        float x2 = centerX + endRadius * (float) Math.cos(rad);
        float y2 = centerY + endRadius * (float) Math.sin(rad);

        // 根据区域选择绘制颜色
        Paint paint = (cents >= -10 && cents <= 10) ? majorTickInPaint : majorTickOutPaint;
        // This sets the shared paint's width to 5 on every call, so major ticks are drawn 5 wide
        // rather than the 3 set in initPaints.
        paint.setStrokeWidth(5f);
        canvas.drawLine(x1, y1, x2, y2, paint);


        // 绘制刻度值标签
        float labelX = centerX + labelRadius * (float) Math.cos(rad);
        float labelY = centerY + labelRadius * (float) Math.sin(rad);

        // Rotating by the tangent keeps each label aligned with the arc instead of horizontal.
        float labelRotation = normalizeAngle(angle);

        canvas.save();
        canvas.translate(labelX, labelY);
        canvas.rotate(labelRotation); // 根据刻度方向调整文本方向

        if (cents >= -10 && cents <= 10) {
            labelPaint.setColor(greenColor);
        } else {
            labelPaint.setColor(blueLightColor);
        }

        // After translate, the label is drawn at the origin; center alignment places the number's
        // midpoint on the ray.
        canvas.drawText(String.valueOf(cents), 0, 0, labelPaint);
        canvas.restore();
    }

    /**
     * Turns a tick angle into a text rotation tangent to the arc. For 270 (0 cents), (450 % 360) -
     * 90 = 0, so the text is upright; 180 (-50) gives -90 and 360 (50) gives 90. Negative inputs
     * are first wrapped into 0 to 360.
     */
    public final float normalizeAngle(float angle) {
        // 归一化基准角度，确保在0-360°之间
        float base = angle % 360f;
        if (base < 0f) {
            base += 360f;
        }
        float rotated = (base + 180f) % 360f;
        return rotated - 90f;
    }

    /**
     * 绘制旋转指针
     *
     * @param canvas 画布
     */
    public final void drawPointer(Canvas canvas) {
        pointerMatrix.reset();

        // This scale makes the pointer's drawn height 0.85 times the dial radius.
        float scale = radius * 0.85f / pointerBitmap.getHeight();

        pointerMatrix.postScale(scale, scale);
        // The post operations apply in order: scale, then a move that centers the bitmap on
        // centerX with its bottom 40 px below centerY, then a rotation of the placed bitmap about
        // the center by pointerAngle.
        pointerMatrix.postTranslate(centerX - pointerHalfWidth * scale, centerY - pointerBitmap.getHeight() * scale + 40);
        pointerMatrix.postRotate(pointerAngle, centerX, centerY);

        canvas.drawBitmap(pointerBitmap, pointerMatrix, null);

        // 再绘制中心圆，使其覆盖在指针根部
        canvas.drawCircle(centerX, centerY, 20, centerPaint);
    }

    /**
     * 将cent值映射为画布角度
     * 使用180° + (x+50)/100*180°
     *
     * @param x 待转换的cent值
     * @return 实际绘制角度（度）
     */
    public final float angleForCents(float x) {
        // x为-50~50时映射到180°~360°
        return 180f + ((x - (-50)) / (50 + 50)) * 180f;
    }

}
