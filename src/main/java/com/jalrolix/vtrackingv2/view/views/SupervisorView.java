/*
 * Binds the widgets of the fragment_supervisor layout to typed fields and hands them out through
 * getters, so other code fills in the text, images, lists, web stream and radio controls.
 * initElementLayouts is the only method that assigns any field, so every getter returns null until
 * it has run. setValue, setEvent and configHeaderBar are empty here, which leaves data, listeners
 * and header setup to callers. Apart from these widget references the class keeps no state.
 */
package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.potyvideo.library.AndExoPlayerView;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CustomWebView;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public class SupervisorView extends BaseView {
    /**
     * Each field holds one widget looked up by id in initElementLayouts. The declared type must
     * match the widget the layout defines, because the cast there is checked at run time.
     */
    private TextViewFont mTextSpeed, mTextAddress, mTextCarStatus;
    private ImageView mImageStatus, mImageSpeed, viewImageChangeMap;
    private FrameLayout fragmentVtrackingMap, fl_wv;
    private LinearLayout mRlVideo, mviewBtnVideo, llClose, viewVideoStream, viewVideoCamera, viewChangeMap;
    private CustomWebView mWvStream;
    private RadioButton btnDown, btnPlayBack;
    private RecyclerView rvVideo, rvVideoLive;
    private RadioGroup segmentedControlGroup;
    private AndExoPlayerView videoTest;
    private RelativeLayout rl_main;
    private LinearLayout mButtonZoomIn, mButtonZoomOut;
    public SupervisorView(Context context) {
        super(context);
    }

    @Override
    public int getViewLayout() {
        return R.layout.fragment_supervisor;
    }

    @Override
    public void initElementLayouts() {
        // Each lookup is cast to the field's type. If the layout held a different widget class
        // under one of these ids, binding would throw a ClassCastException here rather than later
        // when the widget is used.
        mTextSpeed = (TextViewFont) findViewById(R.id.fragment_supervisor_text_speed);
        mTextAddress = (TextViewFont) findViewById(R.id.fragment_supervisor_text_address);
        mTextCarStatus = (TextViewFont) findViewById(R.id.fragment_supervisor_text_car_status);
        mImageStatus = (ImageView) findViewById(R.id.fragment_supervisor_icon_car_status);
        mImageSpeed = (ImageView) findViewById(R.id.fragment_supervisor_image_speed);
        fragmentVtrackingMap = (FrameLayout) findViewById(R.id.fragment_vtracking_map);
        // mRlVideo is a LinearLayout even though its id is rl_video, so callers of getmRlVideo get
        // a LinearLayout and must use its layout params.
        mRlVideo = (LinearLayout) findViewById(R.id.rl_video);
        mWvStream = (CustomWebView) findViewById(R.id.wv_stream);
        mviewBtnVideo = (LinearLayout) findViewById(R.id.view_btn_video);
        llClose = (LinearLayout) findViewById(R.id.ll_close);
        viewVideoStream = (LinearLayout) findViewById(R.id.view_video_stream);
        viewVideoCamera = (LinearLayout) findViewById(R.id.view_video_camera);
        // Two separate lists, rv_video and rv_video_live, are bound here. Neither gets a layout
        // manager in this class, so whoever fills them has to attach one before items can be laid
        // out.
        rvVideo = (RecyclerView) findViewById(R.id.rv_video);
        rvVideoLive = (RecyclerView) findViewById(R.id.rv_video_live);
        rl_main = (RelativeLayout) findViewById(R.id.rl_main);
        segmentedControlGroup = (RadioGroup) findViewById(R.id.segmented_control_group);
        // The two radio buttons are bound on their own as well as through segmentedControlGroup.
        // Callers can then check or style a single button directly, or listen on the group for any
        // change of selection.
        btnDown = (RadioButton) findViewById(R.id.btn_down);
        btnPlayBack = (RadioButton) findViewById(R.id.btn_playBack);
        fl_wv = (FrameLayout) findViewById(R.id.fl_wv);
        // viewChangeMap and viewImageChangeMap come from view_button_change_map and
        // view_button_change_map_image, the container and the image of one button.
        viewChangeMap = (LinearLayout) findViewById(R.id.view_button_change_map);
        viewImageChangeMap = (ImageView) findViewById(R.id.view_button_change_map_image);
    }


    @Override
    public void setValue() {

    }

    @Override
    public void setEvent() {

    }

    @Override
    public void configHeaderBar() {

    }

    /**
     * Getters return the live widget references, not copies. Text, visibility or listeners set on
     * a returned view therefore change what this layout shows.
     */
    public FrameLayout getFl_wv() {
        return fl_wv;
    }

    public TextViewFont getmTextSpeed() {
        return mTextSpeed;
    }

    public FrameLayout getFragmentVtrackingMap() {
        return fragmentVtrackingMap;
    }

    public LinearLayout getmButtonZoomIn() {
        return mButtonZoomIn;
    }

    public LinearLayout getmButtonZoomOut() {
        return mButtonZoomOut;
    }

    public TextViewFont getmTextAddress() {
        return mTextAddress;
    }

    public TextViewFont getmTextCarStatus() {
        return mTextCarStatus;
    }

    public ImageView getmImageStatus() {
        return mImageStatus;
    }

    public ImageView getmImageSpeed() {
        return mImageSpeed;
    }

    public LinearLayout getmRlVideo() {
        return mRlVideo;
    }

    public CustomWebView getmWvStream() {
        return mWvStream;
    }

    public LinearLayout getMviewBtnVideo() {
        return mviewBtnVideo;
    }

    public LinearLayout getLlClose() {
        return llClose;
    }

    public LinearLayout getViewVideoStream() {
        return viewVideoStream;
    }

    public LinearLayout getViewVideoCamera() {
        return viewVideoCamera;
    }

    public RecyclerView getRvVideo() {
        return rvVideo;
    }

    public RecyclerView getRvVideoLive() {
        return rvVideoLive;
    }

    public RadioButton getBtnDown() {
        return btnDown;
    }

    public RadioButton getBtnPlayBack() {
        return btnPlayBack;
    }

    public RadioGroup getSegmentedControlGroup() {
        return segmentedControlGroup;
    }

    /**
     * The change-map container and its image are returned separately, so a caller can attach the
     * click handler to the container and swap the icon on the image.
     */
    public LinearLayout getViewChangeMap() {
        return viewChangeMap;
    }

    public ImageView getViewImageChangeMap() {
        return viewImageChangeMap;
    }

    public RelativeLayout getRl_main() {
        return rl_main;
    }
}
