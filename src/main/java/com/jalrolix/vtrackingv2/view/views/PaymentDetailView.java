/*
 * Shows a single payment record. setData takes a PaymentHistoryToAdapter and writes its type,
 * package name, payer, fee, date and plate number into the text views found by initElementLayouts.
 * It then sets the toolbar title and back icon and shows the right button. Three of those lines go
 * through spannable, which renders a label in Inter SemiBold followed by the value in Inter
 * Regular. setData dereferences the fields, so it must run after initElementLayouts.
 */
package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.model.vos.Payment.PaymentHistoryToAdapter;
import com.jalrolix.vtrackingv2.utils.DateTimeUtil;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.CustomTypefaceSpan;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public class PaymentDetailView extends BaseView {

    private TextViewFont mTxtPaymentType, mTxtPaymentPackageName, mTxtPaymentTime, mTxtPaymentMoney, mTxtPaymentMan, mTxtCarNumber;
    private CustomToolbar mCustomToolbar;

    public PaymentDetailView(Context context) {
        super(context);
    }

    public PaymentDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PaymentDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void configHeaderBar() {

    }

    @Override
    public int getViewLayout() {
        return R.layout.fragment_payment_detail;
    }

    @Override
    public void initElementLayouts() {
        mTxtPaymentType = findViewById(R.id.fragment_payment_detail_txt_payment_type);
        mTxtPaymentPackageName = findViewById(R.id.fragment_payment_detail_txt_package_name);
        mTxtPaymentMoney = findViewById(R.id.fragment_payment_detail_amount_money);
        mTxtPaymentMan = findViewById(R.id.fragment_payment_detail_txt_man);
        mTxtPaymentTime = findViewById(R.id.fragment_payment_detail_time);
        mCustomToolbar = findViewById(R.id.fragment_payment_detail_toolbar);
        mTxtCarNumber = findViewById(R.id.item_payment_history_car_number);
    }

    /**
     * Each spannable call loads two fonts from assets, so one setData call creates six Typeface
     * objects. A missing font file makes Typeface.createFromAsset throw.
     */
    public void setData(PaymentHistoryToAdapter message) {
        mTxtPaymentType.setText(spannable(context.getString(R.string.payment_type), message.getType()));
        mTxtPaymentPackageName.setText(spannable(context.getString(R.string.package_name2), message.getPackageName()));
        mTxtPaymentMan.setText(spannable(context.getString(R.string.payment_person), message.getPaymentBy()));
        // The fee is joined to the currency suffix by plain string concatenation with no digit
        // grouping, so a fee of 150000 shows as "150000 VNĐ".
        mTxtPaymentMoney.setText(message.getFee() + " VNĐ");
        mTxtPaymentTime.setText(DateTimeUtil.convertPaymentDateString(message.getCreateDate()));
        mTxtCarNumber.setText(message.getRegisterNo());
        mCustomToolbar.setTitleText(getContext().getString(R.string.payent_deyail));
        mCustomToolbar.setButtonBackIcon(context.getResources().getDrawable(R.drawable.ic_back_appbar));
        mCustomToolbar.setButtonRightVisible(View.VISIBLE);
    }

    @Override
    public void setValue() {

    }

    @Override
    public void setEvent() {

    }

    public CustomToolbar getmCustomToolbar() {
        return mCustomToolbar;
    }


    /**
     * Builds "title value" with one space between. The semibold span covers indices 0 to
     * title.length and the regular span covers the rest, so the separating space gets the regular
     * font. For title "Type:" and value "Cash" the text is 10 characters: 0–5 semibold, 5–10
     * regular. A null value is concatenated as the text "null".
     */
    private Spannable spannable(String title, String value) {
        Typeface font_bold = Typeface.createFromAsset(getContext().getAssets(), "font/Inter-SemiBold.ttf");
        CustomTypefaceSpan fontSpan = new CustomTypefaceSpan("Inter-SemiBold", font_bold);

        Typeface font_regular = Typeface.createFromAsset(getContext().getAssets(), "font/Inter-Regular.ttf");
        CustomTypefaceSpan fontSpanValue = new CustomTypefaceSpan("Inter-Regular", font_regular);

        Spannable sp = new SpannableString(title+" "+value);
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text later inserted at either edge of a span does not
        // take on that span's font.
        sp.setSpan(fontSpan, 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(fontSpanValue, title.length(), sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;

    }

    public void setmCustomToolbar(CustomToolbar mCustomToolbar) {
        this.mCustomToolbar = mCustomToolbar;
    }
}
