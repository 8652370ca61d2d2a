package com.jalrolix.vtrackingv2.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

/**
 * The "fly to download" animation: a copy of the target view turns into a circle where it is
 * (circle duration), then flies to the destination view, shrinking to its size (move duration),
 * and disappears. The copy is drawn over the dialog's window (or the activity's when there is no
 * dialog), so the views it moves between stay as they are.
 *
 * <pre>
 * new CircleAnimationUtil().attachActivity(activity, dialog, statusBarHeight)
 *         .setTargetView(image).setDestView(icon).startAnimation();
 * </pre>
 */
public class CircleAnimationUtil {
    private static final int DEFAULT_CIRCLE_DURATION = 400;
    private static final int DEFAULT_MOVE_DURATION = 800;
    private static final int BORDER_WIDTH_DP = 2;

    private Activity mActivity;
    private Dialog mDialog;
    private int mStatusBarHeight;
    private View mTargetView;
    private View mDestView;
    private int mCircleDuration = DEFAULT_CIRCLE_DURATION;
    private int mMoveDuration = DEFAULT_MOVE_DURATION;
    private int mBorderColor = Color.BLACK;

    /**
     * @param statusBarHeight used as the top of the overlay while its window has not been laid
     *                        out yet (a window below the status bar starts that far down)
     */
    public CircleAnimationUtil attachActivity(Activity activity, Dialog dialog, int statusBarHeight) {
        this.mActivity = activity;
        this.mDialog = dialog;
        this.mStatusBarHeight = statusBarHeight;
        return this;
    }

    public CircleAnimationUtil setTargetView(View view) {
        this.mTargetView = view;
        return this;
    }

    public CircleAnimationUtil setDestView(View view) {
        this.mDestView = view;
        return this;
    }

    public CircleAnimationUtil setCircleDuration(int duration) {
        this.mCircleDuration = duration;
        return this;
    }

    public CircleAnimationUtil setMoveDuration(int duration) {
        this.mMoveDuration = duration;
        return this;
    }

    public CircleAnimationUtil setBorderColor(int color) {
        this.mBorderColor = color;
        return this;
    }

    /**
     * Does nothing when the activity, the target or the destination is missing, or the target
     * has no size yet.
     */
    public void startAnimation() {
        if (mActivity == null || mTargetView == null || mDestView == null) return;
        final ViewGroup overlay = getOverlayParent();
        if (overlay == null) return;
        int width = mTargetView.getWidth();
        int height = mTargetView.getHeight();
        if (width <= 0 || height <= 0) return;

        // A square copy of the target's centre, so the circle is round
        final int size = Math.min(width, height);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(-(width - size) / 2f, -(height - size) / 2f);
        mTargetView.draw(canvas);

        final RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(mActivity.getResources(), bitmap);
        final GradientDrawable border = new GradientDrawable();
        int borderWidth = Math.round(BORDER_WIDTH_DP * mActivity.getResources().getDisplayMetrics().density);
        border.setStroke(borderWidth, mBorderColor);
        border.setColor(Color.TRANSPARENT);

        final ImageView copy = new ImageView(mActivity);
        copy.setImageDrawable(drawable);
        copy.setBackground(border);
        copy.setPadding(borderWidth, borderWidth, borderWidth, borderWidth);
        overlay.addView(copy, new ViewGroup.LayoutParams(size, size));

        int[] overlayLocation = new int[2];
        overlay.getLocationOnScreen(overlayLocation);
        if (overlayLocation[0] == 0 && overlayLocation[1] == 0 && !overlay.isLaidOut()) {
            overlayLocation[1] = mStatusBarHeight;
        }
        int[] targetLocation = new int[2];
        mTargetView.getLocationOnScreen(targetLocation);
        int[] destLocation = new int[2];
        mDestView.getLocationOnScreen(destLocation);

        float startX = targetLocation[0] + width / 2f - size / 2f - overlayLocation[0];
        float startY = targetLocation[1] + height / 2f - size / 2f - overlayLocation[1];
        float endX = destLocation[0] + mDestView.getWidth() / 2f - size / 2f - overlayLocation[0];
        float endY = destLocation[1] + mDestView.getHeight() / 2f - size / 2f - overlayLocation[1];
        copy.setX(startX);
        copy.setY(startY);

        // Step 1: the square corners round off into a circle
        ValueAnimator circle = ValueAnimator.ofFloat(0f, size / 2f);
        circle.setDuration(mCircleDuration);
        circle.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float radius = (float) animation.getAnimatedValue();
                drawable.setCornerRadius(radius);
                border.setCornerRadius(radius);
            }
        });

        // Step 2: the circle flies to the destination and shrinks to its size
        float endScale = Math.max(1, Math.min(mDestView.getWidth(), mDestView.getHeight())) / (float) size;
        AnimatorSet move = new AnimatorSet();
        move.playTogether(
                ObjectAnimator.ofFloat(copy, View.X, startX, endX),
                ObjectAnimator.ofFloat(copy, View.Y, startY, endY),
                ObjectAnimator.ofFloat(copy, View.SCALE_X, 1f, endScale),
                ObjectAnimator.ofFloat(copy, View.SCALE_Y, 1f, endScale),
                ObjectAnimator.ofFloat(copy, View.ALPHA, 1f, 0.5f));
        move.setDuration(mMoveDuration);
        move.setInterpolator(new AccelerateDecelerateInterpolator());

        AnimatorSet all = new AnimatorSet();
        all.playSequentially(circle, move);
        all.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                overlay.removeView(copy);
            }
        });
        all.start();
    }

    private ViewGroup getOverlayParent() {
        View decor = null;
        if (mDialog != null && mDialog.getWindow() != null) {
            decor = mDialog.getWindow().getDecorView();
        } else if (mActivity.getWindow() != null) {
            decor = mActivity.getWindow().getDecorView();
        }
        return decor instanceof ViewGroup ? (ViewGroup) decor : null;
    }
}
