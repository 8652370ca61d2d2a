/*
 * Holds the login form: username and password fields, a login button, clear and show-password
 * icons, a remember-password row, a forgot-password text, a logo and a version label.
 * initElementLayouts caches them, removes the username field's key listener and keeps it in
 * mKeyListener so that a caller can put it back through getmKeyListener; until then the field does
 * not take typed input. setEvent moves focus from username to password when the keyboard's Next
 * action fires, and callers reach every other widget through the getters.
 */
package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.EditTextFont;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public class LoginView extends BaseView {
    private EditTextFont mEdittextUsername;
    private EditTextFont mEdittextPassword;
    private Button mButtonLogin;
    private ImageView mImageClearUsername;
    private ImageView mImageVisiblePass;
    private CheckBox mCheckRememberPassword;
    private ImageView mImageClearPassword;
    private LinearLayout mLinerlayout;
    /**
     * Once initElementLayouts has cleared the username field's listener, this field holds the only
     * copy of the original, so overwriting it loses the way to make the field editable again.
     */
    private KeyListener mKeyListener;
    private LinearLayout mLayoutRememberPassword;
    private TextViewFont mTextForgetPassword;
    private ImageView mImgLogo;
    private TextView txtVersion;

    public LoginView(Context context) {
        super(context);
    }

    @Override
    public void initElementLayouts() {
        mEdittextUsername = findViewById(R.id.activity_login_edittext_username);
        // The listener must be read before it is cleared on the next line; if the two steps were
        // reversed, mKeyListener would hold null and typing could not be turned back on.
        mKeyListener = mEdittextUsername.getKeyListener();
        mEdittextUsername.setKeyListener(null);
        mEdittextPassword = findViewById(R.id.activity_login_edittext_password);
        mButtonLogin = findViewById(R.id.activity_login_button);

        mImageClearPassword = findViewById(R.id.activity_login_image_clear_password);
        mImageClearUsername = findViewById(R.id.activity_login_image_clear_username);
        mLinerlayout = findViewById(R.id.activity_login_container);
        mLayoutRememberPassword = findViewById(R.id.activity_login_layout_remember_password);
        mTextForgetPassword = findViewById(R.id.activity_login_text_forget_password);

        mImgLogo = findViewById(R.id.textViewFont_logo);
        mImageVisiblePass = findViewById(R.id.activity_login_image_visible);
        txtVersion = findViewById(R.id.version_app);
    }

    @Override
    public int getViewLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void configHeaderBar() {

    }

    @Override
    public void setEvent() {
        mEdittextUsername.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_NEXT is handled: the password field is first made focusable in
                // touch mode so that requestFocus can take effect, and returning true marks the
                // action as consumed; any other action returns false and keeps the default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    mEdittextPassword.setFocusableInTouchMode(true);
                    mEdittextPassword.requestFocus();
                    return true;
                }

                return false;
            }
        });
    }

    @Override
    public void setValue() {
    }

    public TextViewFont getmTextForgetPassword() {
        return mTextForgetPassword;
    }

    public EditTextFont getmEdittextUsername() {
        return mEdittextUsername;
    }

    public TextView getTextVersion() {
        return txtVersion;
    }

    public Button getmButtonLogin() {
        return mButtonLogin;
    }

    public EditTextFont getmEdittextPassword() {
        return mEdittextPassword;
    }

    public ImageView getmImageClearUsername() {
        return mImageClearUsername;
    }

    public ImageView getmImageClearPassword() {
        return mImageClearPassword;
    }

    public LinearLayout getmLinerlayout() {
        return mLinerlayout;
    }

    public KeyListener getmKeyListener() {
        return mKeyListener;
    }

    /**
     * This changes only the stored copy; the new listener is not applied to the username field.
     */
    public void setmKeyListener(KeyListener mKeyListener) {
        this.mKeyListener = mKeyListener;
    }

    public ImageView getmImgLogo() {
        return mImgLogo;
    }

    public ImageView getmImageVisiblePass() {
        return mImageVisiblePass;
    }
}
