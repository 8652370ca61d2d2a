/*
 * Subclasses are set up in a fixed order on each onCreate: the stored language is applied first,
 * then the subclass's view is shown, then setValue() runs. Fragment swaps requested through
 * OnActivityListener go into frame_container and can come back off the back stack.
 */
package com.jalrolix.vtrackingv2.presenter.activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.model.preferenceshelper.PreferencesHelper;
import com.jalrolix.vtrackingv2.presenter.listeners.OnActivityListener;

import java.util.Locale;

/**
 * Base of every screen: applies the stored "language" choice, shows getActivityView() and then
 * calls setValue(). Hosts with a frame_container show the fragments that ask through
 * OnActivityListener there.
 */
public abstract class BaseActivity extends AppCompatActivity implements OnActivityListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so the layout is inflated with the chosen
        // language's strings.
        applyLanguage();
        super.onCreate(savedInstanceState);
        setContentView(getActivityView());
        // Runs after setContentView, so subclasses can find their views here.
        setValue();
    }

    private void applyLanguage() {
        String language = PreferencesHelper.readString(this, "language", "");
        if (!"".equals(language)) {
            Locale locale = new Locale(language);
            // Setting the default locale as well makes code that formats with Locale.getDefault()
            // follow the same language.
            Locale.setDefault(locale);
            Configuration config = getResources().getConfiguration();
            config.setLocale(locale);
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        }
    }

    public abstract View getActivityView();

    public abstract void setValue();

    public void onBackPress() {
    }

    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Override
    public void onReplaceFragment(Fragment fragment, boolean isAddToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The four animations are enter, exit, pop enter and pop exit: the new fragment slides in
        // from the right and slides out to the right when popped.
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.stay, R.anim.stay, R.anim.exit_to_right);
        transaction.replace(R.id.frame_container, fragment);
        // Only a transaction added here can be undone by onPopFragment or the back button.
        if (isAddToBackStack) transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onPopFragment() {
        // The pop runs asynchronously, and nothing happens when the back stack is empty.
        getSupportFragmentManager().popBackStack();
    }
}
