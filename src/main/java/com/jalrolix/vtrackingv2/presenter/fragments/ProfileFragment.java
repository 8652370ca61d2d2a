/*
 * Shows the account settings screen as a list of Menu rows and routes each tapped row, by its key
 * string, through openMenu to a dialog, a detail page or logout. Map and language choices are
 * saved in preferences. A language change sets the application's load-screen flag and restarts
 * MainActivity. On the next onResume, checkOpenScreenChild reopens the child screen that
 * setOnclickEvent recorded, if there is one. The fragment registers with GlobalBus in onCreate and
 * unregisters in onDestroy.
 */
package com.jalrolix.vtrackingv2.presenter.fragments;

import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.VTrackingApplication;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.model.preferenceshelper.PreferencesHelper;
import com.jalrolix.vtrackingv2.model.vos.EventBus.GlobalBus;
import com.jalrolix.vtrackingv2.model.vos.Menu;
import com.jalrolix.vtrackingv2.presenter.activities.ChangePasswordFragment;
import com.jalrolix.vtrackingv2.presenter.activities.LoginActivity;
import com.jalrolix.vtrackingv2.presenter.activities.MainActivity;
import com.jalrolix.vtrackingv2.utils.ToastUtils;
import com.jalrolix.vtrackingv2.utils.ViewUtil;
import com.jalrolix.vtrackingv2.view.adapters.ProfileAdapter;
import com.jalrolix.vtrackingv2.view.views.ProfileView;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;

import java.util.ArrayList;

public class ProfileFragment extends BaseFragment {

    public static final String TAG = ProfileFragment.class.getName();

    private ProfileView mProfileView;
    private ArrayList<Menu> mListMenu;
    private ProfileAdapter mMenuAdapter;
    private SelectionDialogFragment mSelectionDialogFragment;
    private ConfirmRequestUnblockDialogFragment mConfirmRequestUnblockDialogFragment;
    /**
     * Read from the "type_profile" argument in configureDataIfNeed; the default 0 leaves the
     * toolbar exactly as ProfileView builds it.
     */
    private int mType = 0; // 1: shown as account page with back button

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalBus.getBus().register(this);
    }

    /**
     * The type is stored under "type_profile" and only read back in configureDataIfNeed, so it
     * takes effect when the data is configured, not at construction.
     */
    public static ProfileFragment newInstance(int typeProfile) {
        ProfileFragment profileFragment = new ProfileFragment();
        Bundle args = new Bundle();

        args.putInt("type_profile", typeProfile);
        profileFragment.setArguments(args);

        return profileFragment;
    }


    @Override
    public View getFragmentView() {
        mProfileView = new ProfileView(getActivity());
        return mProfileView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set true in the language handler just before MainActivity is restarted, so
        // this branch runs on the resume that follows that restart.
        if (VTrackingApplication.getSaveInstanceState().getLoadScreen()) {
            checkOpenScreenChild();
        }
    }

    /**
     * If a child key is recorded, it is replayed through openMenu. If not, the flag is cleared, so
     * later resumes skip this check.
     */
    public void checkOpenScreenChild() {
        if (!VTrackingApplication.getSaveInstanceState().getCurrentScreenChildLv1().isEmpty()) {
            openMenu(VTrackingApplication.getSaveInstanceState().getCurrentScreenChildLv1());
        } else {
            VTrackingApplication.getSaveInstanceState().setLoadScreen(false);
        }
    }

    @Override
    public void configureDataIfNeed() {
        if (getArguments() != null) {
            mType = getArguments().getInt("type_profile", 0);
        }
        // Runs after mType is read and relies on mProfileView, which getFragmentView creates.
        checkType();

        mListMenu = new ArrayList<>();
        // Row order matters: the map and language dialogs update rows by position 2 and 3. Rows
        // before them must stay in place for those updates to hit the right rows.
        mListMenu.add(new Menu(R.drawable.ic_customer, R.string.account, AccountManager.getCurrentUser(getContext()).getUsername(),
                0, false, "account"));
        mListMenu.add(new Menu(R.drawable.ic_email_profile, R.string.email, AccountManager.getCurrentUser(getContext()).getEmail(),
                0, false, "email"));
        // When nothing is stored under "map", the row shows the google_map string.
        mListMenu.add(new Menu(R.drawable.ic_map, R.string.map, PreferencesHelper.readString(getActivity(), "map", getResources().getString(R.string.google_map)),
                R.drawable.ic_drop_down, false, "map"));

        // Only a stored "en" shows English. Any other value, including the empty default, shows
        // Vietnamese.
        String language = PreferencesHelper.readString(getActivity(), "language", "").equals("en") ? getResources().getString(R.string.english) : getResources().getString(R.string.vietnamese);

        mListMenu.add(new Menu(R.drawable.ic_language, R.string.language, language, R.drawable.ic_drop_down, false, "language"));
        // The change-password row is added only for users allowed to change their password. It
        // comes after the language row, so indexes 2 and 3 stay the same either way.
        if (AccountManager.getCurrentUser(getContext()).isChangePass())
            mListMenu.add(new Menu(R.drawable.ic_change_password, R.string.change_password, "", R.drawable.ic_next, false, "ACTION_CHANGE_SUCCESS"));
        mListMenu.add(new Menu(R.drawable.ic_notification, R.string.notification, "", R.drawable.ic_next, false, "notification"));
        mListMenu.add(new Menu(R.drawable.ic_customer_service, R.string.customer_care_infor, "", R.drawable.ic_next, false, "csi"));
        mListMenu.add(new Menu(R.drawable.ic_logout, R.string.logout, "", 0, false, "log_out"));

        mMenuAdapter = new ProfileAdapter(getContext(), mListMenu);
        mProfileView.getmListService().setAdapter(mMenuAdapter);
        setOnclickEvent();
    }

    private void checkType() {
        if (mType == 1) {
            mProfileView.getmCustomToolbar().getmImageButtonRight().setVisibility(View.GONE);
            mProfileView.getmCustomToolbar().getmImageButtonBack().setVisibility(View.VISIBLE);
            mProfileView.getmCustomToolbar().setTitleText(getResources().getString(R.string.account_information));
            mProfileView.getmCustomToolbar().setOnClickListener(new CustomToolbar.OnToolbarClickListener() {
                @Override
                public void onBackClick() {
                    getFragmentManager().popBackStack();
                }

                @Override
                public void onRightClick() {

                }
            });
        }
    }

    public void setOnclickEvent() {
        // Every tap goes to openMenu. The "account" and "email" keys hit the default case and do
        // nothing. Only "notification" is recorded as the child screen to reopen after a restart.
        mMenuAdapter.setOnItemClickListener((namefunction) -> {
            openMenu(namefunction);
            if (namefunction.equals("notification")) {
                VTrackingApplication.getSaveInstanceState().setCurrentScreenChildLv1(namefunction);
            }
        });
    }

    private void openMenu(String namefunction) {
        switch (namefunction) {
            case "map":
                FragmentManager fm = getActivity().getFragmentManager();
                mSelectionDialogFragment = SelectionDialogFragment.newInstance(1, new SelectionDialogFragment.DialogClickListener() {
                    @Override
                    public void onDone(String text) {
                        // A choice equal to the stored value only dismisses the dialog. With
                        // nothing stored, the "" default makes any choice count as a change, which
                        // updates row 2, refreshes the adapter and persists the value.
                        if (!text.equals(PreferencesHelper.readString(getContext(), "map", ""))) {
                            mListMenu.get(2).setText(text);
                            mMenuAdapter.notifyDataSetChanged();
                            PreferencesHelper.writeString(getContext(), "map", text);
                        } else {
                            mSelectionDialogFragment.dismiss();
                        }
                    }

                    @Override
                    public void onDone(int id) {

                    }
                });
                mSelectionDialogFragment.show(fm, SelectionDialogFragment.TAG);
                break;
            case "language":
                FragmentManager fm1 = getActivity().getFragmentManager();
                mSelectionDialogFragment = SelectionDialogFragment.newInstance(0, new SelectionDialogFragment.DialogClickListener() {
                    @Override
                    public void onDone(String text) {
                        // A new language is persisted and the load-screen flag is set.
                        // MainActivity is then started with FLAG_ACTIVITY_CLEAR_TOP and this
                        // activity finishes, so the screens are rebuilt and onResume can reopen
                        // the recorded child.
                        if (!text.equals(PreferencesHelper.readString(getContext(), "language", ""))) {
                            mListMenu.get(3).setText(text);
                            mMenuAdapter.notifyDataSetChanged();
                            PreferencesHelper.writeString(getContext(), "language", text);
                            VTrackingApplication.getSaveInstanceState().setLoadScreen(true);
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            getActivity().finish();
                        } else {
                            mSelectionDialogFragment.dismiss();
                        }
                    }

                    @Override
                    public void onDone(int id) {

                    }
                });
                mSelectionDialogFragment.show(fm1, SelectionDialogFragment.TAG);
                break;

            case "log_out":
                FragmentManager fgLog = getActivity().getFragmentManager();
                // The positive button dismisses the dialog before signing out; the negative button
                // does nothing.
                mConfirmRequestUnblockDialogFragment = ConfirmRequestUnblockDialogFragment.newInstance(1, new ConfirmRequestUnblockDialogFragment.DialogClickListener() {
                    @Override
                    public void onPositiveClick() {
                        mConfirmRequestUnblockDialogFragment.dismiss();
                        signOut();
                    }

                    @Override
                    public void onNegativeClick() {

                    }
                });
                mConfirmRequestUnblockDialogFragment.show(fgLog, ConfirmRequestUnblockDialogFragment.TAG);
                // The keyboard is hidden after the dialog is shown so it does not stay over the
                // confirmation.
                ViewUtil.hideKeyboard(getActivity());
                break;

            case "csi":
                gotoProfileDetailPage(CustomerServiceInfomationFragment.newInstance());
                break;
            case "ACTION_CHANGE_SUCCESS":
                // Permission is checked again when the page opens, not only when the row was
                // built.
                if (AccountManager.getCurrentUser(getContext()).isChangePass())
                    gotoProfileDetailPage(ChangePasswordFragment.newInstance());
                break;

            case "notification":
                gotoProfileDetailPage(SetupNotificationFragment.newInstance());
                break;
            default:
                break;
        }
    }

    /**
     * Stored account data is removed before LoginActivity starts. CLEAR_TOP plus finish() means
     * the profile screen is not left under the login screen.
     */
    public void signOut() {
        AccountManager.removeData(getContext());
        Intent intent = new Intent(getContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getContext().startActivity(intent);
        getActivity().finish();
    }

    /**
     * Every detail page (customer care, change password, notification) goes into the same
     * fragment_profile_container.
     */
    public void gotoProfileDetailPage(Fragment fragment) {
        addFragment(R.id.fragment_profile_container, fragment, true);
    }

    @Override
    public void onDestroy() {
        // Unregistering pairs with the register call in onCreate, so the bus no longer holds this
        // destroyed fragment.
        super.onDestroy();
        GlobalBus.getBus().unregister(this);
        ToastUtils.release();
    }
}
