/*
 * Binds the fragment_vtracking layout: nine detail text views, five image-and-container pairs, a
 * search bar with clear, filter, search and close images, map and zoom controls, a view pager, a
 * title and a notification counter with its image. initElementLayouts is the one place that looks
 * all of them up. Afterwards other code reads them through getters, and for many fields it can
 * replace the stored reference through setters. setValue, setEvent and configHeaderBar are empty,
 * so text, icons and click handling all come from callers.
 */
package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CustomAutoCompleteView;
import com.jalrolix.vtrackingv2.view.widgets.CustomViewPager;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public class VTrackingView extends BaseView {
    /**
     * Nine of these text views hold detail values, bound in initElementLayouts from ids beginning
     * with tv_. tvCountNoti, bound from tv_count_noti, is the tenth and has a getter but no
     * setter.
     */
    private TextView registrationNo, time, status, velocity, address, engineStatus, doorStatus,
            airConditionerStatus, totalDistance, tvCountNoti;
    /**
     * giamSat, chiTiet, loTrinh, video and camera each pair with a container declared below
     * (lnGiamSat, lnChiTiet, lnLoTrinh, lnVideo, lnCamera). Each pair is bound from iv_ and ln_
     * ids with the same suffix, and camera with lnCamera both use the _live suffix. mImgStatus and
     * mImgVelocity sit beside the status and velocity texts, and imgNotification beside the
     * counter.
     */
    private ImageView giamSat, chiTiet, loTrinh, video, camera, mImgStatus, mImgVelocity, imgNotification;
    private LinearLayout lnViewBottom;
    /**
     * mLnList is bound to view_button_zoom_button_change_list. It is handed out by getmImgvList,
     * which returns a LinearLayout despite that name.
     */
    private LinearLayout mLnList;
    private LinearLayout lnGiamSat, lnChiTiet, lnLoTrinh, lnVideo, lnCamera;
    private LinearLayout mButtonViettelMap;
    /**
     * mViewZoom wraps the zoom controls (view_button_zoom_ln). The change-map container above and
     * mImageChangeMap, its image, carry view_button_zoom ids of their own.
     */
    private LinearLayout mViewZoom;
    private FrameLayout mFrame;
    private ImageView mImageChangeMap;
    private ImageView mImgvUp;
    private ImageView mImgvFilter;
    private RelativeLayout mRltBackground;
    private RelativeLayout mRltSearch;
    private ImageView mImgvClear;
    private TextViewFont mTxtTitle;
    private ImageView mImgBack;
    private ImageView mImgvSearch;
    private ImageView mImgClose;
    /**
     * The search input is a CustomAutoCompleteView. It is grouped in mRltSearch with the clear
     * (mImgvClear), search (mImgvSearch) and filter (mImgvFilter) images.
     */
    private CustomAutoCompleteView mEdittextSearch;
    /**
     * mMapPager is bound from fragment_vtracking_viewpager inside mFrame's layout and is returned
     * unchanged by getmMapPager.
     */
    private CustomViewPager mMapPager;

    public VTrackingView(Context context) {
        super(context);
    }

    @Override
    public int getViewLayout() {
        return R.layout.fragment_vtracking;
    }

    @Override
    public void initElementLayouts() {
        // Each lookup casts to the field's declared type. A widget of another class under that id
        // makes this method throw a ClassCastException before any later lookup runs.
        registrationNo = (TextView) findViewById(R.id.tv_bien_so_xe);
        time = (TextView) findViewById(R.id.tv_ngay_gio);
        status = (TextView) findViewById(R.id.tv_trang_thai);
        velocity = (TextView) findViewById(R.id.tv_velocity);
        address = (TextView) findViewById(R.id.tv_dia_chi);
        engineStatus = (TextView) findViewById(R.id.tv_dong_co);
        doorStatus = (TextView) findViewById(R.id.tv_cua_xe);
        airConditionerStatus = (TextView) findViewById(R.id.tv_dieu_hoa);
        totalDistance = (TextView) findViewById(R.id.tv_km_trong_ngay);
        giamSat = (ImageView) findViewById(R.id.iv_giam_sat);
        chiTiet = (ImageView) findViewById(R.id.iv_chi_tiet);
        loTrinh = (ImageView) findViewById(R.id.iv_lo_trinh);
        video = (ImageView) findViewById(R.id.iv_video);
        camera = (ImageView) findViewById(R.id.iv_live);
        lnGiamSat = (LinearLayout) findViewById(R.id.ln_giam_sat);
        lnChiTiet = (LinearLayout) findViewById(R.id.ln_chi_tiet);
        lnLoTrinh = (LinearLayout) findViewById(R.id.ln_lo_trinh);
        lnVideo = (LinearLayout) findViewById(R.id.ln_video);
        lnCamera = (LinearLayout) findViewById(R.id.ln_live);
        // The search field and its icons are bound together, so a caller holding
        // getmEdittextSearch can also reach getmImgvClear and getmImgvSearch to show or hide them
        // as the query changes.
        mEdittextSearch = (CustomAutoCompleteView) findViewById(R.id.fragment_vtracking_edittext_search);
        mImgvClear = (ImageView) findViewById(R.id.fragment_vtracking_button_clear);
        mLnList = (LinearLayout) findViewById(R.id.view_button_zoom_button_change_list);
        lnViewBottom = (LinearLayout) findViewById(R.id.view_vtracking_bottom);
        mImgvFilter = (ImageView) findViewById(R.id.fragment_vtracking_filter_img);
        mImgvSearch = (ImageView) findViewById(R.id.fragment_vtracking_image_search);
        mImgvUp = (ImageView) findViewById(R.id.fragment_vtracking_up_img);
        mImgClose = (ImageView) findViewById(R.id.iv_close_view_vtracking);
        mImgStatus = (ImageView) findViewById(R.id.iv_trang_thai);
        mImgVelocity = (ImageView) findViewById(R.id.iv_velocity);
        mButtonViettelMap = (LinearLayout) findViewById(R.id.view_button_zoom_button_change_map);
        mViewZoom = (LinearLayout) findViewById(R.id.view_button_zoom_ln);
        mFrame = (FrameLayout) findViewById(R.id.fragment_vtracking_frame);
        mRltBackground = (RelativeLayout) findViewById(R.id.fragment_vtracking_background);
        mMapPager = (CustomViewPager) findViewById(R.id.fragment_vtracking_viewpager);
        mRltSearch = (RelativeLayout) findViewById(R.id.fragment_vtracking_rlt_search);
        mTxtTitle = (TextViewFont) findViewById(R.id.fragment_vtracking_toolbar_title);
        mImageChangeMap = (ImageView) findViewById(R.id.view_button_zoom_button_change_map_image);
        mImgBack = (ImageView) findViewById(R.id.fragment_vtracking_image_back);
        tvCountNoti = (TextView) findViewById(R.id.tv_count_noti);
        imgNotification = (ImageView) findViewById(R.id.img_noti);
        if (mMapPager.getCurrentItem() == 1) {
            mEdittextSearch.enoughToFilter();
        }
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

    public CustomAutoCompleteView getmEdittextSearch() {
        return mEdittextSearch;
    }

    /**
     * A setter only replaces the stored reference and does not add, move or remove anything in the
     * layout. Later getter calls return the new object, while the screen still shows the widget
     * bound in initElementLayouts.
     */
    public void setmEdittextSearch(CustomAutoCompleteView mEdittextSearch) {
        this.mEdittextSearch = mEdittextSearch;
    }

    public ImageView getmImgvClear() {
        return mImgvClear;
    }

    public void setmImgvClear(ImageView mImgvClear) {
        this.mImgvClear = mImgvClear;
    }

    /**
     * Returns mLnList, the LinearLayout bound to view_button_zoom_button_change_list, not an
     * ImageView.
     */
    public LinearLayout getmImgvList() {
        return mLnList;
    }

    public ImageView getmImgvFilter() {
        return mImgvFilter;
    }

    public LinearLayout getmButtonViettelMap() {
        return mButtonViettelMap;
    }

    public LinearLayout getmViewZoom() {
        return mViewZoom;
    }

    public RelativeLayout getmRltBackground() {
        return mRltBackground;
    }

    public FrameLayout getmFrame() {
        return mFrame;
    }

    public CustomViewPager getmMapPager() {
        return mMapPager;
    }


    public ImageView getmImgvSearch() {
        return mImgvSearch;
    }

    public RelativeLayout getmRltSearch() {
        return mRltSearch;
    }


    public ImageView getmImgvUp() {
        return mImgvUp;
    }

    public TextViewFont getmTxtTitle() {
        return mTxtTitle;
    }

    public ImageView getmImageChangeMap() {
        return mImageChangeMap;
    }

    public ImageView getmImgBack() {
        return mImgBack;
    }

    public ImageView getmImgClose() {
        return mImgClose;
    }

    public void setmImgClose(ImageView mImgClose) {
        this.mImgClose = mImgClose;
    }

    public LinearLayout getLnViewBottom() {
        return lnViewBottom;
    }

    public void setLnViewBottom(LinearLayout lnViewBottom) {
        this.lnViewBottom = lnViewBottom;
    }

    /**
     * The detail getters and setters come in pairs for each of the nine text fields. Callers set
     * text on the returned view to show a value.
     */
    public TextView getRegistrationNo() {
        return registrationNo;
    }

    public void setRegistrationNo(TextView registrationNo) {
        this.registrationNo = registrationNo;
    }

    public TextView getTime() {
        return time;
    }

    public void setTime(TextView time) {
        this.time = time;
    }

    public TextView getStatus() {
        return status;
    }

    public void setStatus(TextView status) {
        this.status = status;
    }

    public TextView getVelocity() {
        return velocity;
    }

    public void setVelocity(TextView velocity) {
        this.velocity = velocity;
    }

    public TextView getAddress() {
        return address;
    }

    public void setAddress(TextView address) {
        this.address = address;
    }

    public TextView getEngineStatus() {
        return engineStatus;
    }

    public void setEngineStatus(TextView engineStatus) {
        this.engineStatus = engineStatus;
    }

    public TextView getDoorStatus() {
        return doorStatus;
    }

    public void setDoorStatus(TextView doorStatus) {
        this.doorStatus = doorStatus;
    }

    public TextView getAirConditionerStatus() {
        return airConditionerStatus;
    }

    public void setAirConditionerStatus(TextView airConditionerStatus) {
        this.airConditionerStatus = airConditionerStatus;
    }

    public TextView getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(TextView totalDistance) {
        this.totalDistance = totalDistance;
    }

    /**
     * The image getters return the icons of the five pairs. A caller can change an icon here while
     * attaching the tap handler to the matching ln container.
     */
    public ImageView getGiamSat() {
        return giamSat;
    }

    public void setGiamSat(ImageView giamSat) {
        this.giamSat = giamSat;
    }

    public ImageView getChiTiet() {
        return chiTiet;
    }

    public void setChiTiet(ImageView chiTiet) {
        this.chiTiet = chiTiet;
    }

    public ImageView getLoTrinh() {
        return loTrinh;
    }

    public void setLoTrinh(ImageView loTrinh) {
        this.loTrinh = loTrinh;
    }

    public ImageView getVideo() {
        return video;
    }

    public void setVideo(ImageView video) {
        this.video = video;
    }

    public ImageView getCamera() {
        return camera;
    }

    public void setCamera(ImageView camera) {
        this.camera = camera;
    }

    /**
     * These containers are the larger tap targets around the five images; each is bound from an
     * ln_ id.
     */
    public LinearLayout getLnGiamSat() {
        return lnGiamSat;
    }

    public void setLnGiamSat(LinearLayout lnGiamSat) {
        this.lnGiamSat = lnGiamSat;
    }

    public LinearLayout getLnChiTiet() {
        return lnChiTiet;
    }

    public void setLnChiTiet(LinearLayout lnChiTiet) {
        this.lnChiTiet = lnChiTiet;
    }

    public LinearLayout getLnLoTrinh() {
        return lnLoTrinh;
    }

    public void setLnLoTrinh(LinearLayout lnLoTrinh) {
        this.lnLoTrinh = lnLoTrinh;
    }

    public LinearLayout getLnVideo() {
        return lnVideo;
    }

    public void setLnVideo(LinearLayout lnVideo) {
        this.lnVideo = lnVideo;
    }

    public LinearLayout getLnCamera() {
        return lnCamera;
    }

    public void setLnCamera(LinearLayout lnCamera) {
        this.lnCamera = lnCamera;
    }

    public ImageView getmImgStatus() {
        return mImgStatus;
    }

    public void setmImgStatus(ImageView mImgStatus) {
        this.mImgStatus = mImgStatus;
    }

    public ImageView getmImgVelocity() {
        return mImgVelocity;
    }

    public void setmImgVelocity(ImageView mImgVelocity) {
        this.mImgVelocity = mImgVelocity;
    }

    /**
     * tvCountNoti and imgNotification only have getters, so their references cannot be swapped
     * from outside after initElementLayouts binds them.
     */
    public TextView getTvCountNoti() {
        return tvCountNoti;
    }

    public ImageView getImgNotification() {
        return imgNotification;
    }
}
