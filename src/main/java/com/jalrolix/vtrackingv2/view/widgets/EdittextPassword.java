/*
 * Builds a password-style text field with a clear icon and a show/hide icon, inflated from a
 * layout into this FrameLayout. Icon visibility follows focus at every change: the clear icon
 * needs focus and non-empty text. The eye icon stays up for non-empty password text even after
 * focus leaves. The focus and text listeners work this out from isPassword and touchedEdittext,
 * and the eye handler flips isShownPass together with the input type.
 */
package com.jalrolix.vtrackingv2.view.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.utils.SystemUtil;

public class EdittextPassword extends FrameLayout {

    private Context mContext;
    private ImageView mImageClear;
    private ImageView mImageVisiblePassword;
    private EditTextFont mEditText;
    private boolean isPassword = false;
    /**
     * Starts true, and true means the next eye tap reveals the text, so the first tap shows plain
     * text and switches to the invisible-pass icon.
     */
    boolean isShownPass = true;
    /**
     * Recomputed from focus on every text change, so it always matches whether the field had focus
     * at the last edit.
     */
    private boolean touchedEdittext = false;

    public EdittextPassword(Context ctx) {
        super(ctx);
        mContext = ctx;
        initView(ctx, null, 0);
    }

    public EdittextPassword(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context, attrs, 0);
    }

    public EdittextPassword(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView(context, attrs, defStyle);
    }

    /**
     * Shared setup for the constructors; the layout is inflated first so the three lookups below
     * find their views.
     */
    private void initView(Context context, AttributeSet attrs, int def) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_edittext_password, this);
        mImageVisiblePassword = (ImageView) findViewById(R.id.edittext_allow_image_visible_password);
        mImageClear = (ImageView) findViewById(R.id.edittext_allow_clear_image_clear);
        mEditText = (EditTextFont) findViewById(R.id.edittext_allow_clear_edittext);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EditextAllowClear, def, 0);
        // index 1 of the EditextAllowClear styleable holds the password flag
        isPassword = a.getBoolean(1, isPassword);
        a.recycle();
        if (isPassword == true) {
            mEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // There are three cases: focused non-blank text shows the clear icon plus the eye
                // for passwords, unfocused non-blank text keeps only the eye for passwords, and
                // blank text hides both; leaving a field that holds "abc" hides the clear icon but
                // keeps the eye.
                if (hasFocus == true && mEditText.getText().toString().trim().length() > 0) {
                    mImageClear.setVisibility(View.VISIBLE);
                    if (isPassword == true) {
                        mImageVisiblePassword.setVisibility(View.VISIBLE);
                    } else {
                        mImageVisiblePassword.setVisibility(View.GONE);
                    }
                } else if (hasFocus == false && mEditText.getText().toString().trim().length() > 0) {
                    mImageClear.setVisibility(View.GONE);
                    if (isPassword == true) {
                        mImageVisiblePassword.setVisibility(View.VISIBLE);
                    } else {
                        mImageVisiblePassword.setVisibility(View.GONE);
                    }

                } else {
                    mImageClear.setVisibility(View.GONE);
                    mImageVisiblePassword.setVisibility(View.GONE);
                }

            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String val = mEditText.getText().toString();
                if (mEditText.hasFocus() == true) {
                    touchedEdittext = true;
                } else {
                    touchedEdittext = false;
                }
                // Uses the untrimmed length, unlike the focus listener: a single space typed while
                // focused shows both icons, and moving focus away then hides both because the
                // trimmed text is empty.
                if (val.length() > 0 && touchedEdittext == true) {
                    mImageClear.setVisibility(View.VISIBLE);
                    if (isPassword == true) {
                        mImageVisiblePassword.setVisibility(View.VISIBLE);
                    } else {
                        mImageVisiblePassword.setVisibility(View.GONE);
                    }
                } else if (val.length() > 0 && touchedEdittext == false) {
                    mImageClear.setVisibility(View.GONE);
                    if (isPassword == true) {
                        mImageVisiblePassword.setVisibility(View.VISIBLE);
                    } else {
                        mImageVisiblePassword.setVisibility(View.GONE);
                    }
                } else {
                    mImageClear.setVisibility(View.GONE);
                    mImageVisiblePassword.setVisibility(View.GONE);
                }
            }
        });
        // setText("") runs afterTextChanged with empty text, which hides both icons.
        mImageClear.setOnClickListener(v -> mEditText.setText(""));
        mImageVisiblePassword.setOnClickListener(v -> {
            if (isShownPass) {
                this.mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                // Moves the caret after the last character once the input type has changed.
                mEditText.setSelection(mEditText.getText().length());
                mImageVisiblePassword.setBackground(getResources().getDrawable(R.drawable.ic_invisible_pass_login));
            } else {
                mEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                mEditText.setSelection(mEditText.getText().length());
                mImageVisiblePassword.setBackground(getResources().getDrawable(R.drawable.ic_visible_pass_login));
            }
            // Flipped after the new state is applied, so the flag always names what the next tap
            // will do.
            isShownPass = !isShownPass;
        });
        if (isPassword) {
            // Password fields get the larger right-hand value, and they are the only case where
            // the eye icon can show together with the clear icon.
            mEditText.setPadding(SystemUtil.dpToPx(context, 10), 0, SystemUtil.dpToPx(context, 60), 0);
        } else {
            mEditText.setPadding(SystemUtil.dpToPx(context, 10), 0, SystemUtil.dpToPx(context, 30), 0);
        }
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // Only forwards to the FrameLayout behaviour; the icons are driven by the inner field's
        // own focus listener.
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    public void setInputType(int inputType) {
        // Does not update isPassword, so the icon rules keep following the XML flag.
        mEditText.setInputType(inputType);
    }

    public void setMaxLength(int maxLength) {
        // Replaces every filter on the field with a single LengthFilter; setMaxLength(8) cuts a
        // pasted ten-character password to its first eight characters.
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(maxLength);
        mEditText.setFilters(FilterArray);
    }

    public ImageView getmImageClear() {
        return mImageClear;
    }

    public void setmImageClear(ImageView mImageClear) {
        // Only swaps the stored reference; the click listener set in initView stays on the
        // inflated view, and the visibility updates now go to the new view.
        this.mImageClear = mImageClear;
    }

    public ImageView getmImageVisiblePassword() {
        return mImageVisiblePassword;
    }

    public EditTextFont getmEditText() {
        return mEditText;
    }
}
