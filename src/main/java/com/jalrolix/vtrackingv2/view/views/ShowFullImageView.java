/*
 * Full-screen image viewer: close, previous and next image buttons around a ViewPager, from
 * activity_show_full_image. initElementLayouts finds the four views by id and the other hooks are
 * empty. Outside code wires the buttons and pager through the getters and can hand over a picture
 * list through setListPicture.
 */
package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.model.vos.Picture;

import java.util.ArrayList;

public class ShowFullImageView extends BaseView {
    private ImageView mImageClose;
    private ImageView mImagePrevious;
    private ImageView mImageNext;
    private ViewPager mViewPager;
    private ArrayList<Picture> mListPicture;

    public ShowFullImageView(Context context) {
        super(context);
    }

    @Override
    public int getViewLayout() {
        return R.layout.activity_show_full_image;
    }

    @Override
    public void initElementLayouts() {
        mImageClose = (ImageView) findViewById(R.id.activity_show_full_image_close);
        mImagePrevious = (ImageView) findViewById(R.id.activity_show_full_image_previous);
        mImageNext = (ImageView) findViewById(R.id.activity_show_full_image_next);
        // The ViewPager is found here but gets no adapter in this class; paging content must be
        // set through getmViewPager.
        mViewPager = (ViewPager) findViewById(R.id.activity_show_full_viewpager);
    }

    @Override
    public void configHeaderBar() {

    }

    @Override
    public void setValue() {

    }

    @Override
    public void setEvent() {

    }

    public ImageView getmImageClose() {
        return mImageClose;
    }

    public ImageView getmImagePrevious() {
        return mImagePrevious;
    }

    public ImageView getmImageNext() {
        return mImageNext;
    }

    public ViewPager getmViewPager() {
        return mViewPager;
    }

    /**
     * Stores the caller's list object itself, not a copy, so later changes to that list show
     * through this field.
     */
    public void setListPicture(ArrayList<Picture> listPicture) {
        this.mListPicture = listPicture;
    }
}
