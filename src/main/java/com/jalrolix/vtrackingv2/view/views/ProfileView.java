/*
 * Fills the profile screen's header from the logged-in account. initElementLayouts finds a service
 * list with a vertical LinearLayoutManager, the avatar, name and phone texts, and an info
 * container. setValue reads the full name and phone number from AccountManager.getCurrentUser. The
 * name is shown as stored, and the phone is regrouped with spaces when it has 10 or 11 characters.
 * setValue needs initElementLayouts to have run first.
 */
package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public class ProfileView extends BaseView {

    private RecyclerView mListService;
    private CustomToolbar mCustomToolbar;
    private TextViewFont mTextAvatar;
    private TextViewFont mTextName;
    private TextViewFont mTextPhone;
    private RelativeLayout mLayoutInfo;

    public ProfileView(Context context) {
        super(context);
    }

    @Override
    public void configHeaderBar() {

    }

    @Override
    public int getViewLayout() {
        return R.layout.fragment_profile;
    }

    @Override
    public void initElementLayouts() {
        mListService = (RecyclerView)findViewById(R.id.fragment_profile_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mListService.setLayoutManager(layoutManager);
        mTextAvatar = (TextViewFont)findViewById(R.id.fragment_profile_avatar);
        mTextName = (TextViewFont)findViewById(R.id.fragment_profile_name);
        mTextPhone = (TextViewFont)findViewById(R.id.fragment_profile_phone);
        mLayoutInfo = (RelativeLayout)findViewById(R.id.fragment_profile_layout_infor);
    }

    @Override
    public void setValue() {
            // getCurrentUser is called here and again for the phone; if it returned null, either
            // call would throw NullPointerException.
            String name = AccountManager.getCurrentUser(getContext()).getFullname();
            if(name != null){
                String[] conponentsName = name.split("\\s+");
                // Both branches set the unchanged full name, so the word split does not affect
                // what is shown. The avatar text is touched only when the name is null, and then
                // it is cleared.
                if(conponentsName != null && conponentsName.length != 0){
                    mTextName.setText(name);
                }else {
                    mTextName.setText(name);
                }
            }else {
                mTextAvatar.setText("");
                mTextName.setText("");
            }
            String phone = AccountManager.getCurrentUser(getContext()).getUserPhoneNumber();
            if(phone != null) {
                // group digits as "xxx xxx xxxx" or "xxxx xxx xxxx"
                if(phone.length() == 10  ) {
                    // For example, 0123456789 becomes "012 345 6789" and 01234567890 becomes "0123
                    // 456 7890". Any other length, including the empty string, is shown unchanged.
                    phone = phone.substring(0, 3) + " " + phone.substring(3, 6) + " " + phone.substring(6, 10);
                }else if(phone.length() == 11){
                    phone = phone.substring(0, 4) + " " + phone.substring(4, 7) + " " + phone.substring(7, 11);
                }
                mTextPhone.setText(phone);
            }else {
                mTextPhone.setText("");
            }

    }

    @Override
    public void setEvent() {

    }

    public RecyclerView getmListService() {
        return mListService;
    }

    public CustomToolbar getmCustomToolbar() {
        return mCustomToolbar;
    }

    public TextViewFont getmTextAvatar() {
        return mTextAvatar;
    }

    public TextViewFont getmTextName() {
        return mTextName;
    }

    public TextViewFont getmTextPhone() {
        return mTextPhone;
    }
}
