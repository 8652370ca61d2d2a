/*
 * Holds the change-password form: current, new and confirm password inputs, their containers and
 * error labels, a submit control, a loading row, a toolbar, and eye and clear icons.
 * initElementLayouts binds everything by id from the change-password layout, and the owner wires
 * behaviour through the getters. The one piece of behaviour here is onFocusChanged, which moves
 * the rl_push container by animating its margins. Fields are null until initElementLayouts has
 * run, and the animation depends on rl_push being bound by then.
 */
package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.utils.ViewUtil;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.EditTextFont;
import com.jalrolix.vtrackingv2.view.widgets.EdittextPassword;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public class ChangePasswordView extends BaseView {
    private EdittextPassword mEditTextCurrentPass;
    private EdittextPassword mEditTextNewPass;
    private EditTextFont mEditTextConfirmPass;
    private LinearLayout mLayoutNewPass;
    private LinearLayout mLayoutConfirmPass;
    private TextViewFont mButtonChangePass;
    private LinearLayout mLayoutLoading;
    private CustomToolbar mCustomToolbar;
    private ImageView mImageEye;
    private FrameLayout mLayoutContainer;
    private ImageView mImageclear;
    private TextView mTextViewErrorNewPass;
    private TextView mTextViewErrorConfirmPass;
    private RelativeLayout rl_push;
    private FrameLayout fl_bgr;

    public ChangePasswordView(Context context) {
        super(context);
    }

    @Override
    public void initElementLayouts() {
        // The current and new inputs are EdittextPassword, while the confirm input is a plain
        // EditTextFont. The eye and clear icons are looked up under the confirm layout's ids.
        mEditTextCurrentPass = (EdittextPassword) findViewById(R.id.fragment_change_password_current_pass);
        mEditTextNewPass = (EdittextPassword) findViewById(R.id.fragment_change_password_new_pass);
        mEditTextConfirmPass = (EditTextFont) findViewById(R.id.fragment_change_password_confirm_pass);
        mLayoutNewPass = (LinearLayout) findViewById(R.id.fragment_change_password_layout_new);
        mLayoutConfirmPass = (LinearLayout) findViewById(R.id.fragment_change_password_layout_confirm);
        mButtonChangePass = (TextViewFont) findViewById(R.id.fragment_change_password_button);
        mCustomToolbar = (CustomToolbar) findViewById(R.id.fragment_change_password_toolbar);
        // The loading row uses the shared view_loading id, so it is found only if the layout
        // includes that view.
        mLayoutLoading = (LinearLayout) findViewById(R.id.view_loading);
        mLayoutContainer = (FrameLayout) findViewById(R.id.fragment_change_password_layout_container);
        mImageEye = (ImageView) findViewById(R.id.fragment_change_password_layout_confirm_visible_password);
        mImageclear = (ImageView) findViewById(R.id.fragment_change_password_layout_confirm_clear_image_clear);
        rl_push = (RelativeLayout) findViewById(R.id.rl_push);
        fl_bgr = (FrameLayout) findViewById(R.id.fl_bgr);
        mTextViewErrorNewPass = (TextView) findViewById(R.id.tv_error_change_new_password);
        mTextViewErrorConfirmPass = (TextView) findViewById(R.id.tv_error_change_confirm_password);
    }

    // Shift the form up while focused and restore it when focus is lost
    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // The super call runs first so the platform's own focus handling is done before the
        // delayed margin change is queued.
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if(gainFocus){
            // The Handler is tied to the looper of the thread that delivers the focus callback,
            // and the 150 ms delay lets the focus change settle first. Each focus change posts its
            // own runnable and none are cancelled, so after a quick gain and loss both run in
            // order, and the later one sets the final margins.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // On gaining focus, the margins are animated to 0, -200, 0, 200 in the
                    // argument order ViewUtil.animationChangeMargins takes.
                    ViewUtil.animationChangeMargins(rl_push, getContext(), 0, -200, 0, 200);
                }
            }, 150);

        }else{
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // On losing focus, all four margins go back to 0, undoing the offset set on
                    // gain.
                    ViewUtil.animationChangeMargins(rl_push, getContext(), 0, 0, 0, 0);
                }
            }, 150);
        }
    }

    public FrameLayout getFl_bgr() {
        return fl_bgr;
    }

    public RelativeLayout getRl_push() {
        return rl_push;
    }

    @Override
    public int getViewLayout() {
        return R.layout.fragment_change_password;
    }

    @Override
    public void configHeaderBar() {

    }

    @Override
    public void setEvent() {

    }

    @Override
    public void setValue() {

    }

    public EdittextPassword getmEditTextCurrentPass() {
        return mEditTextCurrentPass;
    }

    public EdittextPassword getmEditTextNewPass() {
        return mEditTextNewPass;
    }

    public EditTextFont getmEditTextConfirmPass() {
        return mEditTextConfirmPass;
    }

    public LinearLayout getmLayoutNewPass() {
        return mLayoutNewPass;
    }

    public LinearLayout getmLayoutConfirmPass() {
        return mLayoutConfirmPass;
    }

    public TextViewFont getmButtonChangePass() {
        return mButtonChangePass;
    }

    public LinearLayout getmLayoutLoading() {
        return mLayoutLoading;
    }

    public CustomToolbar getmCustomToolbar() {
        return mCustomToolbar;
    }

    public ImageView getmImageEye() {
        return mImageEye;
    }

    public FrameLayout getmLayoutContainer() {
        return mLayoutContainer;
    }

    public ImageView getmImageclear() {
        return mImageclear;
    }

    public TextView getmTextViewErrorNewPass() {
        return mTextViewErrorNewPass;
    }

    public TextView getmTextViewErrorConfirmPass() {
        return mTextViewErrorConfirmPass;
    }
}
