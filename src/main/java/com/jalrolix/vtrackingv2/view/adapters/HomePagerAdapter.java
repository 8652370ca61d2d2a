/*
 * Supplies the four home-screen pages to a ViewPager, picking one of two fragment sets according
 * to AccountManager.isAdmin() each time a page or tab is built. Fragments created or restored by
 * the pager are recorded by position in registeredFragments and removed when destroyed, so
 * getRegisteredFragment returns the fragment currently attached at a position. getTabView builds
 * each custom tab from arrays indexed by position, choosing Vietnamese or English titles from the
 * "language" preference. For non-admin users, position 2 depends on getIsNewTenant(): 0 gives the
 * warning page with a count badge from CarManager.sDashboardResponse, any other value gives the
 * payment page.
 */
package com.jalrolix.vtrackingv2.view.adapters;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.common.CarManager;
import com.jalrolix.vtrackingv2.model.preferenceshelper.PreferencesHelper;
import com.jalrolix.vtrackingv2.presenter.fragments.BaseFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.PaymentFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.ProfileFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.ReportFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.SellingFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.SupportFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.TrainingFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.VTrackingFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.WarningFragment;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public class HomePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Public position constants for callers; their order follows the non-admin switch in getItem,
     * where position 2 is the warning or payment page.
     */
    public static int INDEX_VTRACKING = 0;
    public static int INDEX_REPORT = 1;
    public static int INDEX_SERVICE = 2;
    public static int INDEX_USER = 3;

    private int mType;
    /**
     * Icon resource arrays parallel to the title arrays: the entry at index i is the icon for tab
     * position i.
     */
    private int[] mTabsIcons;
    private int[] mTabsIconsAdmin;
    /**
     * Each title array holds exactly four entries, matching getCount(), so any pager position 0–3
     * is a valid index.
     */
    private final String[] mTabsTitle = {"Giám sát", "Báo cáo", "Cảnh báo", "Cá nhân"};
    private final String[] mTabsTitleEng = {"Monitoring", "Report", "Warning", "Personal"};

    private final String[] mTabsTitleAdmin = {"Bán hàng", "Hỗ trợ", "Đào tạo", "Cá nhân"};
    private final String[] mTabsTitleAdminEng = {"Sale", "Support", "Training", "Personal"};
    private Context mContext;

    /**
     * Maps page position to the fragment currently attached there, so a host can reach a live page
     * without searching the FragmentManager.
     */
    SparseArray<Fragment> registeredFragments = new SparseArray<>();

    public HomePagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        mTabsIcons = new int[]{R.drawable.ic_vtracking ,  R.drawable.ic_report , R.drawable.ic_warning_tab , R.drawable.ic_user};
        mTabsIconsAdmin = new int[]{R.drawable.ic_seller ,  R.drawable.ic_supporter , R.drawable.ic_trainer , R.drawable.ic_user};

        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Called by FragmentStatePagerAdapter only when it has no saved fragment for the position;
        // the admin check runs on every call, so the set of pages follows the current account.
        BaseFragment fragment = null;
        if (AccountManager.isAdmin()){
            switch (position) {
                case 0:
                    fragment = new SellingFragment();
                    break;
                case 1:
                    fragment = new SupportFragment();
                    break;
                case 2:
                    fragment = new TrainingFragment();
                    break;
                case 3:
                    fragment = new ProfileFragment();
                    break;
            }
        } else {
            switch (position) {
                case 0:
                    fragment = new VTrackingFragment();
                    break;
                case 1:
                    fragment = new ReportFragment();
                    break;
                case 2:
                    // The warning/payment choice here must match the one in getTabView, or the tab
                    // label would describe a different page than the one shown.
                    if (AccountManager.getCurrentUser(mContext).getIsNewTenant() == 0)
                        fragment = new WarningFragment();
                    else
                        fragment = new PaymentFragment();
                    break;
                case 3:
                    fragment = new ProfileFragment();
                    break;
                // Reached only for positions outside 0–3, which getCount() of 4 does not produce
                // in normal paging.
                default:
                    fragment = new WarningFragment();
                    break;
            }
        }

        // Recorded here as well as in instantiateItem because the fragment is created here before
        // super.instantiateItem returns it.
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super can hand back a fragment restored from saved state without calling getItem, so
        // recording it again keeps the map right after recreation.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removed before super.destroyItem so the map never hands out a fragment that is being
        // torn down.
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getRegisteredFragment(int position) {
        // Returns null for a position whose page has not been instantiated or has already been
        // destroyed.
        return registeredFragments.get(position);
    }

    @Override
    public int getCount() {
        return 4;
    }

    public View getTabView(int position) {
        // Inflated with a null parent; the tab container that receives the view supplies its
        // layout parameters.
        View tab = LayoutInflater.from(mContext).inflate(R.layout.item_tab, null);
        ImageView icon = (ImageView) tab.findViewById(R.id.item_tab_image);
        TextViewFont title = (TextViewFont) tab.findViewById(R.id.item_tab_text);
        TextViewFont txtNumber = (TextViewFont) tab.findViewById(R.id.item_tab_notification);

        if (AccountManager.isAdmin()) {
            // Only the exact value "vi" selects Vietnamese; an unset preference (the "" default)
            // or any other value falls back to English.
            String language = PreferencesHelper.readString(mContext, "language", "");
            if (language.equals("vi")) {
                title.setText(mTabsTitleAdmin[position]);
            } else {
                title.setText(mTabsTitleAdminEng[position]);
            }
            icon.setImageResource(mTabsIconsAdmin[position]);
        } else {
            // This slot takes its title from string resources instead of the arrays, because its
            // label and icon change with the tenant type.
            if(position == 2) {
                if(AccountManager.getCurrentUser(mContext).getIsNewTenant() == 0) {
                    title.setText(mContext.getResources().getString(R.string.warning));
                    icon.setImageResource(R.drawable.ic_warning_tab);

                    // The badge shows the dashboard total when it is non-zero, e.g. a total of 3
                    // shows "3"; a total of 0 hides the badge entirely with GONE.
                    if (CarManager.sDashboardResponse.getTotal() != 0) {
                        txtNumber.setVisibility(View.VISIBLE);
                        txtNumber.setText(CarManager.sDashboardResponse.getTotal() + "");
                    } else {
                        txtNumber.setVisibility(View.GONE);
                    }
                } else {
                    title.setText(mContext.getResources().getString(R.string.payment));
                    icon.setImageResource(R.drawable.ic_payment);
                }
            } else {
                String language = PreferencesHelper.readString(mContext, "language", "");
                if (language.equals("vi")) {
                    title.setText(mTabsTitle[position]);
                } else {
                    title.setText(mTabsTitleEng[position]);
                }
                icon.setImageResource(mTabsIcons[position]);
            }
        }
        return tab;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns titles from the Vietnamese arrays only; the language preference affects the text
        // that getTabView puts on the tabs.
        if (AccountManager.isAdmin()) {
            return mTabsTitleAdmin[position];
        } else {
            return mTabsTitle[position];
        }
    }


}
