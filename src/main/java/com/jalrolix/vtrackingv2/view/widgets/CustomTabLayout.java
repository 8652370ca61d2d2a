/*
 * Links the tabs to a ViewPager and then rebuilds them to apply a bundled font. After the parent's
 * own setup, the tabs are removed and one is added per adapter page with its title, the pager's
 * current page is selected, and each tab's text view gets the asset font.
 */
package com.jalrolix.vtrackingv2.view.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class CustomTabLayout extends TabLayout {


    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setupWithViewPager(ViewPager viewPager) {
        super.setupWithViewPager(viewPager);

        // The font is loaded from the app assets on every call and must be present at this path.
        Typeface mFont = Typeface.createFromAsset(getContext().getAssets(), "font/Inter-SemiBold.ttf");
        if (mFont != null) {
            // Drops the tabs the parent just created so they can be rebuilt in page order with the
            // font.
            this.removeAllTabs();
            // Child 0 is taken to be the container of tab views, indexed the same way as the pager
            // pages.
            ViewGroup mSlidingTabStrip = (ViewGroup) getChildAt(0);
            PagerAdapter adapter = viewPager.getAdapter();
            // The pager must already have an adapter; a null one throws here.
            int count = adapter.getCount();
            for (int i = 0; i < count; i++) {

                this.addTab(this.newTab().setText(adapter.getPageTitle(i)), i == viewPager.getCurrentItem());
                // Child 1 of each tab view is cast to AppCompatTextView; a different tab layout
                // would throw ClassCastException.
                AppCompatTextView mTextView = (AppCompatTextView) ((ViewGroup) mSlidingTabStrip.getChildAt(i)).getChildAt(1);
                // Style 0 is Typeface.NORMAL.
                mTextView.setTypeface(mFont, 0);
            }
        }


    }
}
