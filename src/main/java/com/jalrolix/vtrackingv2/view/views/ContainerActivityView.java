/*
 * Names the container activity layout and binds the FrameLayout inside it, which works as the host
 * area for content placed into the activity. No header, event or value setup happens here.
 */
package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;
import android.widget.FrameLayout;

import com.jalrolix.vtrackingv2.R;

public class ContainerActivityView extends BaseView {
    private FrameLayout mLayoutContainer;

    public ContainerActivityView(Context context) {
        super(context);
    }

    @Override
    public int getViewLayout() {
        return R.layout.activity_container;
    }

    @Override
    public void initElementLayouts() {
      mLayoutContainer = findViewById(R.id.activity_container_framelayout);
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
