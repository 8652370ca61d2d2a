package com.jalrolix.vtrackingv2.view.widgets.ZoomImageView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view for a full-screen photo: the photo is fitted to the view and centred, can be
 * pinched up to {@link #MAX_SCALE} times that size and then dragged within its bounds. While the
 * photo is zoomed in, the parent (a ViewPager) does not take the drag. Not zoomed in, a downward
 * fling calls {@link CallBackSwipePhoto#onSwipe()}; a double tap calls
 * {@link CallBackSwipePhoto#onDoubleClick()} and fits the photo again.
 */
public class ZoomImageView extends AppCompatImageView {

    public static final float MAX_SCALE = 4f;

    private final Matrix mMatrix = new Matrix();
    private final RectF mRect = new RectF();
    private final float[] mValues = new float[9];

    /** The scale that fits the photo into the view; zoom is measured against it. */
    private float mBaseScale = 1f;

    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;
    private int mMinFlingVelocity;

    private CallBackSwipePhoto mCallBackSwipePhoto;

    public ZoomImageView(Context context) {
        super(context);
        init(context);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        super.setScaleType(ScaleType.MATRIX);
        mMinFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float zoom = getZoom();
                float factor = detector.getScaleFactor();
                // Keeps the zoom between the fitted size and MAX_SCALE times it
                if (zoom * factor > MAX_SCALE) {
                    factor = MAX_SCALE / zoom;
                } else if (zoom * factor < 1f) {
                    factor = 1f / zoom;
                }
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                fixTranslation();
                setImageMatrix(mMatrix);
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (isZoomed()) {
                    mMatrix.postTranslate(-distanceX, -distanceY);
                    fixTranslation();
                    setImageMatrix(mMatrix);
                    return true;
                }
                return false;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (!isZoomed() && mCallBackSwipePhoto != null
                        && velocityY > mMinFlingVelocity && Math.abs(velocityY) > Math.abs(velocityX)) {
                    mCallBackSwipePhoto.onSwipe();
                    return true;
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                fitImage();
                if (mCallBackSwipePhoto != null) {
                    mCallBackSwipePhoto.onDoubleClick();
                }
                return true;
            }
        });
    }

    public void setCallBackSwipePhoto(CallBackSwipePhoto callBackSwipePhoto) {
        this.mCallBackSwipePhoto = callBackSwipePhoto;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // The view places the photo itself; only MATRIX is kept.
        super.setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /** How far the photo is zoomed in: 1 when it fits the view. */
    public float getZoom() {
        mMatrix.getValues(mValues);
        return mBaseScale == 0f ? 1f : mValues[Matrix.MSCALE_X] / mBaseScale;
    }

    public boolean isZoomed() {
        return getZoom() > 1.01f;
    }

    /** Fits the whole photo into the view, centred (as FIT_CENTER does). */
    public void fitImage() {
        Drawable drawable = getDrawable();
        // Called from the super constructor before the fields exist
        if (mRect == null) return;
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        mMatrix.reset();
        if (drawable == null || viewWidth <= 0 || viewHeight <= 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            mBaseScale = 1f;
            setImageMatrix(mMatrix);
            return;
        }
        float dw = drawable.getIntrinsicWidth();
        float dh = drawable.getIntrinsicHeight();
        mBaseScale = Math.min(viewWidth / dw, viewHeight / dh);
        mMatrix.postScale(mBaseScale, mBaseScale);
        mMatrix.postTranslate((viewWidth - dw * mBaseScale) / 2f, (viewHeight - dh * mBaseScale) / 2f);
        setImageMatrix(mMatrix);
    }

    /** Keeps the photo over the view: no empty edge where the photo is larger, centred where not. */
    private void fixTranslation() {
        Drawable drawable = getDrawable();
        if (drawable == null) return;
        mRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mMatrix.mapRect(mRect);
        float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        mMatrix.postTranslate(fixDelta(mRect.left, mRect.right, viewWidth),
                fixDelta(mRect.top, mRect.bottom, viewHeight));
    }

    private static float fixDelta(float start, float end, float viewSize) {
        float size = end - start;
        if (size <= viewSize) {
            return (viewSize - size) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < viewSize) {
            return viewSize - end;
        }
        return 0f;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (!isZoomed() || getDrawable() == null) return false;
        mRect.set(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        mMatrix.mapRect(mRect);
        float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        if (direction < 0) {
            return mRect.left < -0.5f;
        }
        return mRect.right > viewWidth + 0.5f;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // While zoomed in (or pinching) the drag pans the photo instead of paging
            getParent().requestDisallowInterceptTouchEvent(isZoomed() || event.getPointerCount() > 1);
        }
        return true;
    }
}
