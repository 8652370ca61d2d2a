/*
 * Draws an animated pulse: concentric ring views grow from the center while fading out, each
 * starting a fixed fraction of the cycle later so the rings appear as a staggered wave. The
 * constructor reads count, duration, repeat, start mode, color and interpolator from XML
 * attributes, then calls build to create the ring views and one AnimatorSet driving them. Callers
 * use start and stop. Setters for count, duration or interpolator tear everything down with clear
 * and rebuild with build, restarting if it was running. mIsStarted is kept in step by an animator
 * listener, not set directly by start or stop.
 */
package com.jalrolix.vtrackingv2.view.widgets;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.jalrolix.vtrackingv2.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PulsatorLayout extends RelativeLayout {
    private static final int DEFAULT_COUNT = 4;
    private static final int DEFAULT_DURATION = 7000;
    private static final int DEFAULT_COLOR = Color.rgb(0, 116, 193);
    /**
     * 0 means repeat forever; build turns it into the animators' infinite repeat count of -1.
     */
    private static final int DEFAULT_REPEAT = 0;
    private static final boolean DEFAULT_START_FROM_SCRATCH = true;
    private static final int DEFAULT_INTERPOLATOR = 0;
    /**
     * Property names ObjectAnimator resolves to the View setters setScaleX, setScaleY and setAlpha
     * on each ring.
     */
    private static final String PROPERTY_SCALE_X = "ScaleX";
    private static final String PROPERTY_SCALE_Y = "ScaleY";
    private static final String PROPERTY_ALPHA = "Alpha";
    /**
     * Value of mRepeat meaning endless repetition, the same as DEFAULT_REPEAT.
     */
    public static final int INFINITE = 0;
    /**
     * Codes accepted by setInterpolator and the XML attribute; createInterpolator maps any other
     * value to linear.
     */
    public static final int INTERP_LINEAR = 0;
    public static final int INTERP_ACCELERATE = 1;
    public static final int INTERP_DECELERATE = 2;
    public static final int INTERP_ACCELERATE_DECELERATE = 3;
    /**
     * Ring views owned by this layout, tracked so clear removes exactly these children and leaves
     * any others in place.
     */
    private final List<View> mViews = new ArrayList<>();
    private int mCount;
    private int mDuration;
    private int mColor;
    private int mRepeat;
    private boolean mStartFromScratch;
    private int mInterpolator;
    private AnimatorSet mAnimatorSet;
    /**
     * Set and cleared only by mAnimatorListener, so it follows the AnimatorSet's real state; start
     * and stop consult it to avoid a second start or end.
     */
    private boolean mIsStarted;
    /**
     * Computed in onMeasure from the padded size; the rings themselves draw from their own bounds.
     */
    private float mCenterX;
    private float mCenterY;
    private float mRadius;
    private Paint mPaint;
    /**
     * Ring thickness in pixels, fixed at 10 by the constructor.
     */
    private float mStrokeWidth;
    private final Animator.AnimatorListener mAnimatorListener;
    /**
     * Replaced with a new rectangle on every ring draw by PulseView.onDraw.
     */
    RectF rect;

    public PulsatorLayout(Context context) {
        this(context, (AttributeSet) null);
    }

    public PulsatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor funnels here. The listener is created before build, because build attaches
     * it to the new AnimatorSet.
     */
    public PulsatorLayout(Context context, AttributeSet attrs, int n) {
        super(context, attrs, n);
        this.mStrokeWidth = 10;
        this.mAnimatorListener = new Animator.AnimatorListener() {
            public void onAnimationStart(Animator animator) {
                PulsatorLayout.this.mIsStarted = true;
            }

            public void onAnimationEnd(Animator animator) {
                PulsatorLayout.this.mIsStarted = false;
            }

            public void onAnimationCancel(Animator animator) {
                PulsatorLayout.this.mIsStarted = false;
            }

            public void onAnimationRepeat(Animator animator) {
            }
        };
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.Pulsator4Droid, 0, 0);
        // defaults
        this.mCount = DEFAULT_COUNT;
        this.mDuration = DEFAULT_DURATION;
        this.mRepeat = DEFAULT_REPEAT;
        this.mStartFromScratch = DEFAULT_START_FROM_SCRATCH;
        this.mColor = DEFAULT_COLOR;
        this.mInterpolator = DEFAULT_INTERPOLATOR;

        // Attributes are read by position within the Pulsator4Droid styleable. Each falls back to
        // its default when absent, and the array is recycled even if a read throws.
        try {
            this.mCount = typedArray.getInteger(1, DEFAULT_COUNT);
            this.mDuration = typedArray.getInteger(2, DEFAULT_DURATION);
            this.mRepeat = typedArray.getInteger(5, DEFAULT_REPEAT);
            this.mStartFromScratch = typedArray.getBoolean(6, DEFAULT_START_FROM_SCRATCH);
            this.mColor = typedArray.getColor(0, DEFAULT_COLOR);
            this.mInterpolator = typedArray.getInteger(3, DEFAULT_INTERPOLATOR);
        } finally {
            typedArray.recycle();
        }

        this.mPaint = new Paint();
        this.build();
    }

    /**
     * Does nothing if the pulse is already running, or after detachment has nulled the set.
     */
    public synchronized void start() {
        if (this.mAnimatorSet != null && !this.mIsStarted) {
            this.mAnimatorSet.start();
            // When not starting from scratch, every child animator loses its delay and jumps ahead
            // by mDuration minus that delay. All rings are then visible at once in staggered
            // phases rather than appearing one by one. For example, with 7000 ms and 4 rings, the
            // ring delayed by 1750 ms starts 5250 ms into its cycle.
            if (!this.mStartFromScratch) {
                Iterator<Animator> iterator = this.mAnimatorSet.getChildAnimations().iterator();

                while (iterator.hasNext()) {
                    Animator animator = iterator.next();
                    // The cast holds because build puts only ObjectAnimators into the set.
                    ObjectAnimator animatorObject = (ObjectAnimator) animator;
                    long delay = animatorObject.getStartDelay();
                    animatorObject.setStartDelay(0L);
                    animatorObject.setCurrentPlayTime((long) this.mDuration - delay);
                }
            }

        }
    }

    public synchronized void stop() {
        if (this.mAnimatorSet != null && this.mIsStarted) {
            // Ending the set triggers onAnimationEnd, which clears mIsStarted.
            this.mAnimatorSet.end();
        }
    }

    public synchronized boolean isStarted() {
        return this.mAnimatorSet != null && this.mIsStarted;
    }

    public int getCount() {
        return this.mCount;
    }

    public int getDuration() {
        return this.mDuration;
    }

    /**
     * Negative counts throw, and an unchanged count skips the rebuild. A count of 0 builds no
     * rings and an empty set, and the loop never divides by it.
     */
    public void setCount(int count) {
        if (count < 0) {
            throw new IllegalArgumentException("Count cannot be negative");
        } else {
            if (count != this.mCount) {
                this.mCount = count;
                this.reset();
                this.invalidate();
            }

        }
    }

    public void setDuration(int duration) {
        if (duration < 0) {
            throw new IllegalArgumentException("Duration cannot be negative");
        } else {
            if (duration != this.mDuration) {
                this.mDuration = duration;
                this.reset();
                this.invalidate();
            }

        }
    }

    public int getColor() {
        return this.mColor;
    }

    /**
     * Only the field and paint change, with no rebuild. PulseView.onDraw reads mColor on every
     * draw, so rings pick up the new color when they next draw.
     */
    public void setColor(int color) {
        if (color != this.mColor) {
            this.mColor = color;
            if (this.mPaint != null) {
                this.mPaint.setColor(color);
            }
        }
    }

    public int getInterpolator() {
        return this.mInterpolator;
    }

    public void setInterpolator(int interpolator) {
        if (interpolator != this.mInterpolator) {
            this.mInterpolator = interpolator;
            this.reset();
            this.invalidate();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - this.getPaddingLeft() - this.getPaddingRight();
        int height = MeasureSpec.getSize(heightMeasureSpec) - this.getPaddingTop() - this.getPaddingBottom();
        // Example: 200 by 100 pixels with no padding gives center (100, 50) and radius 50. These
        // values are stored before the superclass measures the children.
        this.mCenterX = (float) width * 0.5F;
        this.mCenterY = (float) height * 0.5F;
        this.mRadius = Math.min((float) width, (float) height) * 0.5F;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Stops first so no animator keeps driving views that are being removed.
     */
    private void clear() {
        this.stop();
        Iterator<View> iterator = this.mViews.iterator();

        while (iterator.hasNext()) {
            View view = iterator.next();
            this.removeView(view);
        }

        this.mViews.clear();
    }

    private void build() {
        // mRepeat 0 becomes -1, the animators' infinite repeat count; any other value is used as
        // the number of extra cycles.
        int repeat = this.mRepeat == 0 ? -1 : this.mRepeat;
        // -1 is MATCH_PARENT, so each ring fills the layout and scales toward its pivot, which
        // defaults to the view's center.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        List<Animator> animatorList = new ArrayList<>();

        for (int index = 0; index < this.mCount; ++index) {
            PulseView pulseView = new PulseView(this.getContext());
            pulseView.setScaleX(0.0F);
            pulseView.setScaleY(0.0F);
            pulseView.setAlpha(1.0F);
            // Inserting at index puts the rings in front of any children already in the layout's
            // child list, so they are drawn beneath them.
            this.addView(pulseView, index, layoutParams);
            this.mViews.add(pulseView);
            // Spreads the rings evenly over one cycle: 7000 ms and 4 rings give delays of 0, 1750,
            // 3500 and 5250 ms. The product is computed in int before the division.
            long delay = this.mDuration * index / this.mCount;
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(pulseView, PROPERTY_SCALE_X, new float[]{0.0F, 1.0F});
            scaleXAnimator.setRepeatCount(repeat);
            scaleXAnimator.setRepeatMode(ObjectAnimator.RESTART);
            scaleXAnimator.setStartDelay(delay);
            animatorList.add(scaleXAnimator);
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(pulseView, PROPERTY_SCALE_Y, new float[]{0.0F, 1.0F});
            scaleYAnimator.setRepeatCount(repeat);
            scaleYAnimator.setRepeatMode(ObjectAnimator.RESTART);
            scaleYAnimator.setStartDelay(delay);
            animatorList.add(scaleYAnimator);
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(pulseView, PROPERTY_ALPHA, new float[]{1.0F, 0.0F});
            alphaAnimator.setRepeatCount(repeat);
            alphaAnimator.setRepeatMode(ObjectAnimator.RESTART);
            alphaAnimator.setStartDelay(delay);
            animatorList.add(alphaAnimator);
        }

        // One set plays all three animators of every ring together. The set-wide duration and
        // interpolator replace each child's own.
        this.mAnimatorSet = new AnimatorSet();
        this.mAnimatorSet.playTogether(animatorList);
        this.mAnimatorSet.setInterpolator(createInterpolator(this.mInterpolator));
        this.mAnimatorSet.setDuration((long) this.mDuration);
        this.mAnimatorSet.addListener(this.mAnimatorListener);
    }

    /**
     * Captures the running state before clear stops it, so the rebuilt pulse resumes only if it
     * was running.
     */
    private void reset() {
        boolean isStarted = this.isStarted();
        this.clear();
        this.build();
        if (isStarted) {
            this.start();
        }

    }

    /**
     * The parameter is an interpolation code, not a resource id; 0 and unknown codes give linear.
     */
    private static Interpolator createInterpolator(int resId) {
        switch (resId) {
            case 1:
                return new AccelerateInterpolator();
            case 2:
                return new DecelerateInterpolator();
            case 3:
                return new AccelerateDecelerateInterpolator();
            default:
                return new LinearInterpolator();
        }
    }

    /**
     * Cancelling fires onAnimationCancel, which clears mIsStarted. The set is then dropped, so
     * start, stop and isStarted do nothing until a setter rebuilds it.
     */
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.mAnimatorSet != null) {
            this.mAnimatorSet.cancel();
            this.mAnimatorSet = null;
        }

    }

    private class PulseView extends View {
        public PulseView(Context context) {
            super(context);
        }

        /**
         * Draws a full circle as a stroked arc inset by half the stroke width on each side, so the
         * whole stroke stays inside the view bounds. Paint settings are reapplied on each draw
         * because all rings share one Paint.
         */
        protected void onDraw(Canvas canvas) {
            mPaint.setAntiAlias(true);
            mPaint.setStyle(Paint.Style.STROKE);

            mPaint.setColor(mColor);

            /** stroke width of the circle **/
            mPaint.setStrokeWidth(mStrokeWidth);

            rect = new RectF(mStrokeWidth / 2, mStrokeWidth / 2, getWidth() - mStrokeWidth / 2, getHeight() - mStrokeWidth / 2);
            canvas.drawArc(rect, -90, 360, false, mPaint);
        }
    }
}
