/*
 * Hosts one fragment chosen by the integer "type_activity" extra, which setValue reads and which
 * stays 0 when the intent has no extras or lacks the key. Only the value 10 does anything: it
 * places a ForgetPasswordFragment in the container frame layout. onCreate registers the activity
 * with the shared event bus and onDestroy unregisters it, so the registration lasts exactly as
 * long as the activity.
 */
package com.jalrolix.vtrackingv2.presenter.activities;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.model.vos.EventBus.GlobalBus;
import com.jalrolix.vtrackingv2.presenter.fragments.ForgetPasswordFragment;
import com.jalrolix.vtrackingv2.view.views.ContainerActivityView;

public class ContainerActivity extends BaseActivity {
    private ContainerActivityView mFilterActivityView;
    /**
     * Any value other than 10, including the default 0, leaves the container frame empty.
     */
    private int mTypeActivity = 0;

    @Override
    public View getActivityView() {
        mFilterActivityView = new ContainerActivityView(this);
        return mFilterActivityView;
    }

    @Override
    public void setValue() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTypeActivity = bundle.getInt("type_activity", 0);
        }


        FragmentManager fragmentManager = getSupportFragmentManager();

        // 10: open the forget password screen
        if (this.mTypeActivity == 10) {
            ForgetPasswordFragment fragment = ForgetPasswordFragment.newInstance();
            // replace removes any fragment already in the frame, and the TAG lets this fragment be
            // looked up again by tag.
            fragmentManager
                    .beginTransaction()
                    .replace(R.id.activity_container_framelayout, fragment, ForgetPasswordFragment.TAG)
                    .commit();
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GlobalBus.getBus().unregister(this);
    }
}
