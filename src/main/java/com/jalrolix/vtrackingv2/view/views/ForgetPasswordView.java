/*
 * Binds the forgot-password screen's widgets, sets its toolbar title and shows or hides a clear
 * icon for its single input field. initElementLayouts looks up the widgets and saves the input
 * field's key listener, which needs that field bound first. setValue uses the toolbar and setEvent
 * uses the input field and clear icon, so both rely on initElementLayouts having run before them.
 * Getters and a few setters hand the widgets to the screen logic holding this view.
 */
package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;
import android.text.method.KeyListener;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.EditTextFont;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public class ForgetPasswordView extends BaseView {
    public ForgetPasswordView(Context context) {
        super(context);
    }

    private TextViewFont mTextEnterValue, mTxtEmail, mTxtPhone;

    private EditTextFont mEditTextValue;

    /**
     * Holds the key listener the input field had when it was bound; a later change to the field's
     * listener does not update this saved reference.
     */
    private KeyListener mKeyListener;

    private Button mButtonSend;

    private CustomToolbar mCustomToolbar;

    private ImageView mImageClear;

    private RelativeLayout mLayoutMethod, rlMainForget;

    private ScrollView mScrollView;

    /**
     * Package-private, unlike the other fields, and not bound in initElementLayouts.
     */
    FrameLayout item_unprocessed_letter_item;

    private LinearLayout llViewCheckEmalPhone;
    @Override
    public int getViewLayout() {
        return R.layout.fragment_forget_password;
    }

    @Override
    public void initElementLayouts() {
        mTextEnterValue = (TextViewFont) findViewById(R.id.fragment_forget_password_text_enter_value);
        mEditTextValue = (EditTextFont) findViewById(R.id.fragment_forget_password_edittext_enter_value);
        mButtonSend = (Button) findViewById(R.id.fragment_forget_password_button_send);
        mCustomToolbar = (CustomToolbar) findViewById(R.id.fragment_forget_password_toolbar);
        mImageClear = (ImageView) findViewById(R.id.fragment_forget_password_image_clear);
        // Captured once at bind time; getmKeyListener returns this saved reference rather than
        // asking the field again.
        mKeyListener = mEditTextValue.getKeyListener();
        mTxtEmail = (TextViewFont) findViewById(R.id.fragment_forget_password_text_email);
        mTxtPhone = (TextViewFont) findViewById(R.id.fragment_forget_password_text_phone);
        mScrollView = (ScrollView) findViewById(R.id.activity_forgetpass_scrollview);
        llViewCheckEmalPhone = (LinearLayout) findViewById(R.id.ll_view_check_emal_phone);
        rlMainForget = (RelativeLayout) findViewById(R.id.rl_main_forget);
    }

    @Override
    public void setValue() {
        // Uses the context inherited from BaseView to resolve the title string resource.
        mCustomToolbar.setTitleText(context.getResources().getString(R.string.text_login_forget_password_title));
    }

    @Override
    public void setEvent() {
        // The clear icon is updated only when the field is touched, so text typed after a touch
        // does not change the icon until the next touch.
        mEditTextValue.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // For example, with "abc" in the field the length is 3 and the icon is shown; with
                // an empty field it is set to GONE, which also frees its layout space.
                if (mEditTextValue.getText().toString().length() > 0) {
                    mImageClear.setVisibility(View.VISIBLE);
                } else {
                    mImageClear.setVisibility(View.GONE);
                }
                // Returning false leaves the touch unconsumed, so the field still handles it
                // itself, for focus and cursor placement.
                return false;
            }
        });
    }

    @Override
    public void configHeaderBar() {

    }

    public RelativeLayout getRlMainForget() {
        return rlMainForget;
    }

    public RelativeLayout getmLayoutMethod() {
        return mLayoutMethod;
    }

    /**
     * mLayoutMethod is not bound in initElementLayouts; it holds only what this setter last
     * stored.
     */
    public void setmLayoutMethod(RelativeLayout mLayoutMethod) {
        this.mLayoutMethod = mLayoutMethod;
    }

    public TextViewFont getmTextEnterValue() {
        return mTextEnterValue;
    }

    public void setmTextEnterValue(TextViewFont mTextEnterValue) {
        this.mTextEnterValue = mTextEnterValue;
    }

    public EditTextFont getmEditTextValue() {
        return mEditTextValue;
    }

    /**
     * Replacing the reference does not move the saved key listener over to the new field.
     */
    public void setmEditTextValue(EditTextFont mEditTextValue) {
        this.mEditTextValue = mEditTextValue;
    }

    public Button getmButtonSend() {
        return mButtonSend;
    }

    public void setmButtonSend(Button mButtonSend) {
        this.mButtonSend = mButtonSend;
    }

    /**
     * Returns the listener saved at bind time, which a caller can hand back to the field with
     * setKeyListener.
     */
    public KeyListener getmKeyListener() {
        return mKeyListener;
    }

    public CustomToolbar getmCustomToolbar() {
        return mCustomToolbar;
    }

    public ImageView getmImageClear() {
        return mImageClear;
    }

    public TextViewFont getmTxtEmail() {
        return mTxtEmail;
    }

    public TextViewFont getmTxtPhone() {
        return mTxtPhone;
    }

    public ScrollView getmScrollView() {
        return mScrollView;
    }

    public LinearLayout getLlViewCheckEmalPhone() {
        return llViewCheckEmalPhone;
    }

    public void setLlViewCheckEmalPhone(LinearLayout llViewCheckEmalPhone) {
        this.llViewCheckEmalPhone = llViewCheckEmalPhone;
    }
}
