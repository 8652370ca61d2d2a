/*
 * Builds a car search bar by inflating a layout into this RelativeLayout: an autocomplete text
 * field, a clear button, a search-type selector and a search button. A search is reported as
 * trimmed text to OnCarSearchListener.onItemClick from three paths: picking a suggestion, the
 * keyboard search action, or the search button. When the text becomes empty, a shared watcher
 * hides the clear button and notifies OnSearchClearListener. setSearchSetting rebuilds the
 * adapter, watchers and listeners, and can be rerun, for example by enableSuggestion, to switch
 * suggestions to the registration numbers held in CarManager. The chosen search type lives in the
 * static Common.CURRENT_SEARCH_TYPE, so every instance reads and writes the same value.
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

public class CarSearchAutocompletedView extends RelativeLayout
{

    /**
     * Set only after initViews returns, so setup code uses its context parameter instead; later
     * calls such as enableSuggestion read it.
     */
    private Context mContext;
    private CustomAutoCompleteView mEdtSearch;
    private ImageView mImgvClear;
    private LinearLayout mLayoutSelect;
    private TextViewFont mTextType;
    private ImageView mSearchImg;
    /**
     * Never read; the suggestion list is built from CarManager in setSearchSetting.
     */
    private ArrayList<String> carIndentifyNumberArray = new ArrayList<>();
    private ArrayAdapter<String> searchAdapter;
    private OnCarSearchListener mOnCarSearchListener;
    private SelectionDialogFragment mSelectionDialogFragment;
    private OnSearchClearListener mOnSearchClearListener;
    /**
     * Starts false, so the adapter gets an empty array until enableSuggestion switches to
     * CarManager registration numbers.
     */
    private boolean isSuggestion = false;
    /**
     * Both watchers are kept so a rerun of setSearchSetting can remove the previous ones first.
     * Without that, each rerun would stack another watcher, and onClearSearch would fire once per
     * stacked copy.
     */
    private TextWatcher mFilterWatcher;
    private TextWatcher mClearWatcher;

    public CarSearchAutocompletedView(Context context)
    {
        super(context);
        // initViews runs before mContext is assigned, so during construction mContext is still
        // null.
        initViews(context);
        mContext = context;
    }

    public CarSearchAutocompletedView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews(context);
        mContext = context;
    }

    public CarSearchAutocompletedView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initViews(context);
        mContext = context;
    }

    private void initViews(Context context)
    {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        View rootView = inflater.inflate(R.layout.view_search_car, this);

        this.mEdtSearch = rootView.findViewById(R.id.view_search_car_edittext_search);
        this.mImgvClear = rootView
                .findViewById(R.id.view_search_car_button_clear);
        this.mLayoutSelect = rootView
                .findViewById(R.id.view_search_car_button_select_type);
        this.mTextType = rootView.findViewById(R.id.view_search_car_text_type);
        this.mSearchImg = rootView.findViewById(R.id.view_search_car_button_search);

        // Suggestions start showing after one typed character.
        this.mEdtSearch.setThreshold(1);

        setSearchSetting(context);

    }

    public CustomAutoCompleteView getmEdtSearch()
    {
        return mEdtSearch;
    }

    /**
     * Listeners set by setSearchSetting stay attached to the previous view; calling setSearchData
     * after this attaches them to the replacement.
     */
    public void setmEdtSearch(CustomAutoCompleteView edtSearch)
    {
        mEdtSearch = edtSearch;
    }

    /**
     * Reruns setup, which also takes a fresh snapshot of CarManager.sListCarRegistrationNumber
     * when suggestions are enabled.
     */
    public void setSearchData(Context context)
    {

        setSearchSetting(context);

    }

    public void hideDrawableSearch()
    {
        // Clears all four compound drawables (left, top, right, bottom) of the field.
        this.mEdtSearch.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    public void setListener(OnCarSearchListener onCarSearchListener)
    {
        mOnCarSearchListener = onCarSearchListener;
    }

    public void enableSuggestion()
    {
        isSuggestion = true;
        setSearchSetting(mContext);
    }

    /**
     * Every listener here casts the context to Activity for the keyboard helpers, so the context
     * must be an Activity or those callbacks throw ClassCastException.
     */
    private void setSearchSetting(Context context)
    {

        String[] carStrings_more = {};
        if (isSuggestion)
        {
            // toArray fills this pre-sized array, so the adapter gets a copy of the list as it
            // stands now; later additions to the list do not reach this array.
            carStrings_more = new String[CarManager.sListCarRegistrationNumber.size()];
            carStrings_more = CarManager.sListCarRegistrationNumber.toArray(carStrings_more);
        }
        searchAdapter = new AutocompleteCustomArrayAdapter(context, R.layout.view_autocomplete_textview,
                carStrings_more);
        mEdtSearch.setAdapter(searchAdapter);
        if (mFilterWatcher != null)
        {
            mEdtSearch.removeTextChangedListener(mFilterWatcher);
        }
        if (isSuggestion)
        {
            // With suggestions off, the watcher gets an empty new list, so it has no registration
            // numbers to offer.
            mFilterWatcher = new CustomAutoCompleteTextChangedListener(
                    context, mEdtSearch, searchAdapter, CarManager.sListCarRegistrationNumber, 1);
        }
        else
        {
            mFilterWatcher = new CustomAutoCompleteTextChangedListener(
                    context, mEdtSearch, searchAdapter, new ArrayList<>(), 1);
        }
        mEdtSearch.addTextChangedListener(mFilterWatcher);

        mEdtSearch.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id)
            {
                // Writing the trimmed text back means the field shows exactly the string passed to
                // the listener.
                mEdtSearch.setText(mEdtSearch.getText().toString().trim());
                // Dropping focus triggers the focus listener below, which hides the keyboard and
                // restores the normal background.
                mEdtSearch.clearFocus();
                ViewUtil.hideKeyboard((Activity) context);
                if (mOnCarSearchListener != null)
                {
                    mOnCarSearchListener.onItemClick(mEdtSearch.getText().toString().trim());
                }

            }
        });


        mImgvClear.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Emptying the text fires the clear watcher, which calls onClearSearch.
                mEdtSearch.setText("");
            }
        });

        mEdtSearch.setOnTouchListener(new OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {

                if (event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    mEdtSearch.setCursorVisible(true);
                    ViewUtil.showKeyboard((Activity) context, mEdtSearch);

                }
                // Returning false lets the field still handle the touch itself, so cursor
                // placement and focus work as usual.
                return false;
            }
        });
        // Not installed on its own, because a view holds only one focus listener and setting a
        // second would replace the first; the combined listener below calls it instead.
        final OnFocusChangeListener keyboardFocusListener = new OnFocusChangeListener()
        {

            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (hasFocus)
                {
                    ViewUtil.showKeyboard((Activity) context, mEdtSearch);
                }
                else
                {
                    ViewUtil.hideKeyboard((Activity) context);
                }
            }
        };
        mEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {

                if (actionId == EditorInfo.IME_ACTION_SEARCH)
                {

                    // Same trim-and-report steps as the search button. Unlike a suggestion click,
                    // focus and the keyboard are left as they are.
                    mEdtSearch.setText(mEdtSearch.getText().toString().trim());
                    if (mOnCarSearchListener != null)
                    {
                        mOnCarSearchListener.onItemClick(mEdtSearch.getText().toString().trim());
                    }
                    // Returning true consumes the search action. Any other IME action returns
                    // false and gets default handling.
                    return true;
                }
                return false;
            }
        });

        if (mClearWatcher != null)
        {
            mEdtSearch.removeTextChangedListener(mClearWatcher);
        }
        mClearWatcher = new TextWatcher()
        {

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, final int count)
            {
            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count,
                                          final int after)
            {

            }

            @Override
            public void afterTextChanged(final Editable s)
            {
                // Reads the field, not s. Any path that empties the text fires this, including the
                // clear button and a change of search type.
                if (!"".equals(mEdtSearch.getText().toString()))
                {
                    mImgvClear.setVisibility(VISIBLE);
                }

                else
                {
                    // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                    // shift.
                    mImgvClear.setVisibility(INVISIBLE);
                    if (mOnSearchClearListener != null)
                    {
                        mOnSearchClearListener.onClearSearch();
                    }
                }

            }
        };
        mEdtSearch.addTextChangedListener(mClearWatcher);

        // Also shows or hides the keyboard through the listener built above
        this.mEdtSearch.setOnFocusChangeListener(new OnFocusChangeListener()
        {

            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                keyboardFocusListener.onFocusChange(v, hasFocus);
                if (hasFocus)
                {
                    // The search button is made visible only by setupButtonSelectType, so bars
                    // with the type selector get the car-info highlight.
                    if (mSearchImg.getVisibility() == VISIBLE)
                    {
                        mEdtSearch.setBackground(context.getResources().getDrawable(
                                R.drawable.bg_edittext_hightlight_car_info));
                    }
                    else
                    {
                        mEdtSearch.setBackground(context.getResources().getDrawable(
                                R.drawable.bg_edittext_hightlight));
                    }
                }
                else
                {
                    // Losing focus always resets to the plain background, which also replaces any
                    // error background set by focusError.
                    mEdtSearch.setBackground(
                            context.getResources().getDrawable(R.drawable.bg_edit_text_search));
                }
            }
        });

    }

    /**
     * Shows the error background until the next focus change overwrites it.
     */
    public void focusError(Context context)
    {
        mEdtSearch.setBackground(
                context.getResources().getDrawable(R.drawable.bg_edittext_error));
    }

    public void setHint(String hint)
    {
        mEdtSearch.setHint(hint);
    }

    public void setText(String text)
    {
        mEdtSearch.setText(text);
    }

    /**
     * Returns the raw text, while all three search paths pass the trimmed text to the listener.
     */
    public String getText()
    {
        return mEdtSearch.getText().toString();
    }

    public void setupButtonSelectType()
    {

        mLayoutSelect.setVisibility(VISIBLE);
        mSearchImg.setVisibility(VISIBLE);


        // Type 0 shows car licence, 1 shows IMEI, and any other value falls through to phone
        // number. For example, 2 and 5 both show the phone hint.
        if (Common.CURRENT_SEARCH_TYPE == 0)
        {
            mTextType.setText(getResources().getString(R.string.car_license));
            mEdtSearch.setHint(getResources().getString(R.string.enter_transport_license));
        }
        else if (Common.CURRENT_SEARCH_TYPE == 1)
        {
            mTextType.setText(getResources().getString(R.string.imei));
            mEdtSearch.setHint(getResources().getString(R.string.enter_imei));
        }
        else
        {
            mTextType.setText(getResources().getString(R.string.phone_number));
            mEdtSearch.setHint(getResources().getString(R.string.enter_phone_number));
        }


        mLayoutSelect.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Item ids 0, 1 and 2 match the branches above, so the chosen index maps straight
                // back onto CURRENT_SEARCH_TYPE.
                ArrayList<DialogItem> data = new ArrayList<>();
                DialogItem dialogItem = new DialogItem(0, getResources().getString(R.string.car_license));
                DialogItem dialogItem1 = new DialogItem(1, getResources().getString(R.string.imei));
                DialogItem dialogItem2 = new DialogItem(2, getResources().getString(R.string.phone_number));
                data.add(dialogItem);
                data.add(dialogItem1);
                data.add(dialogItem2);
                ViewUtil.showDialogSearchTypes(getContext(), getResources().getString(R.string.search_by), data, Common.CURRENT_SEARCH_TYPE, new OnChosenDialogListener()
                {
                    @Override
                    public void onItemChosen(int index, String tellString)
                    {
                        // Writes the static shared type, so other readers of
                        // Common.CURRENT_SEARCH_TYPE see the new choice.
                        Common.CURRENT_SEARCH_TYPE = index;
                        // Clearing runs the clear watcher, which hides the clear button and calls
                        // onClearSearch before the new hint is applied.
                        mEdtSearch.setText("");
                        if (Common.CURRENT_SEARCH_TYPE == 0)
                        {
                            mTextType.setText(getResources().getString(R.string.car_license));
                            mEdtSearch.setHint(getResources().getString(R.string.enter_transport_license));
                        }
                        else if (Common.CURRENT_SEARCH_TYPE == 1)
                        {
                            mTextType.setText(getResources().getString(R.string.imei));
                            mEdtSearch.setHint(getResources().getString(R.string.enter_imei));
                        }
                        else
                        {
                            mTextType.setText(getResources().getString(R.string.phone_number));
                            mEdtSearch.setHint(getResources().getString(R.string.enter_phone_number));
                        }
                    }
                });
            }
        });

        mSearchImg.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Trims the field in place before reporting. For example, "  51A123 " becomes
                // "51A123", and that same string goes to onItemClick.
                mEdtSearch.setText(mEdtSearch.getText().toString().trim());
                if (mOnCarSearchListener != null)
                {
                    mOnCarSearchListener.onItemClick(mEdtSearch.getText().toString().trim());
                }
            }
        });

    }

    public void setSearchClearListener(OnSearchClearListener onSearchClearListener)
    {
        mOnSearchClearListener = onSearchClearListener;
    }

    /**
     * onItemClick receives the trimmed search text whatever the chosen search type, not only
     * registration numbers.
     */
    public interface OnCarSearchListener
    {
        void onItemClick(String carRegistrationNumber);

        void onExitClick();
    }

    /**
     * Called each time the field's text becomes empty.
     */
    public interface OnSearchClearListener
    {
        void onClearSearch();
    }

}
