/*
 * Wraps one text field with a clear icon and, for password fields, a show/hide icon, all inflated
 * from one layout into this FrameLayout. initView reads the password flag from the XML attributes
 * and then attaches focus, touch and text listeners. These listeners share the isPassword and
 * touchedEdittext flags to decide when the icons appear. The clear icon empties the field, which
 * fires the text watcher and hides both icons again. The eye icon switches the field between
 * masked and plain text, and callers reach the inner views through the getters once construction
 * has finished.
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

public class EdittextAllowClearF7F9FA extends FrameLayout {

    private Context mContext;
    private ImageView mImageClear;
    private ImageView mImageVisiblePassword;
    private EditTextFont mEditText;
    /**
     * Read once from the XML attributes in initView; it decides the starting input type, the right
     * padding and whether the eye icon can ever become visible.
     */
    private boolean isPassword = false;
    /**
     * Set by any touch and by any text change while focused, and never cleared, so once it is true
     * later text changes alone decide icon visibility, whatever the focus.
     */
    private boolean touchedEdittext = false;
    boolean isShownPass = false;
    /**
     * Roboto Light face loaded from the app assets; the eye icon handler applies it again after
     * each input type change.
     */
    private Typeface type;

    public EdittextAllowClearF7F9FA(Context ctx) {
        super(ctx);
        mContext = ctx;
        initView(ctx, null, 0);
    }

    public EdittextAllowClearF7F9FA(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context, attrs, 0);
    }

    public EdittextAllowClearF7F9FA(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView(context, attrs, defStyle);
    }

    /**
     * All three constructors end here; the layout must be inflated before the findViewById lookups
     * below can find the icons and the field.
     */
    private void initView(Context context, AttributeSet attrs, int def) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_edittext_clear_f7f9fa, this);
        type = Typeface.createFromAsset(getContext().getAssets(),"font/Roboto-Light.ttf");
        mImageClear = (ImageView) findViewById(R.id.edittext_allow_clear_image_clear);
        mImageVisiblePassword = (ImageView) findViewById(R.id.edittext_allow_image_visible_password);
        mEditText = (EditTextFont) findViewById(R.id.edittext_allow_clear_edittext);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EditextAllowClear, def, 0);
        // index 1 of the EditextAllowClear styleable holds the password flag
        isPassword = a.getBoolean(1, isPassword);
        a.recycle();
        if (isPassword == true) {
            // Combines the text class with the password variation so the field starts masked.
            mEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On gaining focus the icons show only for text that is non-blank after trimming,
                // so a field holding "  " keeps both icons hidden.
                if (hasFocus == true && mEditText.getText().toString().trim().length() > 0) {
                    mImageClear.setVisibility(View.VISIBLE);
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
        mEditText.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touchedEdittext = true;
                // Returning false leaves the touch unconsumed, so the field still takes focus and
                // places its cursor.
                return false;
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
                }
                // Text set before any touch while unfocused, such as an initial value, leaves
                // touchedEdittext false and keeps the icons hidden; the untrimmed length is used,
                // so after a focused edit a single space shows the clear icon.
                if (val.length() > 0 && touchedEdittext == true) {
                    mImageClear.setVisibility(View.VISIBLE);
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
        mImageClear.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // The empty text reaches afterTextChanged with length 0, which hides both icons.
                mEditText.setText("");
            }
        });
        mImageVisiblePassword.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each tap flips isShownPass: when it is false the field becomes plain text,
                // otherwise masked. It starts false, so the first tap applies the plain type and
                // the invisible-pass icon.
                if (!isShownPass) {
                    mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                    // Puts the caret after the last character once the input type has changed.
                    mEditText.setSelection(mEditText.getText().length());
                    // setInputType with a password variation switches the typeface to monospace,
                    // so the Roboto Light face is applied again here and in the branch below to
                    // keep both states looking the same.
                    mEditText.setTypeface(type);
                    mImageVisiblePassword.setBackground(getResources().getDrawable(R.drawable.ic_invisible_pass_login));
                } else {
                    mEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    mEditText.setSelection(mEditText.getText().length());
                    mEditText.setTypeface(type);
                    mImageVisiblePassword.setBackground(getResources().getDrawable(R.drawable.ic_visible_pass_login));
                }
                isShownPass = !isShownPass;
            }
        });
        if (isPassword) {
            // Password fields get the larger right-hand value, and they are the only case where
            // the eye icon can be visible together with the clear icon.
            mEditText.setPadding(SystemUtil.dpToPx(context, 10), 0, SystemUtil.dpToPx(context, 60), 0);
        } else {
            mEditText.setPadding(SystemUtil.dpToPx(context, 10), 0, SystemUtil.dpToPx(context, 30), 0);
        }
    }

    /**
     * Changing the type here does not update isPassword, so icon visibility still follows the XML
     * flag.
     */
    public void setInputType(int inputType) {
        mEditText.setInputType(inputType);
    }
    public void setMaxLength(int maxLength){
        // Replaces every filter already on the field with a single LengthFilter; after
        // setMaxLength(6), typing "1234567" keeps "123456".
        InputFilter[]FilterArray=new InputFilter[1];
        FilterArray[0]=new InputFilter.LengthFilter(maxLength);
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
