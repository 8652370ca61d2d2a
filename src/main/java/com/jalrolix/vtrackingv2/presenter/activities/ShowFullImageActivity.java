/*
 * Shows a list of image URLs from the launch extras in a swipeable pager, starting at a given
 * index, with previous and next arrows, a close button and an orientation toggle. setValue reads
 * mShowFullImageView, so getActivityView must have built the view first. mCurrentPosition is
 * shared by the arrow handlers and the page-change listener. Each of them updates it and shows or
 * hides the arrows so that neither arrow points past either end of the list.
 */
package com.jalrolix.vtrackingv2.presenter.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.jalrolix.vtrackingv2.view.adapters.SlidingImageAdapter;
import com.jalrolix.vtrackingv2.view.views.ShowFullImageView;

import java.util.ArrayList;

public class ShowFullImageActivity extends BaseActivity {
    private ShowFullImageView mShowFullImageView;
    private ArrayList<String> mStringUrl;
    /**
     * Index of the page on screen, kept in step by the arrow clicks and by onPageSelected.
     */
    private int mCurrentPosition;
    /**
     * Orientation to request on the next toggle; starting true makes the first toggle go to
     * landscape.
     */
    private Boolean isLANDSCAPE = true;

    @Override
    public View getActivityView() {
        mShowFullImageView = new ShowFullImageView(this);
        return mShowFullImageView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setValue() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, mStringUrl stays null and mCurrentPosition stays 0.
        if (bundle != null) {
            mStringUrl = bundle.getStringArrayList("camera_url");
            mCurrentPosition = bundle.getInt("current_image_pos");
        }

        SlidingImageAdapter adapter = new SlidingImageAdapter(this, mStringUrl);
        adapter.setActivity(this);
        // Each callback flips the request: the first asks for landscape, the second for portrait,
        // and so on.
        adapter.setiOrientation(new SlidingImageAdapter.IOrientation() {
            @Override
            public void orientation() {
                if (isLANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    isLANDSCAPE = false;
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    isLANDSCAPE = true;
                }
            }
        });
        mShowFullImageView.getmViewPager().setAdapter(adapter);
        mShowFullImageView.getmViewPager().setCurrentItem(mCurrentPosition, true);

        // The three checks combine. With one image both arrows hide; with three images opened at
        // position 2 only the next arrow hides.
        if (mStringUrl.size() == 1) {
            mShowFullImageView.getmImagePrevious().setVisibility(View.GONE);
            mShowFullImageView.getmImageNext().setVisibility(View.GONE);
        }
        if (mCurrentPosition == 0) {
            mShowFullImageView.getmImagePrevious().setVisibility(View.GONE);
        }
        if (mCurrentPosition == mStringUrl.size() - 1) {
            mShowFullImageView.getmImageNext().setVisibility(View.GONE);
        }

        mShowFullImageView.getmImageNext().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCurrentPosition++;
                mShowFullImageView.getmViewPager().setCurrentItem(mCurrentPosition, true);
                if (mCurrentPosition == mStringUrl.size() - 1) {
                    mShowFullImageView.getmImageNext().setVisibility(View.GONE);
                }
            }
        });
        mShowFullImageView.getmImagePrevious().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stepping back from the last page means there is a page ahead again, so the next
                // arrow comes back.
                mShowFullImageView.getmImageNext().setVisibility(View.VISIBLE);
                mCurrentPosition--;
                mShowFullImageView.getmViewPager().setCurrentItem(mCurrentPosition, true);
                if (mCurrentPosition == 0) {
                    mShowFullImageView.getmImagePrevious().setVisibility(View.GONE);
                }
            }
        });

        // Any forward step leaves page 0, so the previous arrow is shown before advancing. The
        // next arrow hides on reaching the last index, e.g. at index 3 for four images.
        mShowFullImageView.getmImageNext().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShowFullImageView.getmImagePrevious().setVisibility(View.VISIBLE);
                mCurrentPosition++;
                mShowFullImageView.getmViewPager().setCurrentItem(mCurrentPosition, true);
                if (mCurrentPosition == mStringUrl.size() - 1) {
                    mShowFullImageView.getmImageNext().setVisibility(View.GONE);
                }
            }
        });

        mShowFullImageView.getmImageClose().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Swipes bypass the arrow handlers, so this listener resyncs mCurrentPosition and
        // recomputes both arrows from the selected index; ViewPager also calls it when the arrows
        // change the item.
        mShowFullImageView.getmViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                mCurrentPosition = i;
                if (mCurrentPosition == 0) {
                    mShowFullImageView.getmImagePrevious().setVisibility(View.GONE);
                } else {
                    mShowFullImageView.getmImagePrevious().setVisibility(View.VISIBLE);
                }

                if (mCurrentPosition == mStringUrl.size() - 1) {
                    mShowFullImageView.getmImageNext().setVisibility(View.GONE);
                } else {
                    mShowFullImageView.getmImageNext().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }
}
