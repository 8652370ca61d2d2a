/*
 * Builds a search box from view_search_car_report, with an autocomplete field, a clear button and
 * a search-type selector. setSearchSetting creates the adapter and wires every listener. It first
 * runs from initViews in the constructor, and runs again from setSearchData and enableSuggestion.
 * Suggestions come from CarManager.sListCarRegistrationNumber only after enableSuggestion. Picking
 * a suggestion or pressing the keyboard search key reports the trimmed text through
 * OnCarSearchListener.onItemClick. Emptying the box reports OnSearchClearListener.onClearSearch.
 * The chosen search type lives in the static Common.CURRENT_SEARCH_TYPE, which other code can also
 * read.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.CarManager;
import com.jalrolix.vtrackingv2.common.Common;
import com.jalrolix.vtrackingv2.model.vos.DialogItem;
import com.jalrolix.vtrackingv2.presenter.fragments.SelectionDialogFragment;
import com.jalrolix.vtrackingv2.presenter.listeners.OnChosenDialogListener;
import com.jalrolix.vtrackingv2.utils.ViewUtil;

import java.util.ArrayList;

public class CarSearchAutocompletedViewReport extends RelativeLayout {

    /**
     * Assigned only after initViews returns, so it is null during the first setSearchSetting run;
     * only the item-click listener reads it, and that happens later, at click time.
     */
    private Context mContext;

    private CustomAutoCompleteView mEdtSearch;
    private ImageView mImgvClear;
    private ArrayAdapter<String> searchAdapter;
    private LinearLayout mLayoutSelect;
    private TextViewFont mTextType;
    private SelectionDialogFragment mSelectionDialogFragment;
    private ArrayList<String> carIndentifyNumberArray = new ArrayList<>();

    private OnCarSearchListener mOnCarSearchListener;
    private OnSearchClearListener mOnSearchClearListener;
    /**
     * Decides in setSearchSetting between the registration-number list and an empty array; once
     * enableSuggestion sets it, nothing clears it.
     */
    private boolean isSuggestion = false;
    /**
     * Set by the first touch and never reset; until then the clear watcher keeps the clear button
     * hidden whatever the text.
     */
    private boolean touchedEdittext = false;
    /**
     * Both watchers are kept in fields so a repeated setSearchSetting can remove the old ones
     * before adding new ones; otherwise each rerun would stack another watcher and run filtering
     * and clear handling several times per edit.
     */
    private TextWatcher mSuggestionWatcher;
    private TextWatcher mClearWatcher;

    /**
     * Exposes the clear button; its visibility is still driven by the text watcher and focus
     * listener set in setSearchSetting.
     */
    public ImageView getmImgvClear() {
        return mImgvClear;
    }

    public CarSearchAutocompletedViewReport(Context context) {
        super(context);

        initViews(context);

        this.mContext = context;
    }

    public CarSearchAutocompletedViewReport(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context);

        this.mContext = context;
    }

    public CarSearchAutocompletedViewReport(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);

        this.mContext = context;
    }

    /**
     * The inflated layout must contain the four ids looked up below, since every listener in
     * setSearchSetting uses these views.
     */
    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_search_car_report, this);

        mEdtSearch = (CustomAutoCompleteView) view.findViewById(R.id.view_search_car_edittext_search);
        mImgvClear = (ImageView) view.findViewById(R.id.view_search_car_button_clear);
        mLayoutSelect = (LinearLayout) view.findViewById(R.id.view_search_car_button_select_type);
        mTextType = (TextViewFont) view.findViewById(R.id.view_search_car_text_type);

        //Thiết lập số lương kí tự filter tìm kiếm trong autocomplete view
        mEdtSearch.setThreshold(1);

        setSearchSetting(context);
    }

    public CustomAutoCompleteView getmEdtSearch() {
        return mEdtSearch;
    }

    /**
     * Only swaps the reference: the adapter and listeners from setSearchSetting stay on the
     * previous view, while later calls such as setText and getText go to the new one.
     */
    public void setmEdtSearch(CustomAutoCompleteView mEdtSearch) {
        this.mEdtSearch = mEdtSearch;
    }

    /**
     * Rebuilds the adapter and all listeners with the current isSuggestion, so entries added to
     * CarManager.sListCarRegistrationNumber are picked up.
     */
    public void setSearchData(Context context) {
        setSearchSetting(context);
    }

    public void setListener(OnCarSearchListener onCarSearchListener) {
        this.mOnCarSearchListener = onCarSearchListener;
    }

    public void enableSuggestion() {
        isSuggestion = true;
        setSearchSetting(mContext);
    }

    /**
     * Can run many times; each run replaces the adapter and listeners. The Context must be an
     * Activity, because the listeners cast it for the keyboard helpers.
     */
    private void setSearchSetting(final Context context) {
        String[] arSuggestion = new String[0];
        if (isSuggestion) {
            // Copies the static list into an array of its size; for example, three registration
            // numbers give a three-element array for the first adapter.
            arSuggestion = new String[CarManager.sListCarRegistrationNumber.size()];
            arSuggestion = CarManager.sListCarRegistrationNumber.toArray(arSuggestion);
        }

        searchAdapter = new AutocompleteCustomArrayAdapter(context, R.layout.view_autocomplete_textview, arSuggestion);
        mEdtSearch.setAdapter(searchAdapter);
        mEdtSearch.removeTextChangedListener(mSuggestionWatcher);
        if (isSuggestion) {
            // The watcher filters the live static list on each edit; type 1 means no placeholder
            // is added when nothing matches, so the filtered result is simply empty.
            mSuggestionWatcher = new CustomAutoCompleteTextChangedListener(context, mEdtSearch,
                    searchAdapter, CarManager.sListCarRegistrationNumber, 1);
        } else {
            // A new empty list gives no candidates, so every edit yields an empty suggestion
            // array.
            mSuggestionWatcher = new CustomAutoCompleteTextChangedListener(context, mEdtSearch,
                    searchAdapter, new ArrayList<String>(), 1);
        }
        mEdtSearch.addTextChangedListener(mSuggestionWatcher);

        mEdtSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // If the picked item cannot be read, it is treated as an empty selection
                String selection = "";
                try {
                    // The item at i is the chosen suggestion string, which the view has already
                    // put in the box before this listener runs.
                    selection = (String) adapterView.getItemAtPosition(i);
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } finally {
                    // Picking the no-data placeholder empties the box and reports an empty string.
                    // The common path below is skipped in that case.
                    if (selection.equals(mContext.getString(R.string.no_data))) {
                        mEdtSearch.setText("");
                        mEdtSearch.clearFocus();
                        ViewUtil.hideKeyboard((Activity) context);
                        if (mOnCarSearchListener != null) {
                            mOnCarSearchListener.onItemClick(mEdtSearch.getText().toString().trim());
                        }
                        return;
                    }

                    // Trims the box text, which reruns both text watchers, before reporting it;
                    // for example, " 29A123 " is reported as "29A123".
                    mEdtSearch.setText(mEdtSearch.getText().toString().trim());
                    mEdtSearch.clearFocus();
                    ViewUtil.hideKeyboard((Activity) context);
                    if (mOnCarSearchListener != null) {
                        mOnCarSearchListener.onItemClick(mEdtSearch.getText().toString().trim());
                    }
                }
            }
        });

        mImgvClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptying the text also runs the afterTextChanged watcher below, which hides this
                // button and calls onClearSearch.
                mEdtSearch.setText("");
            }
        });

        mEdtSearch.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touchedEdittext = true;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mEdtSearch.setCursorVisible(true);
                    ViewUtil.showKeyboard((Activity) context, mEdtSearch);
                }
                // Returning false lets the widget still handle the touch, so focus and caret
                // placement work as usual.
                return false;
            }
        });

        // Registered just below but replaced later, because a view keeps one focus listener; the
        // later listener calls this one first.
        final OnFocusChangeListener keyboardFocusListener = new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ViewUtil.showKeyboard((Activity) context, mEdtSearch);
                } else {
                    ViewUtil.hideKeyboard((Activity) context);
                }
            }
        };
        mEdtSearch.setOnFocusChangeListener(keyboardFocusListener);

        mEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard search action is handled: the trimmed text is reported and
                // true consumes the action, while other actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mEdtSearch.setText(mEdtSearch.getText().toString().trim());
                    if (mOnCarSearchListener != null) {
                        mOnCarSearchListener.onItemClick(mEdtSearch.getText().toString().trim());
                    }
                    return true;
                }

                return false;
            }
        });

        // Removes the watcher from an earlier run before making a new one.
        mEdtSearch.removeTextChangedListener(mClearWatcher);
        mClearWatcher = new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // The else branch also runs while touchedEdittext is false, so any edit before the
                // first touch, even to non-empty text, keeps the button hidden and calls
                // onClearSearch.
                if (!"".equals(mEdtSearch.getText().toString()) && touchedEdittext) {
                    mImgvClear.setVisibility(View.VISIBLE);
                } else {
                    mImgvClear.setVisibility(View.INVISIBLE);

                    //Call onClearSearch callback
                    if (mOnSearchClearListener != null) {
                        mOnSearchClearListener.onClearSearch();
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        };
        mEdtSearch.addTextChangedListener(mClearWatcher);

        // Replaces keyboardFocusListener but calls it first so the keyboard still follows focus.
        // Text of only spaces counts as empty here, and the button is set to GONE rather than
        // INVISIBLE as in the watcher.
        mEdtSearch.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                keyboardFocusListener.onFocusChange(view, b);
                if (b && mEdtSearch.getText().toString().trim().length() > 0) {
                    //Cho hiện nút clear
                    mImgvClear.setVisibility(View.VISIBLE);
                } else {
                    //Ẩn nút clear đi
                    mImgvClear.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Swaps in the error background; nothing in this class restores the normal one.
     */
    public void focusError(Context context) {
        mEdtSearch.setBackground(context.getResources().getDrawable(R.drawable.bg_edittext_error));
    }


    public void setHint(String hint) {
        mEdtSearch.setHint(hint);
    }

    public void setText(String text) {
        mEdtSearch.setText(text);
    }

    public String getText() {
        return mEdtSearch.getText().toString();
    }

    /**
     * Shows the type selector and matches its label and hint to Common.CURRENT_SEARCH_TYPE. Code 0
     * is licence, 1 is IMEI, and any other value, including out-of-range ones, shows phone number.
     */
    public void setupButtonSelectType() {

        mLayoutSelect.setVisibility(View.VISIBLE);

        if ( Common.CURRENT_SEARCH_TYPE == 0) {
            mTextType.setText(getResources().getString(R.string.car_license));
            mEdtSearch.setHint(getResources().getString(R.string.enter_transport_license));
        } else if (Common.CURRENT_SEARCH_TYPE == 1) {
            mTextType.setText(getResources().getString(R.string.imei));
            mEdtSearch.setHint(getResources().getString(R.string.enter_imei));
        } else {
            mTextType.setText(getResources().getString(R.string.phone_number));
            mEdtSearch.setHint(getResources().getString(R.string.enter_phone_number));
        }

        mLayoutSelect.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                ArrayList<DialogItem> list = new ArrayList<>();

                // The item ids 0, 1 and 2 are the same codes as Common.CURRENT_SEARCH_TYPE, and
                // the current code is passed to the dialog together with the list.
                DialogItem item1 = new DialogItem(0, getResources().getString(R.string.car_license));
                DialogItem item2 = new DialogItem(1, getResources().getString(R.string.imei));
                DialogItem item3 = new DialogItem(2, getResources().getString(R.string.phone_number));
                list.add(item1);
                list.add(item2);
                list.add(item3);


                ViewUtil.showDialogReportTypes(getContext(), getResources().getString(R.string.search_by), list, Common.CURRENT_SEARCH_TYPE, new OnChosenDialogListener() {

                    @Override
                    public void onItemChosen(int tag, String carName) {


                        // The choice is stored in a static field, so other code reading it sees
                        // the new type, but other boxes update their labels only when they call
                        // setupButtonSelectType again.
                        Common.CURRENT_SEARCH_TYPE = tag;

                        // Clearing the box also triggers the clear watcher, which hides the clear
                        // button and calls onClearSearch.
                        mEdtSearch.setText("");

                        if (Common.CURRENT_SEARCH_TYPE == 0) {
                            mTextType.setText(getResources().getString(R.string.car_license));
                            mEdtSearch.setHint(getResources().getString(R.string.enter_transport_license));
                        } else if (Common.CURRENT_SEARCH_TYPE == 1) {
                            mTextType.setText(getResources().getString(R.string.imei));
                            mEdtSearch.setHint(getResources().getString(R.string.enter_imei));
                        } else {
                            mTextType.setText(getResources().getString(R.string.phone_number));
                            mEdtSearch.setHint(getResources().getString(R.string.enter_phone_number));
                        }
                    }
                });

            }
        });
    }

    public void setSearchClearListener(OnSearchClearListener onSearchClearListener) {
        this.mOnSearchClearListener = onSearchClearListener;
    }

    /**
     * onItemClick gets trimmed text and may get an empty string, as in the no-data case.
     */
    public interface OnCarSearchListener {
        void onItemClick(String searchString);

        void onExitClick();
    }

    public interface OnSearchClearListener {
        void onClearSearch();
    }
}
