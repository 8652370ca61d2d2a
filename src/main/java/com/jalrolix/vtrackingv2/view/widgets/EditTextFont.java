/*
 * A text input that loads a custom typeface from the asset path in its typeface attribute and
 * swaps its background drawable for focus, error and normal states. The constructors store
 * context, attrs and defStyle in fields before calling init, which reads them from there. Keyboard
 * dismissal, either by the back key before the IME handles it or by the Done action, is reported
 * through OnDownKeyboardListener so a screen can adjust its layout.
 */
package com.jalrolix.vtrackingv2.view.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

import com.jalrolix.vtrackingv2.R;

import java.util.HashMap;
import java.util.Map;

public class EditTextFont extends AppCompatEditText {
    /**
     * Maps each asset path to its Typeface. It is an instance field, so entries are shared only
     * within this view.
     */
    private Map<String, Typeface> mTypefaces;

    private OnDownKeyboardListener mOnDownKeyboardListener;

    private Context context;
    private int defStyle;
    private AttributeSet attrs;

    public EditTextFont(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public EditTextFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attrs = attrs;
        init();
    }

    public EditTextFont(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.attrs = attrs;
        this.defStyle = defStyle;
        init();
    }

    private void init() {
        if (mTypefaces == null) {
            mTypefaces = new HashMap<>();
        }
        // In the layout editor preview, asset loading is skipped and the default typeface is kept.
        if (isInEditMode()) {
            return;
        }

        final TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.TypefaceTextView,
                defStyle, 0);
        if (styledAttrs != null) {
            final String typefaceAssetPath = styledAttrs.getString(R.styleable.TypefaceTextView_typeface);

            // With no typeface attribute, the inherited typeface is left unchanged.
            if (typefaceAssetPath != null) {
                Typeface typeface = null;

                if (mTypefaces.containsKey(typefaceAssetPath)) {
                    typeface = mTypefaces.get(typefaceAssetPath);
                } else {
                    typeface = Typeface.createFromAsset(context.getAssets(), typefaceAssetPath);
                    mTypefaces.put(typefaceAssetPath, typeface);
                }

                setTypeface(typeface);
            }
            styledAttrs.recycle();
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Gaining focus shows the highlight background and losing it shows the white one, so an
        // error background from focusError lasts only until the next focus change.
        if (focused) {
            setBackground(context.getResources().getDrawable(R.drawable.bg_edittext_hightlight));

        } else {
            setBackground(context.getResources().getDrawable(R.drawable.bg_edittext_white));

        }
    }

    /**
     * true shows the error background, and false restores the same white background that
     * returnState sets.
     */
    public void focusError(boolean isError) {
        if (isError)
            setBackground(context.getResources().getDrawable(R.drawable.bg_edittext_error));
        else
            setBackground(context.getResources().getDrawable(R.drawable.bg_edittext_white));

    }

    public void returnState() {
        setBackground(context.getResources().getDrawable(R.drawable.bg_edittext_white));
    }

    public void setBackground(int resid) {
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN event fires the callback, so one back press calls changeLayout once
        // and not again on key up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mOnDownKeyboardListener != null) {
                mOnDownKeyboardListener.changeLayout();
            }
        }
        // Returning false lets the back key continue to the IME and normal handling, so the
        // keyboard still closes.
        return false;
    }

    @Override
    public void onEditorAction(int actionCode) {
        // The super call runs first, so the default Done handling happens before the listener is
        // told.
        super.onEditorAction(actionCode);
        if (actionCode == EditorInfo.IME_ACTION_DONE) {
            if (mOnDownKeyboardListener != null) {
                mOnDownKeyboardListener.changeLayout();
            }
        }
    }

    public void setOnDownKeyboardListener(OnDownKeyboardListener mOnDownKeyboardListener) {
        this.mOnDownKeyboardListener = mOnDownKeyboardListener;
    }

    public interface OnDownKeyboardListener {
        void changeLayout();
    }
}
