/*
 * Lists support contacts. Each row shows a name, email, phone, position and a one-letter avatar
 * tinted with a random color picked on every bind. onCreateViewHolder inflates a row, and
 * onBindViewHolder fills it from the contact at that position. When the phone or email is not
 * blank, onBindViewHolder also attaches a tap handler that shows a confirmation dialog whose
 * message comes from valueMessage; only confirming launches a dial or mailto chooser.
 * getItemViewType returns the position, so every row has its own view type and a holder is only
 * reused for the same position.
 */
package com.jalrolix.vtrackingv2.view.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.model.vos.Others.Contact;
import com.jalrolix.vtrackingv2.presenter.listeners.OnConfirmationListener;
import com.jalrolix.vtrackingv2.utils.ViewUtil;
import com.jalrolix.vtrackingv2.view.widgets.CustomTypefaceSpan;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

import java.util.List;
import java.util.Random;

public class SupportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<Contact> mListContacts;
    private OnItemClickListener mOnItemClickListener;
    private int mType;
    /**
     * A single generator is shared by all binds, so each bind draws the next values and a row gets
     * a new color whenever it is bound again.
     */
    protected Random rnd = new Random();
    /**
     * Scratch values that onBindViewHolder overwrites on every bind; between binds they hold only
     * the most recently bound row's color.
     */
    protected int red, blue, green, colorText,colorBackGround;

    public SupportAdapter(Context context, List<Contact> listContacts) {
        mContext = context;
        mListContacts = listContacts;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView can attach the view itself; viewType is
        // ignored because every row uses this one layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_support, parent, false);

        return new ItemHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.txtAgent.setText(mListContacts.get(position).getName());
        itemHolder.txtEmail.setText(mListContacts.get(position).getEmail());
        itemHolder.txtPhone.setText(mListContacts.get(position).getPhone());
        itemHolder.txtPosition.setText(mListContacts.get(position).getPosition());
        // The avatar letter is the first character of the name; charAt(0) throws
        // StringIndexOutOfBoundsException if the name is empty.
        String text = String.valueOf(mListContacts.get(position).getName().charAt(0));

        red = rnd.nextInt(256);
        blue = rnd.nextInt(256);
        // When red and blue are both 255, green is drawn from 0 to 254, so the three channels are
        // never all 255 and the avatar is never opaque white.
        if (red == 255 && blue == 255) {
            green = rnd.nextInt(255);
        } else {
            green = rnd.nextInt(256);
        }

        // Text and background share one hue: the text at alpha 255 and the background at alpha 50.
        // For example, 200, 40 and 90 give text 0xFFC8285A and background 0x32C8285A.
        colorText = Color.argb(255, red, blue, green);
        colorBackGround = Color.argb(50, red, blue, green);
        itemHolder.txtAvatar.setTextColor(colorText);

        itemHolder.txtAvatar.setBackgroundColor(colorBackGround);

        itemHolder.txtAvatar.setText(text);

        // The handler is attached only when the phone is non-null and not whitespace-only;
        // otherwise tapping the phone area does nothing for this row.
        if (mListContacts.get(position).getPhone() != null && !"".equals(mListContacts.get(position).getPhone().trim())) {
            itemHolder.rltPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog text is the question string, then the number in the bold face,
                    // then the closing string. The dial intent is built only inside
                    // onConfirmClick, so dismissing the dialog starts nothing.
                    ViewUtil.showAlertDialogConfirmation_v2(mContext, mContext.getResources().getString(R.string.notice),
                            valueMessage(mContext.getString(R.string.question_send_phone),
                                    mListContacts.get(position).getPhone(),
                                    mContext.getString(R.string.end_question)), new OnConfirmationListener() {
                                @Override
                                public void onConfirmClick() {
                                    // ACTION_DIAL opens the dialer with the number filled in
                                    // rather than placing the call; Uri.fromParts builds a tel:
                                    // URI with the phone as its scheme-specific part.
                                    Intent intent = new Intent(Intent.ACTION_DIAL,
                                            Uri.fromParts("tel", mListContacts.get(position).getPhone(), null));
                                    mContext.startActivity(Intent.createChooser(intent, ""));

                                }
                            });
                }
            });
        }

        // Uses the same non-blank rule as the phone block, applied to the email.
        if (mListContacts.get(position).getEmail() != null && !"".equals(mListContacts.get(position).getEmail().trim())) {
            itemHolder.rltEmail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the email from the captured position at tap time, so the dialog and
                    // the intent use the contact at that index when the tap happens.
                    ViewUtil.showAlertDialogConfirmation_v2(mContext, mContext.getResources().getString(R.string.notice),
                            valueMessage(mContext.getString(R.string.question_send_email),
                                    mListContacts.get(position).getEmail(),
                                    mContext.getString(R.string.end_question)), new OnConfirmationListener() {
                                @Override
                                public void onConfirmClick() {
                                    // ACTION_SENDTO with a mailto: URI offers only apps that
                                    // handle that scheme; the address is also passed in
                                    // EXTRA_EMAIL.
                                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                                    emailIntent.setType("message/rfc822");
                                    emailIntent.putExtra(Intent.EXTRA_EMAIL, mListContacts.get(position).getEmail());
                                    emailIntent.setData(Uri.parse("mailto:" + mListContacts.get(position).getEmail()));
                                    mContext.startActivity(Intent.createChooser(emailIntent, ""));

                                }
                            });
                }
            });
        }

    }

    @Override
    public int getItemViewType(int position) {
        // A distinct view type per position means RecyclerView never moves a holder between
        // positions; onCreateViewHolder inflates the same layout for every type.
        return position;
    }

    @Override
    public int getItemCount() {
        return mListContacts.size();
    }

    /**
     * Builds the dialog message from three parts: the regular face over beginValue, the bold face
     * over value and the regular face over endValue, each span end-exclusive. For example, "Call "
     * (5 chars), "0123" (4) and "?" (1) give the ranges 0–5, 5–9 and 9–10 over a 10-character
     * string. Each call loads the typefaces from assets again.
     */
    private Spannable valueMessage(String beginValue, String value, String endValue) {
        Typeface sarabunRegular = Typeface.createFromAsset(mContext.getAssets(), "font/Sarabun-Regular.ttf");
        Typeface interSemibold = Typeface.createFromAsset(mContext.getAssets(), "font/Sarabun-Bold.ttf");
        Typeface sarabunRegular2 = Typeface.createFromAsset(mContext.getAssets(), "font/Sarabun-Regular.ttf");
        Spannable spannable = new SpannableString(beginValue + value + endValue);
        spannable.setSpan(new CustomTypefaceSpan("Sarabun-Regular", sarabunRegular), 0, beginValue.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new CustomTypefaceSpan("Inter-SemiBold", interSemibold), beginValue.length(), beginValue.length() + value.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new CustomTypefaceSpan("Sarabun-Regular", sarabunRegular2), beginValue.length() + value.length(), beginValue.length() + value.length() + endValue.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Looks up the row's views once per holder, so onBindViewHolder only sets values.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        private TextViewFont txtAgent;
        private TextViewFont txtEmail;
        private TextViewFont txtPhone;
        private TextViewFont txtPosition;
        protected TextViewFont txtAvatar;
        private RelativeLayout rltEmail;
        private RelativeLayout rltPhone;

        public ItemHolder(View itemView) {
            super(itemView);
            txtAgent = (TextViewFont) itemView.findViewById(R.id.item_support_text_agent);
            txtEmail = (TextViewFont) itemView.findViewById(R.id.item_support_text_email);
            txtPhone = (TextViewFont) itemView.findViewById(R.id.item_support_text_phone);
            txtPosition = (TextViewFont) itemView.findViewById(R.id.item_support_text_position);
            txtAvatar = (TextViewFont) itemView.findViewById(R.id.item_supporter_text_avatar);
            rltEmail = (RelativeLayout) itemView.findViewById(R.id.item_support_rlt_email);
            rltPhone = (RelativeLayout) itemView.findViewById(R.id.item_support_rlt_phone);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
