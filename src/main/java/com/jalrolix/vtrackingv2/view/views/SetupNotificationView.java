/*
 * Notification setup screen: a toolbar, a list of notification items, an add-item image, a text
 * view and the scroll container around them, from fragment_setup_notification. initElementLayouts
 * finds each view by id and the other hooks are empty, so all work happens in outside code through
 * the getters and setters. The setters only replace stored references and do not change what the
 * layout shows.
 */
package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;

public class SetupNotificationView extends BaseView {
    private CustomToolbar customToolbar;
    private RecyclerView recyclerView;
    private ImageView ivAddItem;
    private TextView tv;
    private NestedScrollView nestedScrollView;

    public NestedScrollView getNestedScrollView() {
        return nestedScrollView;
    }

    /**
     * Only the field changes; the scroll view in the layout is untouched, so later
     * getNestedScrollView calls return the passed object.
     */
    public void setNestedScrollView(NestedScrollView nestedScrollView) {
        this.nestedScrollView = nestedScrollView;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public CustomToolbar getCustomToolbar() {
        return customToolbar;
    }

    public void setCustomToolbar(CustomToolbar customToolbar) {
        this.customToolbar = customToolbar;
    }

    public TextView getTv() {
        return tv;
    }

    public void setTv(TextView tv) {
        this.tv = tv;
    }

    /**
     * The three constructors follow the usual View pattern, passing context, attributes and
     * default style to the parent so the class can be built in code or from XML attributes.
     */
    public SetupNotificationView(Context context) {
        super(context);
    }

    public SetupNotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SetupNotificationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getViewLayout() {
        return R.layout.fragment_setup_notification;
    }

    @Override
    public void initElementLayouts() {
        // The add-item image is stored in ivAddItem but is reached through getImageView and
        // setImageView below.
        ivAddItem = findViewById(R.id.img_plus_add_item_setting);
        customToolbar = findViewById(R.id.fragment_change_notification_toolbar);
        tv = findViewById(R.id.tv_tam_thoi);
        recyclerView = findViewById(R.id.rcv_list_item_notification);
        // The scroll view that wraps the list; the list itself is kept separately in recyclerView.
        nestedScrollView = findViewById(R.id.netedScroll);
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

    /**
     * Returns the add-item image found by id img_plus_add_item_setting.
     */
    public ImageView getImageView() {
        return ivAddItem;
    }

    public void setImageView(ImageView imageView) {
        this.ivAddItem = imageView;
    }
}
