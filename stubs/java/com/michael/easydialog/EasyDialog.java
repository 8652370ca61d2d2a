/* Stand-in for EasyDialog (com.michael.easydialog, not served by any registry here): a popup built on a
   full-screen translucent android.app.Dialog. The given layout sits in a LinearLayout box with the given
   background colour, placed next to the attached view (gravity 0 above it, 1 below it, 2 to its left, 3 to
   its right), kept inside the screen by the left/right and top/bottom margins; the rest of the screen is
   painted with the outside colour and a touch there dismisses the popup when asked to. */
package com.michael.easydialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class EasyDialog {
    private static final int GRAVITY_TOP = 0;
    private static final int GRAVITY_BOTTOM = 1;
    private static final int GRAVITY_LEFT = 2;
    private static final int GRAVITY_RIGHT = 3;

    private final Activity mActivity;
    private final Dialog mDialog;
    private final PopupRoot mRoot;
    private final LinearLayout mContent;

    public EasyDialog(Activity activity) {
        mActivity = activity;
        mRoot = new PopupRoot(activity);
        mContent = new LinearLayout(activity);
        mContent.setOrientation(LinearLayout.VERTICAL);
        mContent.setBackgroundColor(Color.WHITE);
        // Touches on the box stay in it; only touches on the outside area reach the root.
        mContent.setClickable(true);
        mRoot.addView(mContent, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRoot.mTouchOutsideDismiss) {
                    dismiss();
                }
            }
        });
        mDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mRoot);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public EasyDialog setLocationByAttachedView(View attachedView) {
        mRoot.mAnchor = attachedView;
        mRoot.requestLayout();
        return this;
    }

    public EasyDialog setGravity(int gravity) {
        mRoot.mGravity = gravity;
        mRoot.requestLayout();
        return this;
    }

    public EasyDialog setBackgroundColor(int color) {
        mContent.setBackgroundColor(color);
        return this;
    }

    public EasyDialog setTouchOutsideDismiss(boolean dismiss) {
        mRoot.mTouchOutsideDismiss = dismiss;
        return this;
    }

    public EasyDialog setMatchParent(boolean matchParent) {
        mRoot.mMatchParent = matchParent;
        mRoot.requestLayout();
        return this;
    }

    public EasyDialog setMarginLeftAndRight(int left, int right) {
        mRoot.mMarginLeft = left;
        mRoot.mMarginRight = right;
        mRoot.requestLayout();
        return this;
    }

    public EasyDialog setMarginTopAndBottom(int top, int bottom) {
        mRoot.mMarginTop = top;
        mRoot.mMarginBottom = bottom;
        mRoot.requestLayout();
        return this;
    }

    public EasyDialog setOutsideColor(int color) {
        mRoot.setBackgroundColor(color);
        return this;
    }

    /** Puts the view in the popup box, replacing what was there. */
    public EasyDialog setLayout(View layout) {
        mContent.removeAllViews();
        if (layout.getParent() instanceof ViewGroup) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        mContent.addView(layout);
        return this;
    }

    public EasyDialog show() {
        if (!mActivity.isFinishing() && !mDialog.isShowing()) {
            mDialog.show();
        }
        return this;
    }

    public void dismiss() {
        if (mDialog.isShowing() && !mActivity.isDestroyed()) {
            mDialog.dismiss();
        }
    }

    /** Full-screen layer that places its one child (the box) next to the anchor view. */
    private static class PopupRoot extends FrameLayout {
        private final int[] mAnchorLocation = new int[2];
        private final int[] mOwnLocation = new int[2];
        View mAnchor;
        int mGravity = GRAVITY_BOTTOM;
        boolean mMatchParent;
        boolean mTouchOutsideDismiss = true;
        int mMarginLeft;
        int mMarginRight;
        int mMarginTop;
        int mMarginBottom;

        PopupRoot(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            setMeasuredDimension(width, height);
            if (getChildCount() == 0) {
                return;
            }
            int available = Math.max(0, width - mMarginLeft - mMarginRight);
            int childWidthSpec = MeasureSpec.makeMeasureSpec(available, mMatchParent ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            int childHeightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, height - mMarginTop - mMarginBottom), MeasureSpec.AT_MOST);
            getChildAt(0).measure(childWidthSpec, childHeightSpec);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            if (getChildCount() == 0) {
                return;
            }
            View child = getChildAt(0);
            int width = right - left;
            int height = bottom - top;
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Anchor bounds in this layer's coordinates; without an anchor the box is centred.
            int anchorLeft = width / 2;
            int anchorTop = height / 2;
            int anchorWidth = 0;
            int anchorHeight = 0;
            if (mAnchor != null) {
                mAnchor.getLocationOnScreen(mAnchorLocation);
                getLocationOnScreen(mOwnLocation);
                anchorLeft = mAnchorLocation[0] - mOwnLocation[0];
                anchorTop = mAnchorLocation[1] - mOwnLocation[1];
                anchorWidth = mAnchor.getWidth();
                anchorHeight = mAnchor.getHeight();
            }
            int x;
            int y;
            switch (mGravity) {
                case GRAVITY_TOP:
                    x = anchorLeft + anchorWidth / 2 - childWidth / 2;
                    y = anchorTop - childHeight - mMarginBottom;
                    break;
                case GRAVITY_LEFT:
                    x = anchorLeft - childWidth - mMarginRight;
                    y = anchorTop + anchorHeight / 2 - childHeight / 2;
                    break;
                case GRAVITY_RIGHT:
                    x = anchorLeft + anchorWidth + mMarginLeft;
                    y = anchorTop + anchorHeight / 2 - childHeight / 2;
                    break;
                case GRAVITY_BOTTOM:
                default:
                    x = anchorLeft + anchorWidth / 2 - childWidth / 2;
                    y = anchorTop + anchorHeight + mMarginTop;
                    break;
            }
            x = clamp(x, mMarginLeft, width - mMarginRight - childWidth);
            y = clamp(y, mMarginTop, height - mMarginBottom - childHeight);
            child.layout(x, y, x + childWidth, y + childHeight);
        }

        private static int clamp(int value, int min, int max) {
            if (max < min) {
                return min;
            }
            return Math.max(min, Math.min(max, value));
        }
    }
}
