/*
 * Drives a RecyclerView that shows either a package summary or SIM account details, and, for SIM
 * details, a recharge form below them. getItemViewType maps fixed positions to row types,
 * onCreateViewHolder inflates a matching holder, and onBindViewHolder fills each row from
 * whichever response the chosen constructor stored, selected by isNew. TextWatchers copy what is
 * typed into the card and captcha fields into adapter fields. Those values go to
 * OnRechargeClickListener when the button is tapped or the captcha keyboard reports Done. Callers
 * steer focus and captcha clearing through setFocus and reloadCapcha, which set flags and then
 * rebind every row.
 */
package com.jalrolix.vtrackingv2.view.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.model.networkservices.ApiUrl;
import com.jalrolix.vtrackingv2.model.vos.PackageDetail.PackageDetailResponse;
import com.jalrolix.vtrackingv2.model.vos.SimInformation.SimInformationResponse;
import com.jalrolix.vtrackingv2.utils.DateTimeUtil;
import com.jalrolix.vtrackingv2.utils.ViewUtil;
import com.jalrolix.vtrackingv2.view.widgets.EditTextFont;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public class SimInformationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row type codes returned by getItemViewType. Positions 5 to 9 map to the spacer and recharge
     * form types, so those rows appear only when getItemCount returns 10.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_SPACE = 1;
    public static final int TYPE_INFOR = 2;
    public static final int TYPE_HEADER_BOLD = 3;
    public static final int TYPE_CARD_ID = 4;
    public static final int TYPE_CAPTCHA = 5;
    public static final int TYPE_BUTTON = 6;
    public static final int TYPE_INFOR_BOTTOM = 7;

    private Context mContext;
    private PackageDetailResponse mPackageDetailResponse;
    private SimInformationResponse mSimInformation;
    /**
     * Chooses the layout. True shows four package rows read from mPackageDetailResponse; false
     * shows ten SIM and recharge rows read from mSimInformation. It must match the constructor
     * used, since each branch reads only one of the two responses.
     */
    public boolean isNew;
    private OnRechargeClickListener mOnRechargeClickListener;
    /**
     * Latest trimmed card number, updated by the card field's TextWatcher and passed to the
     * listener on recharge; it starts empty.
     */
    private String mInputCardID = "";
    private String mInputCapcha = "";
    /**
     * True while the card field holds no non-blank text. On bind it decides whether the card or
     * captcha field requests focus.
     */
    private boolean mCardEmpty;
    private boolean mCapchaEmpty;
    /**
     * Set by reloadCapcha and consumed by the next captcha bind, which clears the captcha field
     * once and resets this flag to false.
     */
    private boolean mReloadCapcha;

    /**
     * Package-summary constructor. It leaves mSimInformation null, so it pairs with isNew set to
     * true.
     */
    public SimInformationAdapter(Context context, PackageDetailResponse packageDetailResponse, boolean isNew) {
        this.mCardEmpty = true;
        this.mCapchaEmpty = true;
        this.mReloadCapcha = false;
        this.mContext = context;
        this.mPackageDetailResponse = packageDetailResponse;
        this.isNew = isNew;
    }

    /**
     * SIM-details constructor. It leaves mPackageDetailResponse null, so it pairs with isNew set
     * to false.
     */
    public SimInformationAdapter(Context context, SimInformationResponse simInformationResponse, boolean isNew) {
        this.mCardEmpty = true;
        this.mCapchaEmpty = true;
        this.mReloadCapcha = false;
        this.mContext = context;
        this.mSimInformation = simInformationResponse;
        this.isNew = isNew;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder result;
        View view;

        LayoutInflater inflater = LayoutInflater.from(mContext);

        // Any type not matched below, including TYPE_INFOR, gets the plain info row layout.
        if (viewType == TYPE_HEADER) {
            view = inflater.inflate(R.layout.item_detail_header, parent, false);
            result = new HeaderHolder(view);
        } else if (viewType == TYPE_SPACE) {
            view = inflater.inflate(R.layout.item_detail_space, parent, false);
            result = new SpaceHolder(view);
        } else if (viewType == TYPE_HEADER_BOLD) {
            view = inflater.inflate(R.layout.item_sim_infor_header_bold, parent, false);
            result = new HeaderBoldHolder(view);
        } else if (viewType == TYPE_CARD_ID) {
            view = inflater.inflate(R.layout.item_sim_infor_card_id, parent, false);
            result = new CardIDHolder(view);
        } else if (viewType == TYPE_CAPTCHA) {
            view = inflater.inflate(R.layout.item_sim_infor_captcha, parent, false);
            result = new CaptchaHolder(view);
        } else if (viewType == TYPE_BUTTON) {
            view = inflater.inflate(R.layout.item_sim_infor_button, parent, false);
            result = new ButtonHolder(view);
        } else if (viewType == TYPE_INFOR_BOTTOM) {
            view = inflater.inflate(R.layout.item_detail_infor_bottom, parent, false);
            result = new InforBottomHolder(view);
        } else {
            view = inflater.inflate(R.layout.item_detail_infor, parent, false);
            result = new InforHolder(view);
        }

        return result;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_HEADER:
                // The same header row is titled for a package or for an account, depending on
                // isNew.
                if (isNew) {
                    ((HeaderHolder) holder).txtName.setText(mContext.getResources().getString(R.string.information_of_package));
                } else {
                    ((HeaderHolder) holder).txtName.setText(mContext.getResources().getString(R.string.account_information));
                }
                break;

            case TYPE_INFOR:
                if (isNew) {
                    // Position 0 is the header and 3 is the bottom row, so only positions 1
                    // (package name) and 2 (start date) land here.
                    switch (position) {
                        case 1:
                            setTextforItemInfor(holder, R.drawable.ic_pack_data, R.string.pack_of_data, mPackageDetailResponse.getPackage().getPackageName(), false);
                            break;
                        case 2:
                            setTextforItemInfor(holder, R.drawable.ic_calendar_purple, R.string.registration_date,
                                    DateTimeUtil.convertPackageDateString(mPackageDetailResponse.getPackage().getStartDate()), false);
                            break;
                    }
                } else {
                    // Positions 1 to 3 show phone number, main account and SMS; position 4 is the
                    // bottom GPRS row.
                    switch (position) {
                        case 1:
                            setTextforItemInfor(holder, R.drawable.ic_phone_number, R.string.phone_number, mSimInformation.getDeviceNumber(), false);
                            break;
                        case 2:
                            setTextforItemInfor(holder, R.drawable.ic_main_account, R.string.main_account, mSimInformation.getMainAcount(), false);
                            break;
                        case 3:
                            setTextforItemInfor(holder, R.drawable.ic_sms, R.string.sms, mSimInformation.getSMS(), false);
                            break;
                    }
                }
                break;

            case TYPE_HEADER_BOLD:
                ((HeaderBoldHolder) holder).txtName.setText(mContext.getResources().getString(R.string.recharge));
                break;

            case TYPE_CARD_ID:
                // While the card field is empty, it takes focus on each rebind, for example after
                // setFocus(true, true).
                if(mCardEmpty) {
                    ((CardIDHolder) holder).txtCardId.requestFocus();
                }
                configEditText(((CardIDHolder) holder).txtCardId, ((CardIDHolder) holder).clear, true);
                break;

            case TYPE_CAPTCHA:
                // The captcha field takes focus only once a card number exists. setFocus(false,
                // true) focuses here, while setFocus(true, true) leaves focus on the card row.
                if(!mCardEmpty && mCapchaEmpty) {
                    ((CaptchaHolder) holder).editTextCaptcha.requestFocus();
                }
                // The flag is reset before clearing, so only the first rebind after reloadCapcha
                // wipes the typed captcha. Clearing fires the watcher, which resets mInputCapcha
                // and mCapchaEmpty.
                if(mReloadCapcha) {
                    mReloadCapcha = false;
                    ((CaptchaHolder) holder).editTextCaptcha.setText("");
                }
                configEditText(((CaptchaHolder) holder).editTextCaptcha, ((CaptchaHolder) holder).clear, false);
                // The captcha image is fetched from HOST_CAPTCHA followed by the current access
                // token, and this happens on every bind of this row.
                ViewUtil.loadCaptcha(mContext, ApiUrl.HOST_CAPTCHA + AccountManager.getAccessToken(), ((CaptchaHolder) holder).imgCaptcha);

                ((CaptchaHolder) holder).imgReload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Fetches the same token-based URL again to show a fresh image; the typed
                        // captcha text is left as it is.
                        ViewUtil.loadCaptcha(mContext, ApiUrl.HOST_CAPTCHA + AccountManager.getAccessToken(), ((CaptchaHolder) holder).imgCaptcha);
                    }
                });

                ((CaptchaHolder) holder).editTextCaptcha.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView textView, int actionID, KeyEvent keyEvent) {
                        // Done on the captcha keyboard submits the same stored values as the
                        // recharge button. Returning true consumes the action; any other action
                        // falls through to default handling.
                        if (actionID == EditorInfo.IME_ACTION_DONE) {
                            if (mOnRechargeClickListener != null) {
                                mOnRechargeClickListener.onRechargeClick(mInputCardID, mInputCapcha);
                            }
                            return true;
                        }
                        return false;
                    }
                });

                break;

            case TYPE_BUTTON:
                ((ButtonHolder) holder).btnRecharge.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends the last values captured by the watchers rather than rereading the
                        // fields. Nothing is sent if no listener has been set.
                        if (mOnRechargeClickListener != null) {
                            mOnRechargeClickListener.onRechargeClick(mInputCardID, mInputCapcha);
                        }
                    }
                });
                break;

            case TYPE_INFOR_BOTTOM:
                // Only position 3 (package expiry, isNew) or 4 (GPRS, not isNew) ever reaches
                // here, per getItemViewType.
                if (isNew) {
                    switch (position) {
                        case 3:
                            setTextforItemInforBottom(holder, R.drawable.ic_calendar_orange, R.string.expiration_date,
                                    DateTimeUtil.convertPackageDateString(mPackageDetailResponse.getPackage().getEndDate()), true);
                            break;
                    }
                } else {
                    switch (position) {
                        case 4:
                            setTextforItemInforBottom(holder, R.drawable.ic_gprs, R.string.gprs, mSimInformation.getGPRS(), true);
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        int result;

        // Positions are fixed. With isNew false, 1 to 3 are TYPE_INFOR, 4 is TYPE_INFOR_BOTTOM,
        // and 5 to 9 are the spacer and recharge form. With isNew true, getItemCount returns 4, so
        // only positions 0 to 3 are ever asked for.
        if (position == 0) {
            result = TYPE_HEADER;
        } else if (position == 5) {
            result = TYPE_SPACE;
        } else if (position == 6) {
            result = TYPE_HEADER_BOLD;
        } else if (position == 7) {
            result = TYPE_CARD_ID;
        } else if (position == 8) {
            result = TYPE_CAPTCHA;
        } else if (position == 9) {
            result = TYPE_BUTTON;
        } else if ((position == 3 && isNew) || (position == 4 && !isNew)) {
            result = TYPE_INFOR_BOTTOM;
        } else {
            result = TYPE_INFOR;
        }

        return result;
    }

    @Override
    public int getItemCount() {
        // Four rows: header, two info rows and the bottom row. Ten adds the spacer and the four
        // recharge rows.
        if (isNew) {
            return 4;
        }
        return 10;
    }

    /**
     * Fills an InforHolder, so the holder must come from a TYPE_INFOR row or the cast fails. The
     * icon is set as the view background, not as the image source.
     */
    public void setTextforItemInfor(final RecyclerView.ViewHolder holder, int icon, int text, String infor, boolean isDivider) {
        ((InforHolder) holder).image.setBackgroundResource(icon);
        ((InforHolder) holder).txtName.setText(mContext.getResources().getString(text));
        ((InforHolder) holder).txtInfor.setText(infor);
    }

    /**
     * Same as setTextforItemInfor, but for the TYPE_INFOR_BOTTOM layout and its own view ids.
     */
    public void setTextforItemInforBottom(final RecyclerView.ViewHolder holder, int icon, int text, String infor, boolean isFirst) {
        ((InforBottomHolder) holder).image.setBackgroundResource(icon);
        ((InforBottomHolder) holder).txtName.setText(mContext.getResources().getString(text));
        ((InforBottomHolder) holder).txtInfor.setText(infor);
    }

    /**
     * Wires one of the two input fields on each bind. It swaps in a fresh TextWatcher, lets the
     * clear icon empty the field, and switches the window's soft-input mode as focus changes.
     * isCard picks which adapter fields the watcher updates.
     */
    public void configEditText(final EditTextFont editTextFont, final ImageView imageView, final boolean isCard){
        // The current watcher is kept in the view's tag so a recycled view can drop it. Without
        // removal, each rebind would stack another watcher on the same field. The same tag key
        // serves both fields, which is fine because each field is its own view.
        TextWatcher previous = (TextWatcher) editTextFont.getTag(R.id.item_sim_infor_card_id_text);
        if (previous != null) {
            editTextFont.removeTextChangedListener(previous);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty raw text shows the clear icon. The trimmed value is what gets stored,
                // so input of only spaces counts as empty; for example, "  " stores "" and sets
                // the empty flag.
                if(s.toString().length() > 0) {
                    imageView.setVisibility(View.VISIBLE);
                    if(isCard) {
                        mInputCardID = s.toString().trim();
                        // A card field with text switches to the larger 22sp dimension, converted
                        // to pixels.
                        editTextFont.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.dimen_22sp));
                        if ("".equals(mInputCardID)) {
                            mCardEmpty = true;
                            editTextFont.requestFocus();
                        } else {
                            mCardEmpty = false;
                        }
                    } else {
                        mInputCapcha = s.toString().trim();
                        // Captcha text uses the dimenHintMarginLeft size in pixels, the same size
                        // an empty field gets.
                        editTextFont.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.dimenHintMarginLeft));
                        if ("".equals(mInputCapcha)) {
                            mCapchaEmpty = true;
                            editTextFont.requestFocus();
                        } else {
                            mCapchaEmpty = false;
                        }
                    }
                } else {
                    // For an empty field, the stored value and flag are reset, the clear icon is
                    // hidden, the size is restored and focus stays here.
                    if(isCard) {
                        mInputCardID = "";
                        mCardEmpty = true;
                    } else {
                        mInputCapcha = "";
                        mCapchaEmpty = true;
                    }
                    imageView.setVisibility(View.GONE);
                    editTextFont.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.dimenHintMarginLeft));
                    editTextFont.requestFocus();
                }
            }
        };
        editTextFont.setTag(R.id.item_sim_infor_card_id_text, watcher);
        editTextFont.addTextChangedListener(watcher);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires afterTextChanged with an empty value, which performs the
                // reset above.
                editTextFont.setText("");
            }
        });

        editTextFont.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                // Requires mContext to be an Activity. A focused field resizes the window for the
                // keyboard so the form stays visible; losing focus switches back to pan mode.
                if(isFocus) {
                    ((Activity) mContext).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                } else {
                    ((Activity) mContext).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                }
            }
        });

    }

    public class HeaderHolder extends RecyclerView.ViewHolder {

        private TextViewFont txtName;

        public HeaderHolder(View itemView) {
            super(itemView);

            txtName = (TextViewFont) itemView
                    .findViewById(R.id.item_detail_header_text_name);
        }
    }

    public class SpaceHolder extends RecyclerView.ViewHolder {

        public SpaceHolder(View itemView) {
            super(itemView);
        }
    }

    public class HeaderBoldHolder extends RecyclerView.ViewHolder {

        private TextViewFont txtName;

        public HeaderBoldHolder(View itemView) {
            super(itemView);

            txtName = (TextViewFont) itemView
                    .findViewById(R.id.item_sim_infor_header_text_name);
        }
    }

    /**
     * Holder for TYPE_INFOR rows: icon, label and value views looked up from item_detail_infor.
     */
    public class InforHolder extends RecyclerView.ViewHolder {

        private TextViewFont txtName;
        private TextViewFont txtInfor;
        private ImageView image;
        private LinearLayout lnContainer;
        private LinearLayout divider;

        public InforHolder(View itemView) {
            super(itemView);

            txtName = (TextViewFont) itemView
                    .findViewById(R.id.item_detail_infor_text_name);
            txtInfor = (TextViewFont) itemView
                    .findViewById(R.id.item_detail_infor_text_infor);

            image = (ImageView) itemView
                    .findViewById(R.id.item_detail_infor_image);

            divider = (LinearLayout) itemView
                    .findViewById(R.id.divider);

            lnContainer = (LinearLayout) itemView
                    .findViewById(R.id.item_detail_infor_container);
        }
    }


    public class InforBottomHolder extends RecyclerView.ViewHolder {

        private TextViewFont txtName;
        private TextViewFont txtInfor;
        private ImageView image;
        private LinearLayout lnContainer;
        private LinearLayout divider;

        public InforBottomHolder(View itemView) {
            super(itemView);

            txtName = (TextViewFont) itemView
                    .findViewById(R.id.item_detail_infor_bottom_text_name);
            txtInfor = (TextViewFont) itemView
                    .findViewById(R.id.item_detail_infor_bottom_text_infor);

            image = (ImageView) itemView
                    .findViewById(R.id.item_detail_infor_bottom_image);

            divider = (LinearLayout) itemView
                    .findViewById(R.id.divider);

            lnContainer = (LinearLayout) itemView
                    .findViewById(R.id.item_detail_infor_bottom_container);
        }
    }

    public class CardIDHolder extends RecyclerView.ViewHolder {

        private EditTextFont txtCardId;
        private ImageView clear;

        public CardIDHolder(View itemView) {
            super(itemView);

            txtCardId = (EditTextFont) itemView
                    .findViewById(R.id.item_sim_infor_card_id_text);

            clear = (ImageView) itemView
                    .findViewById(R.id.item_sim_infor_card_id_button_clear);
        }
    }

    /**
     * Holder for the captcha row: the input field, its clear icon, the captcha image and the
     * reload icon.
     */
    public class CaptchaHolder extends RecyclerView.ViewHolder {

        private EditTextFont editTextCaptcha;
        private ImageView clear;
        private ImageView imgCaptcha;
        private ImageView imgReload;

        public CaptchaHolder(View itemView) {
            super(itemView);

            editTextCaptcha = (EditTextFont) itemView.findViewById(R.id.item_sim_infor_captcha_text);
            imgCaptcha = (ImageView) itemView.findViewById(R.id.item_sim_infor_captcha_image);
            imgReload = (ImageView) itemView.findViewById(R.id.item_sim_infor_captcha_reload);

            clear = (ImageView) itemView
                    .findViewById(R.id.item_sim_infor_captcha_button_clear);
        }
    }

    public class ButtonHolder extends RecyclerView.ViewHolder {

        private TextViewFont btnRecharge;

        public ButtonHolder(View itemView) {
            super(itemView);

            btnRecharge = (TextViewFont) itemView
                    .findViewById(R.id.item_sim_infor_button_recharge);
        }
    }


    /**
     * Only one listener is kept, and a later call replaces it. It is read at click time, so it may
     * be set after rows are bound.
     */
    public void setmOnRechargeClickListener(OnRechargeClickListener listener) {
        mOnRechargeClickListener = listener;
    }

    public interface OnRechargeClickListener {
        void onRechargeClick(String cardID, String textCaptcha);
    }

    /**
     * Sets which field should take focus and rebinds all rows so onBindViewHolder applies the
     * choice. An empty card focuses the card field; a filled card with an empty captcha focuses
     * the captcha field. These values overwrite the flags the watchers maintain.
     */
    public void setFocus(boolean cardEmpty, boolean capchaEmpty) {
        this.mCardEmpty = cardEmpty;
        this.mCapchaEmpty = capchaEmpty;
        notifyDataSetChanged();
    }

    /**
     * Marks the captcha for clearing and rebinds all rows. Rebinding the captcha row also
     * downloads a new captcha image.
     */
    public void reloadCapcha() {
        this.mReloadCapcha = true;
        notifyDataSetChanged();
    }
}
