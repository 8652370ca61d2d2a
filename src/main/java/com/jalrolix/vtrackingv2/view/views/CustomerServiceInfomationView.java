/*
 * Holds the customer service screen: three tappable rows for calling, mailing and opening the
 * website, and a toolbar. initElementLayouts binds them by id, and the owner attaches click
 * handling through the getters, since setEvent is empty. The setters replace only the stored
 * reference.
 */
package com.jalrolix.vtrackingv2.view.views;

import android.content.Context;
import android.widget.LinearLayout;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;

public class CustomerServiceInfomationView extends BaseView {
    private LinearLayout llCall;
    private LinearLayout llMail;
    private LinearLayout llWeb;
    private CustomToolbar customToolbar;

    public CustomerServiceInfomationView(Context context) {
        super(context);
    }

    public LinearLayout getLlCall() {
        return llCall;
    }

    public void setLlCall(LinearLayout llCall) {
        this.llCall = llCall;
    }

    public LinearLayout getLlMail() {
        return llMail;
    }

    public void setLlMail(LinearLayout llMail) {
        this.llMail = llMail;
    }

    public LinearLayout getLlWeb() {
        return llWeb;
    }

    public void setLlWeb(LinearLayout llWeb) {
        this.llWeb = llWeb;
    }

    public CustomToolbar getCustomToolbar() {
        return customToolbar;
    }

    public void setCustomToolbar(CustomToolbar customToolbar) {
        this.customToolbar = customToolbar;
    }

    @Override
    public int getViewLayout() {
        return R.layout.activity_customer_service_information;
    }

    @Override
    public void initElementLayouts() {
        llCall = (LinearLayout) findViewById(R.id.ll_call);
        llMail = (LinearLayout) findViewById(R.id.ll_mail);
        llWeb = (LinearLayout) findViewById(R.id.ll_web);
        // The toolbar is looked up by the fragment_forget_password_toolbar id, so the customer
        // service layout must contain a view with that id, or this field stays null.
        customToolbar = (CustomToolbar) findViewById(R.id.fragment_forget_password_toolbar);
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
