/*
 * Shows the "all" tab of recorded video playback and runs its downloads. It builds one
 * VideoPlayBack row per VideoFile in the VideoPlayLive held by
 * SupervisorFragment.getDataVideoPlay(), orders the rows by end time with the latest first, and
 * binds them to the RecyclerView in AllView. Selection, auto-advance, download state and cancel
 * requests travel through LiveData on the activity-scoped VideoPlayViewModel; this fragment treats
 * tab value 0 as its own. A download asks the server to prepare an FTP upload, polls its progress
 * every five seconds, then fetches the finished file with PRDownloader, tracking each job as a
 * DownloadVideoManager in dataVideoPlay's list.
 */
package com.jalrolix.vtrackingv2.presenter.fragments.playvideo;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.model.networkservices.BaseRequest;
import com.jalrolix.vtrackingv2.model.vos.EventBus.Events;
import com.jalrolix.vtrackingv2.model.vos.EventBus.GlobalBus;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.CancelUploadFTP.CancelUploadFTPRequest;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.CancelUploadFTP.Param;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.DataVideoPlay;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.DownloadVideoManager;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.PrepareUploadRequest;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.ProgressDownloadVideo;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.ProgressUpload.LstSeq;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.ProgressUpload.ProgressUploadFTPRespone;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.ProgressUpload.ProgressUploadFTPResquest;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.ReVideoPlayViewModel;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.ResultFTPUploadRespone;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.SkipNextVideo;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.VideoFile;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.VideoPlayBack;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.VideoPlayLive;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.VideoPlayViewModel;
import com.jalrolix.vtrackingv2.presenter.fragments.BaseFragment;
import com.jalrolix.vtrackingv2.presenter.fragments.SupervisorFragment;
import com.jalrolix.vtrackingv2.utils.DateTimeUtil;
import com.jalrolix.vtrackingv2.utils.PlaybackUtil;
import com.jalrolix.vtrackingv2.view.adapters.VideoPlayAdapter;
import com.jalrolix.vtrackingv2.view.views.playvideo.AllView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllFragment extends BaseFragment implements VideoPlayAdapter.ItemClickListener {
    /**
     * Rows shown in the list. The adapter receives this same instance, cast to ArrayList at
     * hideRv, so it must stay an ArrayList. Clearing and refilling it in place changes what an
     * existing adapter shows without creating a new one.
     */
    private List<VideoPlayBack> videoPlayBacks = new ArrayList<>();
    private VideoPlayAdapter videoPlayAdapter;
    private AllView allView;
    private VideoPlayViewModel videoPlayViewModel;
    /**
     * Holds every upload-polling observer started by prepareUpload, so onDestroy can dispose all
     * of them at once.
     */
    private final CompositeDisposable uploadDisposables = new CompositeDisposable();
    private ReVideoPlayViewModel reVideoPlayViewModel;
    private DataVideoPlay dataVideoPlay;
    Handler mHandler;
    private List<DownloadVideoManager> observeDownloadVideoManagers = new ArrayList<>();
    private List<DownloadVideoManager> oldDownloadVideoManagers = new ArrayList<>();

    /**
     * The arguments bundle is empty, so nothing is read back from it.
     */
    public static AllFragment newInstance() {
        AllFragment fragment = new AllFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering on the Otto bus is what lets refreshData receive events. onDestroy
        // unregisters, and the two calls must stay paired across the same lifecycle callbacks.
        GlobalBus.getBus().register(this);
    }

    @Override
    public View getFragmentView() {
        // allView must be assigned here before onViewCreated runs, because hideRv and the
        // observers dereference it.
        allView = new AllView(getActivity());
        return allView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read from SupervisorFragment's static getter rather than from arguments. initDataRv
        // dereferences it, so it must be non-null by the time the view is created.
        dataVideoPlay = SupervisorFragment.getDataVideoPlay();
        // Both ViewModels are scoped to the activity, so sibling tabs in the same activity read
        // and write the same LiveData instances as this fragment.
        videoPlayViewModel = ViewModelProviders.of(getActivity())
                .get(VideoPlayViewModel.class);
        reVideoPlayViewModel = ViewModelProviders.of(getActivity()).get(ReVideoPlayViewModel.class);
        // Cleared first so that a recreated view does not append a second copy of every row.
        videoPlayBacks.clear();
        initDataRv();
        hideRv();
        // With at least one row, the first row becomes current. Its VideoPlayBack is published,
        // the tab is set to 0, a SkipNextVideo(0, 0) is sent and its URL is highlighted. observe()
        // is registered afterwards, and LiveData still delivers these latest values once the
        // observers become active.
        if (!videoPlayBacks.isEmpty()) {
            videoPlayViewModel.setVideoPlay(videoPlayBacks.get(0));
            videoPlayViewModel.setTabSelectLiveData(0);
            videoPlayViewModel.setSkipNextVideo(new SkipNextVideo(0, 0));
            videoPlayViewModel.setOnClickItemLiveData(videoPlayBacks.get(0).getUrlPayBack());
        }
        // Observers are tied to getViewLifecycleOwner, so they stop when the view is destroyed. A
        // later onViewCreated attaches fresh ones.
        observe();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Otto subscriber that repeats the rebuild-and-select steps of onViewCreated. Because it goes
     * through hideRv, it replaces the adapter whenever there are rows.
     */
    @Subscribe
    public void refreshData(Events.RefreshDataPlayVideo refreshDataPlayVideo) {
        dataVideoPlay = SupervisorFragment.getDataVideoPlay();

        videoPlayBacks.clear();
        initDataRv();
        hideRv();

        if (!videoPlayBacks.isEmpty()) {
            videoPlayViewModel.setVideoPlay(videoPlayBacks.get(0));
            videoPlayViewModel.setTabSelectLiveData(0);
            videoPlayViewModel.setSkipNextVideo(new SkipNextVideo(0, 0));
            videoPlayViewModel.setOnClickItemLiveData(videoPlayBacks.get(0).getUrlPayBack());
        }
    }


    /**
     * Rows are built only when getVideoAll() is non-null and its file list is non-empty.
     * getVideoInfos() and getFiles() are assumed to be non-null.
     */
    private void initDataRv() {
        if (dataVideoPlay.getVideoAll() != null && !dataVideoPlay.getVideoAll().getVideoInfos().getFiles().isEmpty()) {
            initData(dataVideoPlay.getVideoAll());
        }
    }

    /**
     * Produces one row per VideoFile, appended to videoPlayBacks, then reorders the whole list.
     */
    private void initData(VideoPlayLive videoPlayLive) {
        // Declared outside the loop. A file whose channel number is not 0 to 3 keeps the name set
        // for the previous file, or "" if it is the first file.
        String chnName = "";
        for (int i = 0; i < videoPlayLive.getVideoInfos().getFiles().size(); i++) {
            // Channel numbers 0, 1, 2 and 3 become CH1, CH2, CH3 and CH4. Those names later drive
            // the branches in setVideoDownLoading and onDownLoadVideoDuplicate.
            switch (((VideoFile) videoPlayLive.getVideoInfos().getFiles().get(i)).getChn()) {
                case 0:
                    chnName = "CH1";
                    break;
                case 1:
                    chnName = "CH2";
                    break;
                case 2:
                    chnName = "CH3";
                    break;
                case 3:
                    chnName = "CH4";
                    break;
            }
            // Begin and end seconds are turned into display strings here. The comparator below
            // parses the end string as HH:mm:ss, so the two formats must stay in step.
            String beg = DateTimeUtil.getTimeFromSeconds(((VideoFile) videoPlayLive.getVideoInfos().getFiles().get(i)).getBeg());
            String end = DateTimeUtil.getTimeFromSeconds(((VideoFile) videoPlayLive.getVideoInfos().getFiles().get(i)).getEnd());
            videoPlayBacks.add(new VideoPlayBack(videoPlayLive.getDevIdno(), chnName, videoPlayLive.getDate(),
                    beg, end, ((VideoFile) videoPlayLive.getVideoInfos().getFiles().get(i)).getPlaybackUrl(),
                    (VideoFile) videoPlayLive.getVideoInfos().getFiles().get(i)));
        }
        if (!videoPlayBacks.isEmpty()) {
            // Collections.sort is stable, so reversing first means rows with equal end times end
            // up in the reverse of the server's file order.
            Collections.reverse(videoPlayBacks);
            // Orders rows by end time, latest first. For example, ends of 10:00:00 and 12:30:00
            // compare with date1 earlier, which returns 1, so the 12:30:00 row comes first. A
            // ParseException is only printed.
            Collections.sort(videoPlayBacks, new Comparator<VideoPlayBack>() {
                public int compare(VideoPlayBack video1, VideoPlayBack video2) {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                    Date date1 = null;
                    Date date2 = null;
                    int result = -1;
                    try {
                        date1 = sdf.parse(video1.getEnd());
                        date2 = sdf.parse(video2.getEnd());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (date1.getTime() > date2.getTime()) {
                        result = -1;
                    } else if (date1.getTime() < date2.getTime()) {
                        result = 1;
                    } else {
                        result = 0;
                    }
                    return result;
                }
            });
        }
    }

    /**
     * When rows exist, shows the list, hides the empty text and creates a new adapter over
     * videoPlayBacks each time. Otherwise it hides the list and shows the no-data string.
     */
    private void hideRv() {
        if (!videoPlayBacks.isEmpty()) {
            allView.getmRvAll().setVisibility(View.VISIBLE);
            allView.getmTxtView().setVisibility(View.GONE);
            videoPlayAdapter = new VideoPlayAdapter(getContext(), (ArrayList<VideoPlayBack>) videoPlayBacks, this);
            allView.getmRvAll().setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            // addItemDecoration stacks decorations, so repeated hideRv calls would draw extra
            // dividers without this count check.
            if (allView.getmRvAll().getItemDecorationCount() == 0) {
                allView.getmRvAll().addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
            }
            allView.getmRvAll().setHasFixedSize(true);
            allView.getmRvAll().setAdapter(videoPlayAdapter);
        } else {
            allView.getmRvAll().setVisibility(View.GONE);
            allView.getmTxtView().setVisibility(View.VISIBLE);
            allView.getmTxtView().setText(getText(R.string.no_data));
        }
    }

    private void observe() {
        // Any tab other than 0 clears this list's highlighted row, using -1 as the no-selection
        // position.
        videoPlayViewModel.getTabSelectLiveData().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer tab) {
                if (videoPlayAdapter != null && tab != 0) {
                    videoPlayAdapter.setItemSelect(-1);
                    videoPlayAdapter.notifyDataSetChanged();
                }
            }
        });
        // Handles auto-advance for tab 0 only. Both branches read videoPlayBacks.get and
        // videoPlayAdapter, so they need at least one row and an adapter.
        videoPlayViewModel.getSkipNextVideo().observe(getViewLifecycleOwner(), new Observer<SkipNextVideo>() {
            @Override
            public void onChanged(SkipNextVideo skipNextVideo) {
                if (skipNextVideo.getTab() == 0) {
                    if (skipNextVideo.getUrl() == null) {
                        // With no URL, the given position is used and falls back to 0 when out of
                        // range. For example, position 5 with 3 rows selects row 0.
                        int position = skipNextVideo.getPosition() < videoPlayBacks.size() ? skipNextVideo.getPosition() : 0;
                        videoPlayViewModel.setVideoPlay(videoPlayBacks.get(position));
                        allView.getmRvAll().scrollToPosition(position);
                        videoPlayAdapter.setItemSelect(position);
                        videoPlayViewModel.setOnClickItemLiveData(videoPlayBacks.get(position).getUrlPayBack());
                    } else {
                        // With a URL, the row after the matching one is chosen, wrapping to the
                        // top. For example, a match at index 2 of 3 rows gives 3, which is not
                        // below the size, so row 0 plays.
                        int position = PlaybackUtil.indexPlaybackVideo(videoPlayBacks, skipNextVideo.getUrl()) + 1;
                        if (position < videoPlayBacks.size()) {
                            videoPlayViewModel.setVideoPlay(videoPlayBacks.get(position));
                            allView.getmRvAll().scrollToPosition(position);
                            videoPlayAdapter.setItemSelect(position);
                            videoPlayViewModel.setOnClickItemLiveData(videoPlayBacks.get(position).getUrlPayBack());
                        } else {
                            videoPlayViewModel.setVideoPlay(videoPlayBacks.get(0));
                            allView.getmRvAll().scrollToPosition(0);
                            videoPlayAdapter.setItemSelect(0);
                            videoPlayViewModel.setOnClickItemLiveData(videoPlayBacks.get(0).getUrlPayBack());
                        }
                    }
                    videoPlayAdapter.notifyDataSetChanged();
                }
            }
        });
        // Marks the first row whose playback URL matches as "downloading" and redraws only that
        // row. Managers whose getTab() is 0 or -1 are ignored.
        videoPlayViewModel.getVideoDownLoadingLiveData().observe(getViewLifecycleOwner(), new Observer<DownloadVideoManager>() {
            @Override
            public void onChanged(DownloadVideoManager downloadVideoManager) {
                if (downloadVideoManager.getTab() == 0 || downloadVideoManager.getTab() == -1) {
                    return;
                }
                for (int i = 0; i < videoPlayBacks.size(); i++) {
                    if (videoPlayBacks.get(i).getUrlPayBack().equals(downloadVideoManager.getUrlPlayBack())) {
                        videoPlayBacks.get(i).setStatusDowload("downloading");
                        videoPlayAdapter.notifyItemChanged(i);
                        return;
                    }
                }
            }
        });
        // Uses the same filter and URL match as above. getDownloadDone() chooses between the
        // "success_download" and "error_download" status strings.
        videoPlayViewModel.getVideoDownDoneLiveData().observe(getViewLifecycleOwner(), new Observer<DownloadVideoManager>() {
            @Override
            public void onChanged(DownloadVideoManager downloadVideoManager) {
                if (downloadVideoManager.getTab() == 0 || downloadVideoManager.getTab() == -1) {
                    return;
                }
                if (downloadVideoManager.getDownloadDone()) {
                    for (int i = 0; i < videoPlayBacks.size(); i++) {
                        if (videoPlayBacks.get(i).getUrlPayBack().equals(downloadVideoManager.getUrlPlayBack())) {
                            videoPlayBacks.get(i).setStatusDowload("success_download");
                            videoPlayAdapter.notifyItemChanged(i);
                            return;
                        }
                    }
                } else {
                    for (int i = 0; i < videoPlayBacks.size(); i++) {
                        if (videoPlayBacks.get(i).getUrlPayBack().equals(downloadVideoManager.getUrlPlayBack())) {
                            videoPlayBacks.get(i).setStatusDowload("error_download");
                            videoPlayAdapter.notifyItemChanged(i);
                            return;
                        }
                    }
                }
            }
        });
        // Passes the URL to the adapter so it can highlight the matching row. The null check
        // covers the case where hideRv never created an adapter because there were no rows.
        videoPlayViewModel.getOnClickItemLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String url) {
                if (videoPlayAdapter != null) {
                    videoPlayAdapter.setUrlPlay(url);
                    videoPlayAdapter.notifyDataSetChanged();
                }
            }
        });
        // A null download URL does nothing. An empty URL is treated as a server upload still in
        // progress: the upload is cancelled by sequence and its polling observer is disposed. A
        // non-empty URL means a PRDownloader job exists, so that job is cancelled by its stored
        // id. Either way, setErrorDownload then runs with true.
        videoPlayViewModel.getCancelDownloadLiveData().observe(getViewLifecycleOwner(), new Observer<DownloadVideoManager>() {
            @Override
            public void onChanged(DownloadVideoManager downloadVideoManager) {
                if (downloadVideoManager.getUrlDownload() != null) {
                    if (downloadVideoManager.getUrlDownload().isEmpty()) {
                        cancelUpload(downloadVideoManager);
                        if (downloadVideoManager.getDisposableUpload() != null && !downloadVideoManager.getDisposableUpload().isDisposed())
                            downloadVideoManager.getDisposableUpload().dispose();
                    } else {
                        int indexStored = PlaybackUtil.indexVideoDownload(dataVideoPlay, downloadVideoManager);
                        if (indexStored != -1) {
                            // Only logs. The lookup result does not affect the cancel that
                            // follows.
                            Log.d("onCancel", "Cancel " + downloadVideoManager.getDownloadId() + " index " + indexStored);
                        }
                        PRDownloader.cancel(downloadVideoManager.getDownloadId());
                    }
                    PlaybackUtil.setErrorDownload(getContext(), videoPlayBacks, videoPlayAdapter, videoPlayViewModel, dataVideoPlay, downloadVideoManager, true);
                }
            }
        });
        // A true value reloads the rows in place. An existing adapter is reused, since it holds
        // the same list, and only the visibility is toggled. hideRv runs only when no adapter
        // exists yet.
        reVideoPlayViewModel.getReVideoPlayLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bol) {
                if (bol) {
                    videoPlayBacks.clear();
                    initDataRv();
                    if (videoPlayAdapter != null) {
                        if (videoPlayBacks.size() > 0) {
                            allView.getmRvAll().setVisibility(View.VISIBLE);
                            allView.getmTxtView().setVisibility(View.GONE);
                            videoPlayAdapter.setItemSelect(-1);
                            videoPlayAdapter.notifyDataSetChanged();
                        } else {
                            allView.getmRvAll().setVisibility(View.GONE);
                            allView.getmTxtView().setVisibility(View.VISIBLE);
                            allView.getmTxtView().setText(getText(R.string.no_data));
                        }
                    } else {
                        hideRv();
                    }

                    // Reselects the first row in the same way as onViewCreated, then calls the
                    // adapter's setVideoDownLoading.
                    if (!videoPlayBacks.isEmpty()) {
                        videoPlayViewModel.setVideoPlay(videoPlayBacks.get(0));
                        videoPlayViewModel.setTabSelectLiveData(0);
                        videoPlayViewModel.setSkipNextVideo(new SkipNextVideo(0, 0));
                        videoPlayViewModel.setOnClickItemLiveData(videoPlayBacks.get(0).getUrlPayBack());
                        videoPlayAdapter.setVideoDownLoading();
                    }
                }
            }
        });
    }

    /**
     * Posts a JSON cancel request built from the device id and the upload sequence stored by
     * prepareUpload. Both callbacks are empty, so the outcome is neither checked nor reported.
     */
    private void cancelUpload(DownloadVideoManager downloadVideoManager) {
        Param param = new Param(downloadVideoManager.getDevIdno(), downloadVideoManager.getSeqUpload());
        CancelUploadFTPRequest deleteUploadFTPRequest = new CancelUploadFTPRequest(param);
        Gson gson = new Gson();
        String json = gson.toJson(deleteUploadFTPRequest);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        BaseRequest.getReplayVideo().getDeleteUploadFTP(body).enqueue(new Callback<ResultFTPUploadRespone>() {
            @Override
            public void onResponse(Call<ResultFTPUploadRespone> call, Response<ResultFTPUploadRespone> response) {

            }

            @Override
            public void onFailure(Call<ResultFTPUploadRespone> call, Throwable t) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear() disposes every polling observer still running, so no further progress calls
        // start after destruction.
        uploadDisposables.clear();
        GlobalBus.getBus().unregister(this);
    }

    @Override
    public void configureDataIfNeed() {

    }

    /**
     * Performs the same four updates as the initial selection, with the tapped position carried in
     * SkipNextVideo.
     */
    @Override
    public void onClickItem(int position) {
        videoPlayViewModel.setVideoPlay(videoPlayBacks.get(position));
        videoPlayViewModel.setTabSelectLiveData(0);
        videoPlayViewModel.setSkipNextVideo(new SkipNextVideo(0, position));
        videoPlayViewModel.setOnClickItemLiveData(videoPlayBacks.get(position).getUrlPayBack());
    }

    @Override
    public void onDownLoadVideo(int position, ImageView imageView) {
        // Plays the fly-to-download animation on the tapped icon, then starts a new download job
        // for that row.
        PlaybackUtil.flyToDownload(getActivity(), imageView);
        // A placeholder built from -1 values and an empty string is published to the done LiveData
        // before the new job is registered.
        videoPlayViewModel.setVideoDownDoneLiveData(new DownloadVideoManager(-1, "-1", -1, ""), true);
        setVideoDownLoading(videoPlayBacks.get(position), position);
    }

    /**
     * Only the CH3 branch registers the manager in dataVideoPlay and calls prepareUpload. CH1,
     * CH2, CH4 and any other name only publish the downloading state.
     */
    @Override
    public void onDownLoadVideoDuplicate(int position) {
        DownloadVideoManager downloadVideoManager;
        videoPlayViewModel.setVideoDownDoneLiveData(new DownloadVideoManager(-1, "-1", -1, ""), true);
        // The first constructor argument is 1 to 4 for CH1 to CH4 and 0 for any other name.
        switch (videoPlayBacks.get(position).getChnName()) {
            case "CH1":
                downloadVideoManager = new DownloadVideoManager(1, videoPlayBacks.get(position).getChnName(), position, videoPlayBacks.get(position));
                videoPlayViewModel.setVideoDownLoadingLiveData(downloadVideoManager);
                break;
            case "CH2":
                downloadVideoManager = new DownloadVideoManager(2, videoPlayBacks.get(position).getChnName(), position, videoPlayBacks.get(position));
                videoPlayViewModel.setVideoDownLoadingLiveData(downloadVideoManager);
                break;
            case "CH3":
                downloadVideoManager = new DownloadVideoManager(3, videoPlayBacks.get(position).getChnName(), position, videoPlayBacks.get(position));
                dataVideoPlay.getDownloadVideoManagers().add(downloadVideoManager);
                videoPlayViewModel.setVideoDownLoadingLiveData(downloadVideoManager);
                prepareUpload(videoPlayBacks.get(position), downloadVideoManager);
                break;
            case "CH4":
                downloadVideoManager = new DownloadVideoManager(4, videoPlayBacks.get(position).getChnName(), position, videoPlayBacks.get(position));
                videoPlayViewModel.setVideoDownLoadingLiveData(downloadVideoManager);
                break;
            default:
                downloadVideoManager = new DownloadVideoManager(0, videoPlayBacks.get(position).getChnName(), position, videoPlayBacks.get(position));
                videoPlayViewModel.setVideoDownLoadingLiveData(downloadVideoManager);
        }
    }

    /**
     * Every branch does the same three steps and differs only in the first constructor argument (1
     * to 4, or 0 by default): register the manager, publish the downloading state, and start
     * prepareUpload.
     */
    private void setVideoDownLoading(VideoPlayBack videoPlayBack, int pos) {
        DownloadVideoManager downloadVideoManager;
        switch (videoPlayBack.getChnName()) {
            case "CH1":
                downloadVideoManager = new DownloadVideoManager(1, videoPlayBack.getChnName(), pos, videoPlayBack);
                // Registration must come before prepareUpload. Later steps find the job through
                // indexVideoDownload on this list, and with no entry (-1) the finished upload
                // never reaches onDownload.
                dataVideoPlay.getDownloadVideoManagers().add(downloadVideoManager);
                videoPlayViewModel.setVideoDownLoadingLiveData(downloadVideoManager);
                prepareUpload(videoPlayBacks.get(pos), downloadVideoManager);
                break;
            case "CH2":
                downloadVideoManager = new DownloadVideoManager(2, videoPlayBack.getChnName(), pos, videoPlayBack);
                dataVideoPlay.getDownloadVideoManagers().add(downloadVideoManager);
                videoPlayViewModel.setVideoDownLoadingLiveData(downloadVideoManager);
                prepareUpload(videoPlayBacks.get(pos), downloadVideoManager);
                break;
            case "CH3":
                downloadVideoManager = new DownloadVideoManager(3, videoPlayBack.getChnName(), pos, videoPlayBack);
                dataVideoPlay.getDownloadVideoManagers().add(downloadVideoManager);
                videoPlayViewModel.setVideoDownLoadingLiveData(downloadVideoManager);
                prepareUpload(videoPlayBacks.get(pos), downloadVideoManager);
                break;
            case "CH4":
                downloadVideoManager = new DownloadVideoManager(4, videoPlayBack.getChnName(), pos, videoPlayBack);
                dataVideoPlay.getDownloadVideoManagers().add(downloadVideoManager);
                videoPlayViewModel.setVideoDownLoadingLiveData(downloadVideoManager);
                prepareUpload(videoPlayBacks.get(pos), downloadVideoManager);
                break;
            default:
                downloadVideoManager = new DownloadVideoManager(0, videoPlayBack.getChnName(), pos, videoPlayBack);
                dataVideoPlay.getDownloadVideoManagers().add(downloadVideoManager);
                videoPlayViewModel.setVideoDownLoadingLiveData(downloadVideoManager);
                prepareUpload(videoPlayBacks.get(pos), downloadVideoManager);
        }
    }

    /**
     * Starts the server-side upload of one recording, then sets up five-second polling that hands
     * the resulting URL to onDownload. Failures go through setErrorDownload with false.
     */
    private void prepareUpload(VideoPlayBack videoPlayBack, DownloadVideoManager downloadVideoManager) {
        VideoFile videoFile = videoPlayBack.getVideoFile();
        String date = videoPlayBack.getDate();
        // The row date is expected as day-month-year separated by '-'. It is reordered to
        // year-month-day for the progress query, for example dd-MM-yyyy becomes yyyy-MM-dd. A date
        // with fewer than three parts throws ArrayIndexOutOfBoundsException.
        String day = date.split("-")[0];
        String month = date.split("-")[1];
        String year = date.split("-")[2];
        String dateResquest = year + "-" + month + "-" + day;

        final PrepareUploadRequest prepareUploadRequest;
        // The begin and end fields reuse the file's year, month and day, with beg and end seconds
        // as the times. The remaining literals are passed through unchanged.
        prepareUploadRequest = new PrepareUploadRequest(videoPlayBack.getDevIdno(), "3",
                String.valueOf(videoFile.getChn()), String.valueOf(videoFile.getYear()),
                String.valueOf(videoFile.getMon()), String.valueOf(videoFile.getDay()),
                String.valueOf(videoFile.getBeg()), String.valueOf(videoFile.getYear()),
                String.valueOf(videoFile.getMon()), String.valueOf(videoFile.getDay()),
                String.valueOf(videoFile.getEnd()), String.valueOf(videoFile.getArm1()),
                String.valueOf(videoFile.getArm2()), String.valueOf(videoFile.getRes()), 0,
                String.valueOf(videoFile.getStore()), 7);
        Gson gson = new Gson();
        String json = gson.toJson(prepareUploadRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        // Runs asynchronously. With Retrofit on Android, the callbacks arrive on the main thread,
        // which is why they can update the adapter directly.
        BaseRequest.getReplayVideo().getUploadFTP(body).enqueue(new Callback<ResultFTPUploadRespone>() {
            @Override
            public void onResponse(Call<ResultFTPUploadRespone> call, Response<ResultFTPUploadRespone> response) {
                // A sequence number is required to poll progress. A missing body, data or sequence
                // marks the job as failed instead.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getSequence() != null) {
                    int sequence = response.body().getData().getSequence();
                    List<LstSeq> lstSeqs = new ArrayList<>();
                    lstSeqs.add(new LstSeq(String.valueOf(sequence), dateResquest));

                    ProgressUploadFTPResquest progressUploadFTPResquest;
                    progressUploadFTPResquest = new ProgressUploadFTPResquest(
                            new com.jalrolix.vtrackingv2.model.vos.VideoPlayback.ProgressUpload.Param(videoPlayBack.getDevIdno(),
                            lstSeqs));

                    Gson gson = new Gson();
                    String bodyProgress = gson.toJson(progressUploadFTPResquest);
                    // The progress request body is built once and reused on every poll.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), bodyProgress);
                    // Polls the upload progress until the file is ready on the FTP server
                    DisposableObserver<Long> progressObserver = new DisposableObserver<Long>() {
                        @Override
                        public void onNext(Long aLong) {
                            // Each interval tick enqueues one new progress request for the same
                            // sequence.
                            BaseRequest.getReplayVideo().getProgressFTP(requestBody).enqueue(
                                    new Callback<ProgressUploadFTPRespone>() {
                                        @Override
                                        public void onResponse(Call<ProgressUploadFTPRespone> call, Response<ProgressUploadFTPRespone> response) {
                                            // Drops responses that arrive after this observer was
                                            // disposed by an earlier poll, a cancel or onDestroy.
                                            if (isDisposed()) {
                                                return;
                                            }
                                            if (response.body() != null && response.body().getData() != null && response.body().getData().getfTPUploadFile() != null
                                                    && response.body().getData().getfTPUploadFile().getInfos() != null && !response.body().getData().getfTPUploadFile().getInfos().isEmpty()) {
                                                // Only the first info entry is read. A response with
                                                // no infos leaves polling running.
                                                int status = ((ProgressUploadFTPRespone.Data.FTPUploadFile.Info) response.body().getData().getfTPUploadFile().getInfos().get(0)).getTaskStatus();
                                                int uploadProgress = ((ProgressUploadFTPRespone.Data.FTPUploadFile.Info) response.body().getData().getfTPUploadFile().getInfos().get(0)).getUploadProgress();
                                                Log.d("uploadProgress", "status = " + status + " uploadProgress = " + uploadProgress);
                                                // Status 4 with progress 100 stops polling and
                                                // stores the download URL. The file download starts
                                                // only if the manager is still in dataVideoPlay's
                                                // list. Status 3 stops polling and marks an error.
                                                // Any other value keeps polling.
                                                if (status == 4 && uploadProgress == 100) {
                                                    dispose();
                                                    String url = ((ProgressUploadFTPRespone.Data.FTPUploadFile.Info) response.body().getData().getfTPUploadFile().getInfos().get(0)).getDownloadUrl();
                                                    downloadVideoManager.setUrlDownload(url);
                                                    int indexStored = PlaybackUtil.indexVideoDownload(dataVideoPlay, downloadVideoManager);
                                                    if (indexStored != -1) {
                                                        dataVideoPlay.getDownloadVideoManagers().set(indexStored, downloadVideoManager);
                                                        onDownload(downloadVideoManager);
                                                    }
                                                } else if (status == 3) {
                                                    dispose();
                                                    PlaybackUtil.setErrorDownload(getContext(), videoPlayBacks, videoPlayAdapter, videoPlayViewModel, dataVideoPlay, downloadVideoManager, false);
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<ProgressUploadFTPRespone> call, Throwable t) {
                                            // A single failed progress call ends polling and marks
                                            // the job as failed; it is not retried.
                                            dispose();
                                            PlaybackUtil.setErrorDownload(getContext(), videoPlayBacks, videoPlayAdapter, videoPlayViewModel, dataVideoPlay, downloadVideoManager, false);
                                        }
                                    }
                            );
                        }

                        // Both callbacks are empty. interval does not complete, so polling ends
                        // only through dispose.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    };
                    // The sequence and observer are stored on the manager and written back to the
                    // list before polling starts. The cancel observer needs them to cancel the
                    // upload and stop polling.
                    downloadVideoManager.setSeqUpload(String.valueOf(sequence));
                    downloadVideoManager.setDisposableUpload(progressObserver);
                    int indexStored = PlaybackUtil.indexVideoDownload(dataVideoPlay, downloadVideoManager);
                    if (indexStored != -1) {
                        dataVideoPlay.getDownloadVideoManagers().set(indexStored, downloadVideoManager);
                    }
                    // The first tick comes after five seconds, then one every five seconds. Ticks
                    // are observed on the main thread, so the callbacks run where the views live.
                    Observable.interval(5L, 5L, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(progressObserver);
                    // Tracked in the composite as well, so onDestroy can stop it even if no cancel
                    // ever arrives.
                    uploadDisposables.add(progressObserver);
                } else {
                    PlaybackUtil.setErrorDownload(getContext(), videoPlayBacks, videoPlayAdapter, videoPlayViewModel, dataVideoPlay, downloadVideoManager, false);
                }
            }

            @Override
            public void onFailure(Call<ResultFTPUploadRespone> call, Throwable t) {
                // Network failure of the prepare call marks the job as failed; no polling is set
                // up.
                PlaybackUtil.setErrorDownload(getContext(), videoPlayBacks, videoPlayAdapter, videoPlayViewModel, dataVideoPlay, downloadVideoManager, false);
            }
        });

    }

    /**
     * Saves the file in the external Downloads directory. A file name like videoXCH2 plus the
     * current milliseconds plus .mp4, for device X on CH2, keeps repeat downloads of the same row
     * from colliding.
     */
    private void onDownload(DownloadVideoManager downloadVideoManager) {
        String dirPath;
        String url = downloadVideoManager.getUrlDownload();
        String devIdno = downloadVideoManager.getDevIdno();
        String chnName = downloadVideoManager.getChnName();
        File directory_path = new File(Environment.getExternalStorageDirectory().getPath()
                + "/" + Environment.DIRECTORY_DOWNLOADS);
        // mkdirs' result is not checked, so a failure surfaces only through the downloader's
        // onError.
        if (!directory_path.exists()) {
            directory_path.mkdirs();
        }
        dirPath = directory_path.toString();
        String fileName = "video" + devIdno + chnName + System.currentTimeMillis() + ".mp4";
        File dir = new File(dirPath);
        File f = new File(dirPath + "/" + fileName);

        // PRDownloader returns the id at once. It is stored on the manager after start so the
        // cancel observer can call PRDownloader.cancel with it.
        int downloadId = PRDownloader.download(url, dir.getAbsolutePath(), fileName)
                .build()
                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {

                    }
                })
                .setOnPauseListener(new OnPauseListener() {
                    @Override
                    public void onPause() {

                    }
                })
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        Log.d("CANCEL", "CANCELAll");
                    }
                })
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {
                        // Multiplies before dividing in long arithmetic and relies on totalBytes
                        // being positive. For example, 2,500,000 of 10,000,000 bytes gives 25.
                        int progressPercent = (int) (progress.currentBytes * 100 / progress.totalBytes);
                        Log.d("progressPercent", "" + progressPercent);
                        // Updates the percent on the first registered manager with the same
                        // playback URL, then publishes it for that URL.
                        for (int i = 0; i < dataVideoPlay.getDownloadVideoManagers().size(); i++) {
                            if (((DownloadVideoManager) dataVideoPlay.getDownloadVideoManagers().get(i)).getUrlPlayBack().equals(downloadVideoManager.getUrlPlayBack())) {
                                ((DownloadVideoManager) dataVideoPlay.getDownloadVideoManagers().get(i)).setPercent(progressPercent);
                                videoPlayViewModel.setPercentDownloadLiveData(new ProgressDownloadVideo(downloadVideoManager.getUrlPlayBack(), progressPercent));
                                break;
                            }
                        }
                    }
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Log.d("DOWNLOAD", "Done");
                        // Publishes 100 explicitly, since the last progress callback may report
                        // less.
                        videoPlayViewModel.setPercentDownloadLiveData(
                                new ProgressDownloadVideo(downloadVideoManager.getUrlPlayBack(), 100));
                        // The fragment may be detached when the download ends, so the toast is
                        // shown only while a context exists.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), getContext().getString(R.string.download_success), Toast.LENGTH_SHORT).show();
                        }
                        // Finds the row for this job. If the list was rebuilt without it, the row
                        // status and the done LiveData are left untouched.
                        int indexVideoDownDone = PlaybackUtil.indexVideoDownload(videoPlayBacks, downloadVideoManager);
                        if (indexVideoDownDone != -1) {
                            videoPlayBacks.get(indexVideoDownDone).setStatusDowload("success_download");
                            videoPlayAdapter.notifyItemChanged(indexVideoDownDone);
                            videoPlayViewModel.setVideoDownDoneLiveData(downloadVideoManager, true);
                        }
                        // Removes the finished job from the active list whether or not its row was
                        // found.
                        dataVideoPlay.getDownloadVideoManagers().remove(downloadVideoManager);
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        Log.d("DOWNLOAD", error.toString());
                        // Download errors share the same failure path as upload errors, with the
                        // cancel flag set to false.
                        PlaybackUtil.setErrorDownload(getContext(), videoPlayBacks, videoPlayAdapter, videoPlayViewModel, dataVideoPlay, downloadVideoManager, false);
                    }
                });
        // Writes the manager, now carrying its download id, back into its slot when it is still
        // registered.
        int indexStored = PlaybackUtil.indexVideoDownload(dataVideoPlay, downloadVideoManager);
        downloadVideoManager.setDownloadId(downloadId);
        if (indexStored != -1) {
            dataVideoPlay.getDownloadVideoManagers().set(indexStored, downloadVideoManager);
        }
    }
}
