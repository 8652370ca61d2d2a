/*
 * Builds the seller screen as a three-column grid of menu tiles and opens the activity or child
 * fragment behind each tile. configureDataIfNeed reads the current user, hides the cable tile when
 * a permission says so, builds the tiles and adapter, wires up clicks and the toolbar title, and
 * then asks getSurvey to start the survey popup. Because hiding the cable tile removes the first
 * entry, the click handler shifts positions so each case number still maps to the same
 * destination. gotoSuportDetailPage adds each chosen fragment into the shared container.
 */
package com.jalrolix.vtrackingv2.presenter.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.raldania.surveysdk.Utils.UtilsSurvey;
import com.raldania.surveysdk.inter.onClick;
import com.raldania.surveysdk.model.SurveyAtt;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.model.vos.Menu;
import com.jalrolix.vtrackingv2.model.vos.UserInfo;
import com.jalrolix.vtrackingv2.presenter.activities.DeviceConnectionActivity;
import com.jalrolix.vtrackingv2.presenter.activities.MainSimConnectionFragment;
import com.jalrolix.vtrackingv2.view.adapters.MenuAdapter;
import com.jalrolix.vtrackingv2.view.views.CommonView;

import java.util.ArrayList;

public class SellingFragment extends BaseFragment {

    private CommonView mPaymentView;
    private ArrayList<Menu> mListMenu;
    private MenuAdapter mMenuAdapter;
    private UserInfo mUserInfo;
    private ArrayList<UserInfo.Permission> listPermission = new ArrayList<>();
    /**
     * Starts true and can only be switched off by the permission scan; it is read both when
     * building tiles and when mapping clicks.
     */
    private boolean showCable = true;

    @Override
    public View getFragmentView() {

        mPaymentView = new CommonView(getActivity());
        return mPaymentView;
    }

    @Override
    public void configureDataIfNeed() {
        mListMenu = new ArrayList<>();
        mUserInfo = AccountManager.getCurrentUser(getContext());
        // Copies the user's permissions into the field; getLstPermission must not be null here.
        listPermission.addAll(mUserInfo.getLstPermission());
        // Any entry with key 228 whose value is not exactly "1" hides the cable tile; if no entry
        // has that key, the tile stays.
        for (int i = 0; i < listPermission.size(); i++) {
            if ("228".equals(listPermission.get(i).getKey())){
               if (!"1".equals(listPermission.get(i).getValue())){
                   showCable =false;
               }
            }
        }
        // The cable tile is added first so that its removal shifts every other tile down by
        // exactly one position.
        if (showCable){
            mListMenu.add(
                new Menu(R.drawable.ic_cable, getResources().getString(R.string.sell_cable), -1));
        }
        mListMenu.add(
            new Menu(R.drawable.ic_calib, getResources().getString(R.string.calib_fuel), -1));
        mListMenu.add(
            new Menu(R.drawable.ic_sim_cable, getResources().getString(R.string.sim_cable), -1));
        mListMenu.add(new Menu(R.drawable.ic_user_green,
            getResources().getString(R.string.support_user_info), -1));
        mListMenu.add(new Menu(R.drawable.ic_payment_activated,
            getResources().getString(R.string.payment_activated), -1));
        mListMenu.add(new Menu(R.drawable.ic_payment_history,
            getResources().getString(R.string.payment_history), -1));

        mMenuAdapter = new MenuAdapter(getContext(), mListMenu);
        // Three columns lay out the six tiles as two rows, or five tiles as one full row plus two
        // when the cable tile is hidden.
        mPaymentView.getmListPayment().setLayoutManager(new GridLayoutManager(getContext(), 3));
        mPaymentView.getmListPayment().setAdapter(mMenuAdapter);
        mMenuAdapter.setmOnMenuItemClickListener(new MenuAdapter.OnMenuItemClickListener() {
            @Override
            public void onMenuClick(int position) {
                // Without the cable entry, positions are shifted by one
                if (!showCable){
                    position++;
                }
                // With the cable hidden, tapping the first tile gives position 0, which becomes 1
                // and opens calibration; with it shown, the same tap opens the device connection
                // activity.
                switch (position) {
                    case 0:
                        Intent intent = new Intent(getActivity(),DeviceConnectionActivity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        CalibFragment calibFragment = new CalibFragment();
                        gotoSuportDetailPage(calibFragment);
                        break;
                    case 2:
                        MainSimConnectionFragment mainSimConnectionFragment = new MainSimConnectionFragment();
                        gotoSuportDetailPage(mainSimConnectionFragment);
                        break;
                    case 3:
                        SupportCustomerListFragment supportCustomerFragment =
                            new SupportCustomerListFragment();
                        gotoSuportDetailPage(supportCustomerFragment);
                        break;
                    case 4:
                        PaymentRegistrationFragment paymentRegistrationFragment =
                            PaymentRegistrationFragment.newInstance(1);
                        gotoSuportDetailPage(paymentRegistrationFragment);
                        break;
                    case 5:
                        PaymentHistoryFragment paymentHistoryFragment =
                            PaymentHistoryFragment.newInstance();

                        gotoSuportDetailPage(paymentHistoryFragment);
                        break;
                }
            }
        });

        mPaymentView.getmToolbar()
            .setTitleText(getActivity().getResources().getString(R.string.seller));
        // The user is read again here instead of reusing mUserInfo; getSurvey only reads survey
        // and profile fields from it.
        getSurvey(AccountManager.getCurrentUser(requireActivity()));

    }

    private void getSurvey(UserInfo currentUser) {
        // The survey URL acts as the account id, and a null or empty one skips the survey
        // entirely.
        String accoutID = currentUser.getSurveyUrl()==null || currentUser.getSurveyUrl().isEmpty()? "" : currentUser.getSurveyUrl();
        if (accoutID.isEmpty()) {
            return;
        }
        // Null or empty profile fields are turned into empty strings before being passed to the
        // survey library; the two image URLs are only null-checked, so an empty one is passed as
        // is.
        String domain= currentUser.getUsername()==null || currentUser.getUsername().isEmpty()? "" : currentUser.getUsername();
        String apiKey= currentUser.getSurveyType()==null || currentUser.getSurveyType().isEmpty()? "" : currentUser.getSurveyType();
        ArrayList<SurveyAtt> listAtt = new ArrayList<>();
        String smeServiceType =  currentUser.getSmeServiceType()==null || currentUser.getSmeServiceType().isEmpty()? "" : currentUser.getSmeServiceType();
        String smeAddress =  currentUser.getAddress()==null || currentUser.getAddress().isEmpty()? "" : currentUser.getAddress();
        String bannerImage =  currentUser.getBannerImagePopUp() ==null  ? "" : currentUser.getBannerImagePopUp();
        String finishImage =  currentUser.getImageSurveySuccess() ==null  ? "" : currentUser.getImageSurveySuccess();
        // isStar is passed as the do-not-remind flag and isSurveyTypeNormal as the not-limited
        // flag.
        boolean isNotRemind =  currentUser.isStar();
        boolean isNotLimited =  currentUser.isSurveyTypeNormal();
        // The username is used both as the survey domain and as the owner of each extra attribute,
        // which carries the service type and address.
        listAtt.add(new SurveyAtt(domain,"SME_SERVICE_TYPE",smeServiceType));
        listAtt.add(new SurveyAtt(domain,"SME_ADDRESS",smeAddress));
        // The callbacks are empty, so nothing on this screen reacts when the survey is confirmed,
        // finished or closed.
        UtilsSurvey.createSurvey((AppCompatActivity) getActivity(),getString(R.string.load_error),getString(R.string.sv_txtSurverVTracking),ContextCompat.getColor(getContext(), R.color.colorAccentv1), R.layout.view_loading_survey,R.id.loading_spinner, bannerImage, finishImage, accoutID, domain, "VTracking", "APP", apiKey, isNotLimited, listAtt, isNotRemind,1, new onClick() {
            @Override
            public void onConfim() {

            }

            @Override
            public void onDone() {

            }

            @Override
            public void onClose(Dialog dialog) { }
        });
    }


    /**
     * Every destination is added to the same container with true as the third argument of
     * addFragment.
     */
    public void gotoSuportDetailPage(Fragment fragment) {
        // An UpdateCustomerFragment is not added again while one is already the current child in
        // the container; every other fragment is always added.
        if (fragment instanceof UpdateCustomerFragment) {
            if (!(getCurrentChildFragment(R.id.fragment_common_container)
                instanceof UpdateCustomerFragment)) {
                addFragment(R.id.fragment_common_container, fragment, true);
            }
        } else {
            addFragment(R.id.fragment_common_container, fragment, true);
        }
    }
}
