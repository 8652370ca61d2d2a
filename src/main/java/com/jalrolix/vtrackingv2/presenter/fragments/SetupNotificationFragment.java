/*
 * Keeps a persisted list of notification schedules and an exact alarm for each, backed by
 * SharedPreferences and AlarmManager. resetData reloads mListItem from preferences, so every list
 * position used here indexes the stored list. New items arrive through a fragment result keyed
 * "key_setup" and edits through "key_setup_edit_item_pos". Each change is saved before setAlarm or
 * cancelAlarm runs. Each item's id is the request code of its PendingIntent to AlarmReceiver, so a
 * cancel builds the same receiver intent with that id to match the alarm that was scheduled.
 */
package com.jalrolix.vtrackingv2.presenter.fragments;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalrolix.vtrackingv2.AlarmReceiver;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.VTrackingApplication;
import com.jalrolix.vtrackingv2.common.AccountManager;
import com.jalrolix.vtrackingv2.model.ItemSetupNotification;
import com.jalrolix.vtrackingv2.model.vos.EventBus.GlobalBus;
import com.jalrolix.vtrackingv2.model.vos.UserInfo;
import com.jalrolix.vtrackingv2.utils.ContantItemDialog;
import com.jalrolix.vtrackingv2.utils.SharedPreferencesUtils;
import com.jalrolix.vtrackingv2.view.adapters.SetupNotificationAdapter;
import com.jalrolix.vtrackingv2.view.views.SetupNotificationView;

import java.util.ArrayList;
import java.util.Calendar;

public class SetupNotificationFragment extends BaseFragment implements SetupNotificationAdapter.OnItemClickListenner {
    /**
     * Extra keys that setAlarm puts on the AlarmReceiver intent, read back by whoever handles the
     * broadcast.
     */
    public static final String DATA = "data";
    public static final String LIST_DAY = "list_day";
    public static final String KEY_ID = "key_id";
    public static final String KEY_USERNAME = "key_username";
    private SetupNotificationView viewSetup;
    private SetupNotificationAdapter mAdapter;
    private AlarmManager alarmManager;
    private PendingIntent pendingIntent;
    private ArrayList<ItemSetupNotification> mListItem;
    private Calendar calendar;

    /**
     * Returns a fragment with an empty argument Bundle, so the arguments are never null even
     * though nothing is passed.
     */
    public static SetupNotificationFragment newInstance() {
        Bundle bundle = new Bundle();
        SetupNotificationFragment fragment = new SetupNotificationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Creates the notification channel before any alarm can fire from this screen, and registers
     * on the bus; onDestroy unregisters to match.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createNotificationChannel();
        GlobalBus.getBus().register(this);
    }

    /**
     * viewSetup must exist before initialization runs, because initialization sets its visibility
     * and adapter directly.
     */
    @Override
    public View getFragmentView() {
        viewSetup = new SetupNotificationView(getActivity());
        initialization();
        initializationAddItemSetUpNotification();
        return viewSetup;
    }

    /**
     * If application-level state says a child screen was open, reopen it so the user comes back to
     * the same place.
     */
    @Override
    public void onResume() {
        super.onResume();
        // check open screen child
        if (VTrackingApplication.getSaveInstanceState().getLoadScreen()) {
            checkOpenScreenChild();
        }
    }

    private void initializationAddItemSetUpNotification() {
        // A new item from the add screen is inserted at index 0 of the freshly reloaded list,
        // saved, and then scheduled with setAlarm(0). setAlarm reads the new item back from
        // mListItem.
        getParentFragmentManager().setFragmentResultListener("key_setup", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                // Lấy thông tin user hiện tại
                UserInfo mUserInfo = AccountManager.getCurrentUser(getContext());
                ItemSetupNotification mItemSetupNotification = (ItemSetupNotification) result.getParcelable("key_setup_item");
                // Reloading first keeps mListItem in step with storage, so the insert is not
                // applied on top of an old in-memory copy.
                resetData();
                mItemSetupNotification.setUserName(mUserInfo.getUsername());
                mListItem.add(0, mItemSetupNotification);
                // The list always holds at least the new item here, so this branch always shows
                // the views.
                if (!mListItem.isEmpty()) {
                    viewSetup.getRecyclerView().setVisibility(View.VISIBLE);
                    viewSetup.getNestedScrollView().setVisibility(View.VISIBLE);
                }
                viewSetup.getRecyclerView().setLayoutManager(new LinearLayoutManager(requireActivity()));
                mAdapter.upDateData(mListItem);
                mAdapter.notifyDataSetChanged();
                viewSetup.getRecyclerView().setAdapter(mAdapter);
                SharedPreferencesUtils.setValueSettingTime(getContext(), mListItem);
                setAlarm(0);
            }
        });

        // An edit replaces the item at its old position.
        getParentFragmentManager().setFragmentResultListener("key_setup_edit_item_pos", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                // Hủy item tại vị trí cũ
                int mPositionItem = result.getInt("key_position_item");
                // The old alarm is cancelled while mListItem still holds the old item, so its old
                // id is used for the cancel. The edited item is then stored and scheduled under
                // its own id.
                cancelAlarm(mPositionItem, false);
                // Đọc item đã chỉnh sửa và thay vào vị trí cũ
                ItemSetupNotification mItemSetupNotification = result.getParcelable("key_eddit_position_item");
                mListItem.set(mPositionItem, mItemSetupNotification);
                mAdapter.upDateData(mListItem);
                viewSetup.getRecyclerView().setAdapter(mAdapter);
                SharedPreferencesUtils.setValueSettingTime(getContext(), mListItem);
                setAlarm(mPositionItem);
            }
        });
    }

    /**
     * Seeds two default schedules at most once each; a stored flag records that the default was
     * added. Both are inserted at index 0, so the 11h default ends up before the 17h one. The list
     * is saved after each insert.
     */
    private void initialization() {
        mAdapter = new SetupNotificationAdapter(requireActivity());
        resetData();
        if (!SharedPreferencesUtils.getSettingDefault17h(requireActivity())) {
            SharedPreferencesUtils.setSettingDefault17h(requireActivity());
            mListItem.add(0, ContantItemDialog.getSettingDefault17h(requireActivity()));
            SharedPreferencesUtils.setValueSettingTime(getContext(), mListItem);
        }
        if (!SharedPreferencesUtils.getSettingDefault11h(requireActivity())) {
            SharedPreferencesUtils.setSettingDefault11h(requireActivity());
            mListItem.add(0, ContantItemDialog.getSettingDefault11h(requireActivity()));
            SharedPreferencesUtils.setValueSettingTime(getContext(), mListItem);
        }

        // An empty list hides both the recycler and its scroll container instead of showing an
        // empty area.
        if (!mListItem.isEmpty()) {
            viewSetup.getNestedScrollView().setVisibility(View.VISIBLE);
            viewSetup.getRecyclerView().setVisibility(View.VISIBLE);
            viewSetup.getRecyclerView().setLayoutManager(new LinearLayoutManager(requireActivity()));
            mAdapter.upDateData(mListItem);
            viewSetup.getRecyclerView().setAdapter(mAdapter);
        } else {
            viewSetup.getRecyclerView().setVisibility(View.GONE);
            viewSetup.getNestedScrollView().setVisibility(View.GONE);
        }

        mAdapter.setOnItemClickListenner(this);
    }

    /**
     * The cancel intent carries no extras. Intent matching for PendingIntent ignores extras, so
     * only the receiver class and the item id as request code must match the ones used in
     * setAlarm. When capNhapUI is true the item is also removed, the list is saved and reloaded,
     * and the adapter gets the new list.
     */
    private void cancelAlarm(int position, boolean capNhapUI) {
        ItemSetupNotification mItemSetupNotification = mListItem.get(position);
        Intent mIntent = new Intent(requireActivity(), AlarmReceiver.class);
        pendingIntent = PendingIntent.getBroadcast(
                requireActivity(),
                mItemSetupNotification.getId(),
                mIntent,
                PendingIntent.FLAG_IMMUTABLE
        );
        // The manager is fetched lazily because a cancel may run before any setAlarm has set the
        // field.
        if (alarmManager == null) {
            alarmManager = (AlarmManager) requireActivity().getSystemService(Context.ALARM_SERVICE);
        }
        alarmManager.cancel(pendingIntent);
        if (capNhapUI) {
            mListItem.remove(position);
            SharedPreferencesUtils.setValueSettingTime(getActivity(), mListItem);
            resetData();
            mAdapter.upDateData(mListItem);
        }

    }

    /**
     * Returns without doing anything on a null or empty list or a position past the end. For
     * example, with 3 items position 3 fails because 3 > 2.
     */
    private void setAlarm(int position) {
        if (mListItem == null || mListItem.size() == 0 || (position > (mListItem.size() - 1))) {
            return;
        }
        Log.d("ALARM", "setAlarm: " + position);
        ItemSetupNotification mItemSetupNotification = mListItem.get(position);
        calendar = Calendar.getInstance();
        // Hour and minute are stored as strings and parsed here, so a non-numeric value throws
        // NumberFormatException.
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(mItemSetupNotification.getTimeHour()));
        calendar.set(Calendar.MINUTE, Integer.parseInt(mItemSetupNotification.getTimeMin()));
        calendar.set(Calendar.SECOND, 00);
        alarmManager = (AlarmManager) requireActivity().getSystemService(Context.ALARM_SERVICE);
        String data = mItemSetupNotification.getListCarStatus();
        String listDay = mItemSetupNotification.getListDayNum();
        Intent intent = new Intent(getContext(), AlarmReceiver.class);
        intent.putExtra(DATA, data);
        intent.putExtra(LIST_DAY, listDay);
        intent.putExtra(KEY_ID, mItemSetupNotification.getId());
        intent.putExtra(KEY_USERNAME, mItemSetupNotification.getUserName());

        pendingIntent = PendingIntent.getBroadcast(
                requireActivity(),
                mItemSetupNotification.getId(),
                intent,
                PendingIntent.FLAG_IMMUTABLE
        );

        // Finds the next occurrence of the time. At 18:00, an item set for 17:00 gives a time
        // already past today, so it moves to 17:00 tomorrow; an item set for 19:00 fires today.
        // The alarm is one-shot, so only this next occurrence is scheduled here.
        if (calendar.before(Calendar.getInstance())) {
            calendar.add(Calendar.DATE, 1); //Nếu thời điểm đã qua trong hôm nay thì cộng thêm 1 ngày
        }
        // From API 23 the idle-allowing variant is used so the alarm can still fire in Doze; older
        // versions use plain setExact.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }
    }

    @Override
    public void configureDataIfNeed() {
        // Back clears the recorded level-1 child screen so onResume elsewhere does not reopen it,
        // then pops this fragment.
        viewSetup.getCustomToolbar().getmImageButtonBack().setOnClickListener(v -> {
            VTrackingApplication.getSaveInstanceState().setCurrentScreenChildLv1("");
            getParentFragmentManager().popBackStack();
        });
        viewSetup.getImageView().setOnClickListener(v -> {
            // Allows adding only while there are 19 items or fewer, so the list tops out at 20;
            // otherwise a toast is shown.
            if (mListItem.size() <= 19) {
                // The level-2 marker is recorded so checkOpenScreenChild can reopen the add screen
                // after a restore.
                VTrackingApplication.getSaveInstanceState().setCurrentScreenChildLv2("key_screen_add_view_config_notify");
                gotoProfileDetailPage(AddNewConfigNotificationFragment.newInstance("key_screen_add_view_config_notify", null, 0, null));
            } else {
                Toast.makeText(getContext(), requireActivity().getResources().getString(R.string.text_qua_so_lan), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reopens the add screen if it was the recorded child; otherwise clears the load flag so later
     * resumes skip this check.
     */
    public void checkOpenScreenChild() {
        String currentScreenChildLv2 = VTrackingApplication.getSaveInstanceState().getCurrentScreenChildLv2();
        if (!currentScreenChildLv2.isEmpty() && currentScreenChildLv2.equals("key_screen_add_view_config_notify")) {
            gotoProfileDetailPage(AddNewConfigNotificationFragment.newInstance("key_screen_add_view_config_notify", null, 0, null));
        } else {
            VTrackingApplication.getSaveInstanceState().setLoadScreen(false);
        }
    }

    public void gotoProfileDetailPage(Fragment fragment) {
        addFragment2(R.id.fragment_profile_setup_notification, fragment, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalBus.getBus().unregister(this);
    }

    /**
     * Notification channels exist only from API 26, so older versions skip this step.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("foxandroid", "foxandroidReminderChannel", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("Channel For Alarm Manager");
            NotificationManager manager = getContext().getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }
    }

    /**
     * Reloads first so pos matches the stored list. Turning the switch on reschedules that item;
     * turning it off only cancels its alarm and keeps the item.
     */
    @Override
    public void onClickSwitchOnSetting(boolean isCheck, int pos) {
        resetData();
        if (isCheck) {
            setAlarm(pos);
        } else {
            cancelAlarm(pos, false);
        }
    }

    private void resetData() {
        mListItem = SharedPreferencesUtils.getValueSettingTime(requireActivity());
    }

    @Override
    public void onClickItemGotoConfigNotification(int pos, ItemSetupNotification mItemSetupNotification) {
        gotoProfileDetailPage(AddNewConfigNotificationFragment.newInstance(
                "key_screen_edit_config_notify",
                requireActivity().getResources().getString(R.string.chinh_sua),
                pos,
                SharedPreferencesUtils.getValueSettingTime(requireActivity()).get(pos))
        );
    }

    //Hàm xóa alarm theo vị trí (vị trí đồng bộ với vị trí của ArrayList)
    @Override
    public void onRemoteItemClickListener(int pos) {
        // cancelAlarm with true removes and saves the item; the stored list is then read again to
        // decide whether the views stay visible.
        cancelAlarm(pos, true);
        if (SharedPreferencesUtils.getValueSettingTime(requireActivity()).isEmpty()) {
            // mListItem is refreshed here too, so later clicks see the emptied list.
            mListItem = SharedPreferencesUtils.getValueSettingTime(requireActivity());
            viewSetup.getRecyclerView().setVisibility(View.GONE);
            viewSetup.getNestedScrollView().setVisibility(View.GONE);
        } else {
            viewSetup.getNestedScrollView().setVisibility(View.VISIBLE);
            viewSetup.getRecyclerView().setVisibility(View.VISIBLE);
        }
    }
}
