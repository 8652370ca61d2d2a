/* Stand-in for DotProgressBar (com.github.silvestrpredko.dotprogressbar, not served by any registry here): a
   row of dots in which one dot at a time is highlighted (larger, in the end colour; the others in the start
   colour), moving on every animation-time milliseconds. */
package com.github.silvestrpredko.dotprogressbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DotProgressBar extends View {
    private static final int DEFAULT_HEIGHT_DP = 24;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mStartColor;
    private int mEndColor;
    private int mDotAmount = 5;
    private long mAnimationTime = 300;
    private int mActiveDot;

    private final Runnable mStep = new Runnable() {
        @Override
        public void run() {
            mActiveDot = (mActiveDot + 1) % mDotAmount;
            invalidate();
            if (isShown()) {
                postDelayed(this, mAnimationTime);
            }
        }
    };

    public DotProgressBar(Context context) {
        super(context);
        init(context);
    }

    public DotProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attrs set in layout XML are never read here, so colours, dot amount and animation
        // time given there have no effect in this stub, unlike the library, which reads them from
        // its own styled attributes.
        init(context);
    }

    public DotProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        mEndColor = a.getColor(0, Color.DKGRAY);
        a.recycle();
        mStartColor = Color.LTGRAY;
    }

    public void changeStartColor(int color) {
        mStartColor = color;
        invalidate();
    }

    public void changeEndColor(int color) {
        mEndColor = color;
        invalidate();
    }

    public void changeAnimationTime(int timeMs) {
        mAnimationTime = Math.max(16, timeMs);
        restart();
    }

    public void changeDotAmount(int amount) {
        mDotAmount = Math.max(1, amount);
        mActiveDot = mActiveDot % mDotAmount;
        requestLayout();
        invalidate();
    }

    private void restart() {
        removeCallbacks(mStep);
        if (isShown()) {
            postDelayed(mStep, mAnimationTime);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mStep);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        restart();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (DEFAULT_HEIGHT_DP * getResources().getDisplayMetrics().density + 0.5f);
        int width = height * mDotAmount;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        float cell = w / mDotAmount;
        float radius = Math.min(cell, h) / 2f;
        float cy = getPaddingTop() + h / 2f;
        for (int i = 0; i < mDotAmount; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2f;
            boolean active = i == mActiveDot;
            mPaint.setColor(active ? mEndColor : mStartColor);
            canvas.drawCircle(cx, cy, active ? radius * 0.8f : radius * 0.5f, mPaint);
        }
    }
}
