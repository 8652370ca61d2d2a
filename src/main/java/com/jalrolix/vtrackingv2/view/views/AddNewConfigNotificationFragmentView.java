/*
 * Holds the widgets of the screen for adding a notification configuration: a toolbar, hour and
 * minute number pickers, a confirm button, and the rows for picking content and frequency with
 * their text labels. getViewLayout names the layout resource, and initElementLayouts fills every
 * field by looking up ids in it. Until initElementLayouts runs, every getter returns null. The
 * setters only replace the stored reference and change nothing in the inflated layout. The event
 * and value hooks are left empty, so the caller attaches listeners and fills the pickers and
 * labels through the getters.
 */
package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.shawnlin.numberpicker.NumberPicker;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;

/**
 * The getter and setter pairs let the owner read or swap each bound widget; swapping one only
 * redirects later getter calls.
 */
public class AddNewConfigNotificationFragmentView extends BaseView {


    private CustomToolbar customToolbar;
    private NumberPicker npHour;
    private NumberPicker npMinute;
    private TextView btnEstablish;
    private ConstraintLayout lnSelectContent;
    private LinearLayout lnChooseFrequency;
    private TextView tvTanXuat;
    private TextView tvContentView;

    public TextView getTvTanXuat() {
        return tvTanXuat;
    }

    public void setTvTanXuat(TextView tvTanXuat) {
        this.tvTanXuat = tvTanXuat;
    }

    public TextView getTvContentView() {
        return tvContentView;
    }

    public void setTvContentView(TextView tvContentView) {
        this.tvContentView = tvContentView;
    }

    public AddNewConfigNotificationFragmentView(Context context) {
        super(context);
    }

    public LinearLayout getLnChooseFrequency() {
        return lnChooseFrequency;
    }

    public void setLnChooseFrequency(LinearLayout lnChooseFrequency) {
        this.lnChooseFrequency = lnChooseFrequency;
    }

    public ConstraintLayout getLnSelectContent() {
        return lnSelectContent;
    }

    public void setLnSelectContent(ConstraintLayout lnSelectContent) {
        this.lnSelectContent = lnSelectContent;
    }

    public TextView getBtnEstablish() {
        return btnEstablish;
    }

    public void setBtnEstablish(TextView btnEstablish) {
        this.btnEstablish = btnEstablish;
    }

    public CustomToolbar getCustomToolbar() {
        return customToolbar;
    }

    public void setCustomToolbar(CustomToolbar customToolbar) {
        this.customToolbar = customToolbar;
    }

    public NumberPicker getNpHour() {
        return npHour;
    }

    public void setNpHour(NumberPicker npHour) {
        this.npHour = npHour;
    }

    public NumberPicker getNpMinute() {
        return npMinute;
    }

    public void setNpMinute(NumberPicker npMinute) {
        this.npMinute = npMinute;
    }

    @Override
    public int getViewLayout() {
        return R.layout.fragment_add_new_configuration;
    }

    @Override
    public void initElementLayouts() {
        // Each lookup needs the layout resource from getViewLayout to be in place; an id missing
        // from it leaves that field null.
        customToolbar = findViewById(R.id.fragment_change_notification_toolbar);
        npHour = findViewById(R.id.number_picker_hour);
        npMinute = findViewById(R.id.number_picker_minute);
        btnEstablish = findViewById(R.id.btn_establish_setup_notification);
        lnSelectContent = findViewById(R.id.ln_select_content);
        lnChooseFrequency = findViewById(R.id.ln_choose_frequency);
        tvTanXuat = findViewById(R.id.tv_tan_xuat);
        tvContentView = findViewById(R.id.tv_noi_dung_hien_thi);
    }

    @Override
    public void configHeaderBar() {

    }

    @Override
    public void setEvent() {

    }

    @Override
    public void setValue() {

    }
}
