/* Stand-in for BubbleLayout (com.daasuu.bl, not served by any registry here): a FrameLayout drawn as a speech
   bubble, a white rounded box with a grey outline and an arrow on its top edge near the right end (the app
   pins the bubble under an icon at the top right). Children are laid out below the arrow. */
package com.daasuu.bl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    private static final int FILL_COLOR = Color.WHITE;
    private static final int STROKE_COLOR = 0xFFBDBDBD;

    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private float mArrowWidth;
    private float mArrowHeight;
    private float mArrowRightOffset;
    private float mCornerRadius;

    public BubbleLayout(Context context) {
        super(context);
        init();
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        mArrowWidth = 16 * density;
        mArrowHeight = 8 * density;
        mArrowRightOffset = 16 * density;
        mCornerRadius = 8 * density;
        mFillPaint.setColor(FILL_COLOR);
        mFillPaint.setStyle(Paint.Style.FILL);
        mStrokePaint.setColor(STROKE_COLOR);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(density);
        setWillNotDraw(false);
        // Room for the arrow above the children.
        setPadding(getPaddingLeft(), getPaddingTop() + (int) mArrowHeight, getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float inset = mStrokePaint.getStrokeWidth() / 2f;
        RectF box = new RectF(inset, mArrowHeight + inset, w - inset, h - inset);
        float r = Math.min(mCornerRadius, Math.min(box.width(), box.height()) / 2f);
        float arrowRight = Math.min(box.right - r, Math.max(box.left + r + mArrowWidth, w - mArrowRightOffset));
        // One outline: top edge with the arrow, then the corners clockwise.
        mPath.reset();
        mPath.moveTo(box.left + r, box.top);
        mPath.lineTo(arrowRight - mArrowWidth, box.top);
        mPath.lineTo(arrowRight - mArrowWidth / 2f, inset);
        mPath.lineTo(arrowRight, box.top);
        mPath.lineTo(box.right - r, box.top);
        mPath.arcTo(new RectF(box.right - 2 * r, box.top, box.right, box.top + 2 * r), 270, 90);
        mPath.lineTo(box.right, box.bottom - r);
        mPath.arcTo(new RectF(box.right - 2 * r, box.bottom - 2 * r, box.right, box.bottom), 0, 90);
        mPath.lineTo(box.left + r, box.bottom);
        mPath.arcTo(new RectF(box.left, box.bottom - 2 * r, box.left + 2 * r, box.bottom), 90, 90);
        mPath.lineTo(box.left, box.top + r);
        mPath.arcTo(new RectF(box.left, box.top, box.left + 2 * r, box.top + 2 * r), 180, 90);
        mPath.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(mPath, mFillPaint);
        canvas.drawPath(mPath, mStrokePaint);
        super.onDraw(canvas);
    }
}
