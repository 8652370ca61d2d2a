/*
 * Lists one journey's Vehicle entries. The journey JSON is read through PreferencesHelper under
 * KEY_DATA, while the start time, end time, distance and vehicle id arrive as intent extras.
 * setValue parses the JSON and, if that yields a list, updateViewDetailJourney binds it to the
 * recycler through ListJourneyDetailAdapter and passes the times and distance to the view. The
 * toolbar back button closes the screen.
 */
package com.jalrolix.vtrackingv2.presenter.activities;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrolix.vtrackingv2.model.preferenceshelper.PreferencesHelper;
import com.jalrolix.vtrackingv2.model.vos.Vehicle;
import com.jalrolix.vtrackingv2.view.adapters.ListJourneyDetailAdapter;
import com.jalrolix.vtrackingv2.view.views.DetailJourneyView;
import com.jalrolix.vtrackingv2.view.widgets.CustomToolbar;

import java.util.ArrayList;
import java.util.List;

public class DetailJourneyActivity extends BaseActivity {
    DetailJourneyView mDetailJourneyView;

    /**
     * KEY_DATA is a preferences key rather than an intent extra; the four keys below it are intent
     * extra names.
     */
    public static String KEY_DATA = "detailJourney";
    public static String KEY_START_TIME = "detailJourney_start";
    public static String KEY_END_TIME = "detailJourney_end";
    public static String KEY_DISTANCE = "detailJourney_distance";
    public static String KEY_VEHICLE = "detailJourney_vehicle";

    private ArrayList<Vehicle> mJourney = new ArrayList<>();
    String mTimeStart;
    String mTimeEnd;
    double mDistance;
    int mVehicleID;
    private ListJourneyDetailAdapter mListJourneyAdapter;

    @Override
    public View getActivityView() {
        mDetailJourneyView = new DetailJourneyView(this);
        return mDetailJourneyView;
    }

    @Override
    public void setValue() {
        if (getIntent() != null) {
            String journey = PreferencesHelper.readString(this, KEY_DATA, "");
            mTimeStart = getIntent().getStringExtra(KEY_START_TIME);
            mTimeEnd = getIntent().getStringExtra(KEY_END_TIME);
            // An absent extra gives 0 for distance and vehicle id and null for the two time
            // strings.
            mDistance = getIntent().getDoubleExtra(KEY_DISTANCE, 0);
            mVehicleID = getIntent().getIntExtra(KEY_VEHICLE, 0);
            // A missing or empty stored string skips parsing, so mJourney keeps its empty initial
            // list and no adapter is attached.
            if (journey != null && !journey.isEmpty()) {
                // The anonymous TypeToken subclass preserves the generic element type, so Gson
                // builds Vehicle objects; Gson's default ArrayList for a List type lets the result
                // fit this ArrayList field.
                TypeToken<List<Vehicle>> token = new TypeToken<List<Vehicle>>() {
                };
                mJourney = new Gson().fromJson(journey, token.getType());
                // Gson returns null for the JSON text "null", and in that case nothing is bound.
                if (mJourney != null) {

                    updateViewDetailJourney(mJourney, mDistance);
                }

            }
        }
        mDetailJourneyView.getmToolbar().setOnClickListener(new CustomToolbar.OnToolbarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
    }

    /**
     * The parameter shadows the field, but the only caller passes that same field.
     */
    private void updateViewDetailJourney(final ArrayList<Vehicle> mJourney, double distance) {
        mListJourneyAdapter = new ListJourneyDetailAdapter(this,mJourney);
        mDetailJourneyView.getmRecyclerJourney().setAdapter(mListJourneyAdapter);
        mDetailJourneyView.getmRecyclerJourney().setLayoutManager(new LinearLayoutManager(this));
        mListJourneyAdapter.notifyDataSetChanged();
        // The time strings come straight from the extras and may be null if the launcher did not
        // supply them.
        mDetailJourneyView.updateInforViewDetail(mTimeStart, mTimeEnd, distance);
    }

}
