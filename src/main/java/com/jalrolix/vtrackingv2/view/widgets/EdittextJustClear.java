/*
 * Shows a text field with a single clear icon, inflated from a layout into this FrameLayout. The
 * password flag only sets a masked starting input type, and there is no show/hide control. Focus,
 * touch and text listeners share touchedEdittext so that the icon shows only for non-empty text.
 * Tapping the icon empties the field, and the text watcher then hides the icon again.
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

public class EdittextJustClear extends FrameLayout {

    private Context mContext;
    private ImageView mImageClear;
    private EditTextFont mEditText;
    private boolean isPassword = false;
    /**
     * Never reset once a touch or a focused edit sets it, so after that any non-empty text change
     * shows the clear icon even without focus.
     */
    private boolean touchedEdittext = false;
    private Typeface type;

    public EdittextJustClear(Context ctx) {
        super(ctx);
        mContext = ctx;
        initView(ctx, null, 0);
    }

    public EdittextJustClear(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context, attrs, 0);
    }

    public EdittextJustClear(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView(context, attrs, defStyle);
    }

    /**
     * Shared by the three constructors; inflation has to come before the view lookups below.
     */
    private void initView(Context context, AttributeSet attrs, int def) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_edittext_clear, this);
        type = Typeface.createFromAsset(getContext().getAssets(), "font/Roboto-Light.ttf");
        mImageClear = (ImageView) findViewById(R.id.edittext_allow_clear_image_clear);
        mEditText = (EditTextFont) findViewById(R.id.edittext_allow_clear_edittext);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EditextAllowClear, def, 0);
        // index 1 of the EditextAllowClear styleable holds the password flag
        isPassword = a.getBoolean(1, isPassword);
        a.recycle();
        // isPassword only chooses the starting input type here; no listener reads it.
        if (isPassword == true) {
            mEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The trimmed check means focusing a field that holds only spaces keeps the icon
                // hidden, while the text watcher below counts those spaces.
                if (hasFocus == true && mEditText.getText().toString().trim().length() > 0) {
                    mImageClear.setVisibility(View.VISIBLE);
                } else {
                    mImageClear.setVisibility(View.GONE);
                }
            }
        });
        mEditText.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touchedEdittext = true;
                // Not consumed, so normal focus and cursor handling still run.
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
                // A value set while unfocused before any touch leaves the icon hidden, because
                // touchedEdittext is still false.
                if (val.length() > 0 && touchedEdittext == true) {
                    mImageClear.setVisibility(View.VISIBLE);
                } else {
                    mImageClear.setVisibility(View.GONE);
                }
            }
        });
        mImageClear.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // The resulting empty text reaches afterTextChanged, which hides the icon.
                mEditText.setText("");
            }
        });
    }

    public void setInputType(int inputType) {
        mEditText.setInputType(inputType);
    }

    public void setMaxLength(int maxLength) {
        // Replaces all filters already on the field with one LengthFilter; with a limit of 4,
        // pasting "abcdef" keeps "abcd".
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(maxLength);
        mEditText.setFilters(FilterArray);
    }

    public ImageView getmImageClear() {
        return mImageClear;
    }

    public EditTextFont getmEditText() {
        return mEditText;
    }
}
