/*
 * Builds an app bar from the view_toolbar layout, with a left (back) image button, a title, a
 * right image button and a right text, all configured from the CustomToolbar XML attributes when
 * the view is constructed. Each constructor runs init, which inflates the layout into this
 * RelativeLayout, reads the attributes into the fields, applies them to the child views and wires
 * their clicks. Clicks are forwarded to one of two listener interfaces that callers register
 * afterwards, and until then taps do nothing. The setters and getters act directly on the child
 * views, so they only work once init has found them.
 */
package com.jalrolix.vtrackingv2.view.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.Common;

public class CustomToolbar extends RelativeLayout {

    private ImageButton mImageButtonBack;
    private ImageButton mImageButtonRight;
    private TextViewFont mTextTitle;
    private TextViewFont mTextRight;

    /**
     * init replaces this with the iconLeftButton attribute value when that attribute is set,
     * otherwise this initial drawable is shown.
     */
    private Drawable mButtonBackIcon = getResources().getDrawable(R.drawable.ic_back_appbar);
    private Drawable mButtonRightIcon;
    private String mTitleText = "";
    /**
     * Defaults used when the matching attribute is absent: the right button is hidden, the left
     * button is shown and the right text is not forced visible.
     */
    private boolean isButtonRightVisible = false;
    private boolean isButtonLeftVisible = true;
    private boolean isTextRightVisible = false;

    /**
     * Back and right-button clicks go to this listener, while the right text has its own listener
     * below, so a caller handling all three taps must register both.
     */
    private OnToolbarClickListener mOnToolbarClickListener;
    private OnToolbarTextClickListener mOnToolbarTextClickListener;

    public CustomToolbar(Context context) {
        super(context);
        init(context, null, 0);
    }

    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CustomToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public CustomToolbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }

    /**
     * defStyle is passed as defStyleAttr to obtainStyledAttributes. With the one-argument
     * constructor attrs is null, so every attribute falls back to the field defaults.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_toolbar, this);

        //Read attributes
        final TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.CustomToolbar, defStyle, 0);

        // Each boolean uses the current field value as its default, so an unset attribute keeps
        // the initialiser value.
        isButtonRightVisible = a.getBoolean(R.styleable.CustomToolbar_isButtonRightVisible, isButtonRightVisible);
        isButtonLeftVisible = a.getBoolean(R.styleable.CustomToolbar_isButtonLeftVisible, isButtonLeftVisible);
        isTextRightVisible = a.getBoolean(R.styleable.CustomToolbar_isTextRightVisible, isTextRightVisible);

        // The right icon has no fallback drawable, so if iconRightButton is unset this is null and
        // a visible right button shows no image.
        mButtonRightIcon = a.getDrawable(R.styleable.CustomToolbar_iconRightButton);
        // hasValue is checked so that an absent attribute does not overwrite the preloaded back
        // icon with null.
        if (a.hasValue(R.styleable.CustomToolbar_iconLeftButton)) {
            mButtonBackIcon = a.getDrawable(R.styleable.CustomToolbar_iconLeftButton);
        }
        mTitleText = a.getString(R.styleable.CustomToolbar_mTitleText);
        // All values are copied into fields before the TypedArray is recycled, because it must not
        // be read after recycle.
        a.recycle();

        //find views
        mImageButtonBack = findViewById(R.id.toolbar_button_back);
        mImageButtonRight = findViewById(R.id.toolbar_button_right);
        mTextTitle = findViewById(R.id.toolbar_title);
        mTextRight = findViewById(R.id.toolbar_text_right);

        //set values for views
        mTextTitle.setText(mTitleText);

        // Hidden buttons use GONE rather than INVISIBLE, so they take no space in the layout.
        if (isButtonLeftVisible) {
            mImageButtonBack.setVisibility(VISIBLE);
            mImageButtonBack.setImageDrawable(mButtonBackIcon);
        } else {
            mImageButtonBack.setVisibility(GONE);
        }

        if (isButtonRightVisible) {
            mImageButtonRight.setVisibility(VISIBLE);
            mImageButtonRight.setImageDrawable(mButtonRightIcon);
        } else {
            mImageButtonRight.setVisibility(GONE);
        }
        // There is no else branch, so when false the right text keeps whatever visibility the
        // inflated layout gives it.
        if (isTextRightVisible) {
            mTextRight.setVisibility(VISIBLE);
        }

        mImageButtonBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because of the null check, taps are ignored until setOnClickListener has been
                // called, and Common.disableMultipleClick only runs when a listener will be
                // notified.
                if (mOnToolbarClickListener != null) {
                    Common.disableMultipleClick(view, 1000);
                    mOnToolbarClickListener.onBackClick();
                }
            }
        });

        mImageButtonRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnToolbarClickListener != null) {
                    Common.disableMultipleClick(view, 1000);
                    mOnToolbarClickListener.onRightClick();
                }
            }
        });

        mTextRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnToolbarTextClickListener != null) {
                    Common.disableMultipleClick(view, 1000);
                    mOnToolbarTextClickListener.onTextRightClick();
                }
            }
        });
    }

    public void setTitleText(String titleText) {
        mTextTitle.setText(titleText);
    }
    /**
     * Marquee scrolling only runs while the TextView is selected, which is why setSelected(true)
     * follows the ellipsize change.
     */
    public void setMarqTitle(){
        mTextTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        mTextTitle.setSelected(true);
    }
    public TextViewFont getmTextTitle() {
        return mTextTitle;
    }

    public void setButtonBackIcon(Drawable buttonBackDrawable) {
        mImageButtonBack.setImageDrawable(buttonBackDrawable);
    }

    public void setButtonRightIcon(Drawable buttonRightDrawable) {
        mImageButtonRight.setImageDrawable(buttonRightDrawable);
    }

    /**
     * status goes straight to setVisibility, so it should be View.VISIBLE, INVISIBLE or GONE.
     */
    public void setButtonRightVisible(int status) {
        mImageButtonRight.setVisibility(status);
    }

    public void setButtonBackVisible(int status) {
        mImageButtonBack.setVisibility(status);
    }

    /**
     * This overloads View.setOnClickListener with a different parameter type. It only stores the
     * toolbar listener and sets no click listener on the toolbar view itself.
     */
    public void setOnClickListener(OnToolbarClickListener listener) {
        mOnToolbarClickListener = listener;
    }

    public void setOnTextClickListener(OnToolbarTextClickListener listener) {
        mOnToolbarTextClickListener = listener;
    }

    public interface OnToolbarClickListener {
        void onBackClick();

        void onRightClick();
    }

    public interface OnToolbarTextClickListener {
        void onTextRightClick();
    }

    public ImageButton getmImageButtonRight() {
        return mImageButtonRight;
    }

    public ImageButton getmImageButtonBack() {
        return mImageButtonBack;
    }

    /**
     * size is read in scale-independent pixels, so 18 renders as 18sp and follows the user's
     * font-size setting.
     */
    public void setTitleTextSize(int size) {
        mTextTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

}
