/*
 * A text field wrapper inflated from view_edittext_clear that shows a clear icon, and in password
 * mode a show/hide icon, while it holds text. initView reads the isPassword attribute, then sets
 * the input type and padding. It also attaches focus, touch and text listeners that share the
 * touchedEdittext flag to decide when the icons are visible. The eye icon toggles isShownPass and
 * switches between plain and password input, and callers reach the inner EditTextFont through the
 * getters and setters at the end.
 */
package com.jalrolix.vtrackingv2.view.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.utils.SystemUtil;

public class EdittextAllowClear extends FrameLayout {

    private ImageView mImageClear;
    private ImageView mImageVisiblePassword;
    private EditTextFont mEditText;
    private Context mContext;
    /**
     * Read once from the isPassword attribute. It decides the input type, whether the eye icon can
     * appear, and the right padding.
     */
    private boolean isPassword = false;

    /**
     * Stays false until the field is touched or its text changes while focused, so text set from
     * code before any user interaction does not reveal the icons.
     */
    private boolean touchedEdittext = false;
    /**
     * false means the password is masked. It is flipped after each eye-icon tap.
     */
    boolean isShownPass = false;
    private Typeface type;

    public EdittextAllowClear(Context context) {
        super(context);
        mContext = context;
        initView(context, null, 0);
    }

    public EdittextAllowClear(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context, attrs, 0);
    }

    public EdittextAllowClear(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_edittext_clear, this);
        // Loaded once per view so the toggle handler can reapply it after changing the input type.
        type = Typeface.createFromAsset(getContext().getAssets(), "font/Roboto-Light.ttf");

        //find view
        mImageClear = findViewById(R.id.edittext_allow_clear_image_clear);
        mImageVisiblePassword = findViewById(R.id.edittext_allow_image_visible_password);
        mEditText = findViewById(R.id.edittext_allow_clear_edittext);

        //get attrs
        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.EditextAllowClear, defStyleAttr, 0);

        isPassword = a.getBoolean(R.styleable.EditextAllowClear_isPassword, isPassword);
        a.recycle();

        if (isPassword) {
            mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }


        mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The icons appear only when focus arrives with non-blank text, and losing focus
                // hides both.
                if (b && mEditText.getText().toString().trim().length() > 0) {
                    mImageClear.setVisibility(VISIBLE);
                    if (isPassword)
                        mImageVisiblePassword.setVisibility(VISIBLE);
                    else
                        mImageVisiblePassword.setVisibility(GONE);
                } else {
                    mImageClear.setVisibility(GONE);
                    mImageVisiblePassword.setVisibility(GONE);
                }
            }
        });

        mEditText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false lets the EditText still process the touch after the flag is set.
                touchedEdittext = true;
                return false;
            }
        });

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String input = mEditText.getText().toString();
                // Text edited while the field is focused counts as user input even if no touch was
                // seen.
                if (mEditText.hasFocus()) {
                    touchedEdittext = true;
                }
                // Unlike the focus check, this uses the untrimmed length, so a single space is
                // enough to show the clear icon.
                if (input.length() > 0 && touchedEdittext) {
                    mImageClear.setVisibility(VISIBLE);
                    if (isPassword)
                        mImageVisiblePassword.setVisibility(VISIBLE);
                    else
                        mImageVisiblePassword.setVisibility(GONE);
                } else {
                    mImageClear.setVisibility(GONE);
                    mImageVisiblePassword.setVisibility(GONE);
                }
            }
        });

        mImageClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mEditText.setText("");
            }
        });
        mImageVisiblePassword.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isShownPass) {
                    // Both branches move the cursor to the end and reapply the Roboto Light
                    // typeface after changing the input type, so both modes keep the same font and
                    // cursor position.
                    mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                    mEditText.setSelection(mEditText.getText().length());
                    mEditText.setTypeface(type);
                    mImageVisiblePassword.setBackground(getResources().getDrawable(R.drawable.ic_invisible_pass_login));
                } else {
                    mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mEditText.setSelection(mEditText.getText().length());
                    mEditText.setTypeface(type);
                    mImageVisiblePassword.setBackground(getResources().getDrawable(R.drawable.ic_visible_pass_login));
                }

                isShownPass = !isShownPass;
            }
        });

        // Right padding keeps the text clear of the icons: 60dp when both the clear and eye icons
        // can show, and 30dp for the clear icon alone. Left padding is 10dp either way.
        if (isPassword)
            mEditText.setPadding(SystemUtil.dpToPx(context, 10), 0, SystemUtil.dpToPx(context, 60), 0);
        else
            mEditText.setPadding(SystemUtil.dpToPx(context, 10), 0, SystemUtil.dpToPx(context, 30), 0);
    }

    public void setInputType(int type) {
        mEditText.setInputType(type);
    }

    /**
     * setFilters replaces every existing InputFilter, so filters set earlier are dropped. For
     * example, maxLength 20 keeps at most 20 characters.
     */
    public void setMaxLength(int maxLength) {
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(maxLength);
        mEditText.setFilters(FilterArray);
    }

    public ImageView getmImageClear() {
        return mImageClear;
    }

    public ImageView getmImageVisiblePassword() {
        return mImageVisiblePassword;
    }

    public EditTextFont getmEditText() {
        return mEditText;
    }
}
