/*
 * Pages through a list of image addresses in a ViewPager, each page a ZoomImageView loaded through
 * ViewUtil. A swipe gesture on a page closes the host activity with a slide animation, and a
 * double tap is forwarded to the IOrientation callback. Pages are plain views added to and removed
 * from the container, and no pager state is saved or restored.
 */
package com.jalrolix.vtrackingv2.view.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.utils.ViewUtil;
import com.jalrolix.vtrackingv2.view.widgets.ZoomImageView.CallBackSwipePhoto;
import com.jalrolix.vtrackingv2.view.widgets.ZoomImageView.ZoomImageView;

import java.util.ArrayList;

public class SlidingImageAdapter extends PagerAdapter {


    private LayoutInflater inflater;
    private Context context;
    private ArrayList<String> mListPicture;
    private Activity mActivity;
    private IOrientation iOrientation;

    /**
     * Optional; if it is never set, a swipe does nothing.
     */
    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Must be set before the first double tap, since onDoubleClick calls it directly.
     */
    public void setiOrientation(IOrientation iOrientation) {
        this.iOrientation = iOrientation;
    }

    public interface IOrientation {
        void orientation();
    }

    public SlidingImageAdapter(Context context, ArrayList<String> listPicture) {
        this.context = context;
        this.mListPicture = listPicture;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mListPicture.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        // Inflates a page, wires its gesture callbacks, starts loading the image at this position
        // and adds the page at index 0. The returned view is the key that isViewFromObject
        // compares.
        View imageLayout = inflater.inflate(R.layout.item_slidingimages, view, false);

        ZoomImageView imageView = (ZoomImageView) imageLayout.findViewById(R.id.item_sliding_image);
        imageView.setCallBackSwipePhoto(new CallBackSwipePhoto() {
            @Override
            public void onSwipe() {
                if (mActivity != null) {
                    mActivity.finish();
                    mActivity.overridePendingTransition(R.anim.top_to_bottom, R.anim.top_to_bottom);
                }
            }

            @Override
            public void onDoubleClick() {
                iOrientation.orientation();
            }
        });
        ViewUtil.loadImageIntoImageViewWithLoading(context,mListPicture.get(position),imageView);

        view.addView(imageLayout, 0);

        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key object is the page view itself.
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // Nothing is saved, so after recreation the pages are rebuilt from mListPicture.
        return null;
    }

}
