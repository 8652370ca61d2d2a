/*
 * A search box that pairs an EditTextFont with a clear icon, inflated from view_edittext_search.
 * initViews finds both children, then setSearchSetting wires them. The icon empties the text, a
 * touch shows the cursor and keyboard, and the keyboard's search action sends the current text to
 * the registered OnCarSearchListener. A text watcher shows the icon only while there is non-blank
 * text.
 */
package com.jalrolix.vtrackingv2.view.widgets;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.utils.ViewUtil;

public class EditTextSearchView extends RelativeLayout {

    private EditTextFont mEdtSearch;
    private ImageView mImgvClear;

    private OnCarSearchListener mOnCarSearchListener;

    public EditTextSearchView(Context context) {
        super(context);
        initViews(context);
    }

    public EditTextSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public EditTextSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.view_edittext_search, this);

        //find views
        mEdtSearch = v.findViewById(R.id.view_search_car_edittext_search);
        mImgvClear = v.findViewById(R.id.view_search_car_button_clear);

        setSearchSetting(context);
    }

    public EditTextFont getmEdtSearch() {
        return mEdtSearch;
    }

    /**
     * The search-action handler calls this listener directly, so it must be set before the user
     * can press search.
     */
    public void setListener(OnCarSearchListener onCarSearchListener) {
        mOnCarSearchListener = onCarSearchListener;
    }


    private void setSearchSetting(final Context context) {
        mImgvClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mEdtSearch.setText("");
            }
        });

        mEdtSearch.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only ACTION_DOWN is handled here. Since context is cast to Activity, this view
                // must be created with an Activity context.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    mEdtSearch.setCursorVisible(true);
                    ViewUtil.showKeyboard((Activity) context, mEdtSearch);
                }
                // Returning false leaves the touch unconsumed, so the EditText still places the
                // cursor and takes focus.
                return false;
            }
        });

        mEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action is consumed. Other actions return false and get default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = mEdtSearch.getText().toString();
                    mOnCarSearchListener.onItemClick(keyword);
                    return true;
                }
                return false;
            }
        });

        mEdtSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so input of only spaces such as "  " counts as empty and
                // hides the icon. INVISIBLE keeps the icon's space in the layout.
                if (!"".equals(mEdtSearch.getText().toString().trim()))
                    mImgvClear.setVisibility(VISIBLE);
                else
                    mImgvClear.setVisibility(INVISIBLE);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    public interface OnCarSearchListener {
        void onExitClick();

        void onItemClick(String input);
    }
}
