/*
 * Lists one device's recorded clips for a single channel and drives row selection, play-next and a
 * staged download for them. Rows come from the shared DataVideoPlay held by SupervisorFragment;
 * initData filters and reverses them, and hideRv binds them to the RecyclerView or shows a no-data
 * text. Events travel through activity-scoped view models, where tab 4 or the channel name "CH4"
 * marks those meant for this list. A download first asks the server to stage the file over FTP,
 * polls that task every five seconds, then fetches the result with PRDownloader. The Otto bus
 * registration made in onCreate is undone in onDestroy.
 */
package com.jalrolix.vtrackingv2.presenter.fragments.playvideo;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.jalrolix.vtrackingv2.view.views.playvideo.CH4View;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the adapter's item listener, so row taps and download buttons call back into
 * onClickItem, onDownLoadVideo and onDownLoadVideoDuplicate with the row position in
 * videoPlayBacks.
 */
public class CH4Fragment extends BaseFragment implements VideoPlayAdapter.ItemClickListener {
    private CH4View ch4View;
    private VideoPlayViewModel videoPlayViewModel;
    private ReVideoPlayViewModel reVideoPlayViewModel;
    private VideoPlayAdapter videoPlayAdapter;
    /**
     * Rows shown for this channel, in reverse of the server order. The adapter is built over this
     * same list instance (cast to ArrayList), so clearing and refilling it changes what the
     * adapter shows once it is notified.
     */
    private List<VideoPlayBack> videoPlayBacks = new ArrayList<>();
    /**
     * Shared snapshot taken from SupervisorFragment; besides the video files it holds the list of
     * DownloadVideoManager entries in progress, which this fragment adds to, replaces and removes
     * from in place.
     */
    private DataVideoPlay dataVideoPlay;
    /**
     * Collects the polling subscriptions started by prepareUpload so onDestroy can stop all of
     * them at once.
     */
    private final CompositeDisposable uploadDisposables = new CompositeDisposable();

    /**
     * The arguments bundle stays empty; the fragment reads its data from SupervisorFragment rather
     * than from arguments.
     */
    public static CH4Fragment newInstance() {
        Bundle args = new Bundle();
        CH4Fragment fragment = new CH4Fragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime, so refreshData can be called by the bus
        // whenever a refresh event is posted until onDestroy unregisters it.
        GlobalBus.getBus().register(this);
    }


    @Override
    public void configureDataIfNeed() {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Bus handler that rereads the shared data and rebuilds the rows from scratch. When the
     * rebuilt list is non-empty hideRv creates a fresh adapter, so a selection set on the previous
     * adapter is not carried over.
     */
    @Subscribe
    public void refreshData(Events.RefreshDataPlayVideo events) {
        dataVideoPlay = SupervisorFragment.getDataVideoPlay();
        videoPlayBacks.clear();
        // Only getVideoAll is checked for null; an empty file list leaves videoPlayBacks empty, so
        // hideRv falls through to the no-data text.
        if (dataVideoPlay.getVideoAll() != null && !dataVideoPlay.getVideoAll().getVideoInfos().getFiles().isEmpty()) {
            initData(dataVideoPlay.getVideoAll());
        }
        hideRv();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both view models are scoped to the activity, so sibling fragments and the player share
        // the same LiveData; this is why every observer below filters by tab 4 or by "CH4".
        videoPlayViewModel = ViewModelProviders.of(getActivity()).get(VideoPlayViewModel.class);
        reVideoPlayViewModel = ViewModelProviders.of(getActivity()).get(ReVideoPlayViewModel.class);
        dataVideoPlay = SupervisorFragment.getDataVideoPlay();
        videoPlayBacks.clear();
        if (dataVideoPlay.getVideoAll() != null && !dataVideoPlay.getVideoAll().getVideoInfos().getFiles().isEmpty()) {
            initData(dataVideoPlay.getVideoAll());
        }
        hideRv();
        // Observers are attached after the rows and adapter are set up and use the view lifecycle
        // owner, so they stop with the view. LiveData replays its latest value to a new observer,
        // so a handler may run at once with state posted before this view existed.
        observe();


    }

    /**
     * Keeps only files whose getChn() equals 3, labels them "CH4", and turns their begin and end
     * seconds into time strings through DateTimeUtil. It appends without clearing, so every caller
     * clears videoPlayBacks first. Example: files for channels 0, 3, 1, 3 in that order add two
     * rows, and after the reversal the later channel-3 file is row 0.
     */
    private void initData(VideoPlayLive videoPlayLive) {
        for (int i = 0; i < videoPlayLive.getVideoInfos().getFiles().size(); i++) {
            if (videoPlayLive.getVideoInfos().getFiles().get(i).getChn() == 3) {
                String time1 = DateTimeUtil.getTimeFromSeconds(videoPlayLive.getVideoInfos().getFiles().get(i).getBeg());
                String time2 = DateTimeUtil.getTimeFromSeconds(videoPlayLive.getVideoInfos().getFiles().get(i).getEnd());
                videoPlayBacks.add(new VideoPlayBack(videoPlayLive.getDevIdno(), "CH4", videoPlayLive.getDate(), time1, time2, videoPlayLive.getVideoInfos().getFiles().get(i).getPlaybackUrl(), videoPlayLive.getVideoInfos().getFiles().get(i)));
            }
        }
        // Reversal happens after filtering, so the positions used by onClickItem, SkipNextVideo
        // and the adapter all refer to this reversed order.
        Collections.reverse(videoPlayBacks);
    }

    /**
     * Switches between the list and the no-data text; for a non-empty list it also creates a new
     * adapter and layout manager each time it runs.
     */
    private void hideRv() {
        if (!videoPlayBacks.isEmpty()) {
            ch4View.getmRvCh4().setVisibility(View.VISIBLE);
            ch4View.getmTxtView().setVisibility(View.GONE);
            videoPlayAdapter = new VideoPlayAdapter(getContext(), (ArrayList<VideoPlayBack>) videoPlayBacks, this);
            ch4View.getmRvCh4().setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            ch4View.getmRvCh4().setHasFixedSize(true);
            // Keeps repeated calls from refreshData or a re-fetch from stacking a second divider
            // decoration on the same RecyclerView.
            if (ch4View.getmRvCh4().getItemDecorationCount() == 0) {
                ch4View.getmRvCh4().addItemDecoration(new DividerItemDecoration(getContext(), RecyclerView.VERTICAL));
            }
            ch4View.getmRvCh4().setAdapter(videoPlayAdapter);
        } else {
            ch4View.getmRvCh4().setVisibility(View.GONE);
            ch4View.getmTxtView().setVisibility(View.VISIBLE);
            ch4View.getmTxtView().setText(getText(R.string.no_data));
        }
    }

    private void observe() {
        // Clears the highlighted row when another tab is selected and redraws the list; when tab 4
        // itself is selected the current highlight is kept. Example: selecting tab 2 calls
        // setItemSelect(-1) here.
        videoPlayViewModel.getTabSelectLiveData().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer tab) {
                if (videoPlayAdapter != null) {
                    if (tab == 4) {
                        return;
                    }
                    videoPlayAdapter.setItemSelect(-1);
                    videoPlayAdapter.notifyDataSetChanged();
                }
            }
        });
        // Play-next requests for this tab. Without a URL the given position is used directly,
        // falling back to row 0 when it is out of range; with a URL the row after the matching one
        // is chosen, wrapping to row 0 after the last.
        videoPlayViewModel.getSkipNextVideo().observe(getViewLifecycleOwner(), new Observer<SkipNextVideo>() {
            @Override
            public void onChanged(SkipNextVideo skipNextVideo) {
                if (skipNextVideo.getTab() == 4) {
                    int index = 0;
                    if (skipNextVideo.getUrl() == null) {
                        // Example: position 7 with 3 rows is not less than 3, so row 0 is played.
                        index = skipNextVideo.getPosition() < videoPlayBacks.size() ? skipNextVideo.getPosition() : 0;
                        videoPlayViewModel.setVideoPlay(videoPlayBacks.get(index));
                        ch4View.getmRvCh4().scrollToPosition(index);
                        videoPlayAdapter.setItemSelect(index);
                        videoPlayViewModel.setOnClickItemLiveData(videoPlayBacks.get(index).getUrlPayBack());

                    } else {
                        // Example: 5 rows and the URL matching row 4 gives 4 + 1 = 5, which is not
                        // less than 5, so index wraps to 0. A return of -1 would likewise select
                        // row 0.
                        int nextVideoIndex = PlaybackUtil.indexPlaybackVideo(videoPlayBacks, skipNextVideo.getUrl());
                        index = nextVideoIndex + 1 < videoPlayBacks.size() ? nextVideoIndex + 1 : 0;
                        videoPlayViewModel.setVideoPlay(videoPlayBacks.get(index));
                        ch4View.getmRvCh4().scrollToPosition(index);
                        videoPlayAdapter.setItemSelect(index);
                        videoPlayViewModel.setOnClickItemLiveData(videoPlayBacks.get(index).getUrlPayBack());
                    }
                    videoPlayAdapter.notifyDataSetChanged();
                }
            }
        });
        // Marks the first row whose playback URL matches as "downloading" and redraws only that
        // row; returning stops the search after the first match.
        videoPlayViewModel.getVideoDownLoadingLiveData().observe(getViewLifecycleOwner(), new Observer<DownloadVideoManager>() {
            @Override
            public void onChanged(DownloadVideoManager downloadVideoManager) {
                if (downloadVideoManager.getTab() == 4) {
                    for (int i = 0; i < videoPlayBacks.size(); i++) {
                        if (videoPlayBacks.get(i).getUrlPayBack().equals(downloadVideoManager.getUrlPlayBack())) {
                            videoPlayBacks.get(i).setStatusDowload("downloading");
                            videoPlayAdapter.notifyItemChanged(i);
                            return;
                        }

                    }
                }
            }
        });
        // Filters on the channel name "CH4" rather than on the tab number, and getDownloadDone
        // chooses between the "success_download" and "error_download" status for the matching row.
        videoPlayViewModel.getVideoDownDoneLiveData().observe(getViewLifecycleOwner(), new Observer<DownloadVideoManager>() {
            @Override
            public void onChanged(DownloadVideoManager downloadVideoManager) {
                if (downloadVideoManager.getChn().equals("CH4")) {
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
            }
        });
        // Cancel requests for this tab. A null download URL leaves nothing to cancel; an empty URL
        // is treated as the FTP staging phase, so the server task is cancelled and its polling
        // subscription disposed; any other URL means PRDownloader holds the transfer and it is
        // cancelled by id.
        videoPlayViewModel.getCancelDownloadLiveData().observe(getViewLifecycleOwner(), new Observer<DownloadVideoManager>() {
            @Override
            public void onChanged(DownloadVideoManager downloadVideoManager) {
                if (downloadVideoManager.getTab() == 4) {
                    if (downloadVideoManager.getUrlDownload() == null) {
                        return;
                    } else if (downloadVideoManager.getUrlDownload().isEmpty()) {
                        cancelUpload(downloadVideoManager);
                        if (downloadVideoManager.getDisposableUpload() != null && !downloadVideoManager.getDisposableUpload().isDisposed()) {
                            downloadVideoManager.getDisposableUpload().dispose();
                        }
                    } else {
                        int index = PlaybackUtil.indexVideoDownload(dataVideoPlay, downloadVideoManager);
                        if (index != -1) {
                            // Logging only; the PRDownloader cancel below runs whether or not the
                            // entry is found.
                            Log.d("onCancel", "Cancel " + downloadVideoManager.getDownloadId() + " index " + index);
                        }
                        PRDownloader.cancel(downloadVideoManager.getDownloadId());
                    }
                    // Runs after both cancel paths and passes true as the last argument, while the
                    // failure paths in prepareUpload and onDownload pass false.
                    PlaybackUtil.setErrorDownload(getContext(), videoPlayBacks, videoPlayAdapter, videoPlayViewModel, dataVideoPlay, downloadVideoManager, true);
                }
            }
        });
        // Tells the adapter which URL is playing so it can mark that row; skipped while there are
        // no rows.
        videoPlayViewModel.getOnClickItemLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String url) {
                if (!videoPlayBacks.isEmpty()) {
                    videoPlayAdapter.setUrlPlay(url);
                    videoPlayAdapter.notifyDataSetChanged();
                }
            }
        });
        // Rebuilds the rows after a new fetch. An existing adapter is reused over the refilled
        // list with its selection cleared; without one, hideRv creates it.
        reVideoPlayViewModel.getReVideoPlayLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isReGetVideoPlayback) {
                if (isReGetVideoPlayback) {
                    videoPlayBacks.clear();
                    if (dataVideoPlay.getVideoAll() != null && !dataVideoPlay.getVideoAll().getVideoInfos().getFiles().isEmpty()) {
                        initData(dataVideoPlay.getVideoAll());
                    }
                    if (videoPlayAdapter != null) {
                        if (!videoPlayBacks.isEmpty()) {
                            ch4View.getmRvCh4().setVisibility(View.VISIBLE);
                            ch4View.getmTxtView().setVisibility(View.GONE);
                            videoPlayAdapter.setItemSelect(-1);
                            videoPlayAdapter.notifyDataSetChanged();
                        } else {
                            ch4View.getmRvCh4().setVisibility(View.GONE);
                            ch4View.getmTxtView().setVisibility(View.VISIBLE);
                            ch4View.getmTxtView().setText(getText(R.string.no_data));
                        }
                    } else {
                        hideRv();
                    }
                    // The adapter is non-null here: when rows exist either the existing adapter
                    // was kept or hideRv has just created one.
                    if (!videoPlayBacks.isEmpty()) {
                        videoPlayAdapter.setVideoDownLoading();
                    }
                }
            }
        });
    }

    /**
     * Sends the device id and upload sequence as JSON to the delete-upload endpoint. Both
     * callbacks are empty, so the outcome of this request changes no state here.
     */
    private void cancelUpload(DownloadVideoManager downloadVideoManager) {
        CancelUploadFTPRequest cancelUploadFTPRequest = new CancelUploadFTPRequest(new Param(downloadVideoManager.getDevIdno(), downloadVideoManager.getSeqUpload()));
        String json = new Gson().toJson(cancelUploadFTPRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        Call<ResultFTPUploadRespone> call = BaseRequest.getReplayVideo().getDeleteUploadFTP(body);
        call.enqueue(new Callback<ResultFTPUploadRespone>() {
            @Override
            public void onResponse(Call<ResultFTPUploadRespone> call, Response<ResultFTPUploadRespone> response) {
            }

            @Override
            public void onFailure(Call<ResultFTPUploadRespone> call, Throwable t) {

            }
        });
    }

    @Override
    public View getFragmentView() {
        // This is the view that hideRv and every observer reach through ch4View.
        ch4View = new CH4View(getActivity());
        return ch4View;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes every polling subscription added so far, so no new progress request
        // starts after the fragment is gone; a request already in flight checks isDisposed before
        // acting.
        uploadDisposables.clear();
        GlobalBus.getBus().unregister(this);
    }

    /**
     * Publishes the chosen row through the view model in order: the video, tab 4, a SkipNextVideo
     * with the position, then the play URL. Because tab 4 is this list, the tab observer keeps the
     * highlight instead of clearing it.
     */
    @Override
    public void onClickItem(int position) {
        videoPlayViewModel.setVideoPlay(videoPlayBacks.get(position));
        videoPlayViewModel.setTabSelectLiveData(4);
        videoPlayViewModel.setSkipNextVideo(new SkipNextVideo(4, position));
        videoPlayViewModel.setOnClickItemLiveData(videoPlayBacks.get(position).getUrlPayBack());
    }

    /**
     * Starts a download: animates the button icon, posts a placeholder done-event, registers a new
     * DownloadVideoManager in the shared list, marks the row as downloading, then asks the server
     * to stage the file.
     */
    @Override
    public void onDownLoadVideo(int position, ImageView imageView) {
        PlaybackUtil.flyToDownload(getActivity(), imageView);
        // Resets the done LiveData with a placeholder entry before the new download is announced.
        videoPlayViewModel.setVideoDownDoneLiveData(new DownloadVideoManager(-1, "-1", -1, ""), true);
        DownloadVideoManager downloadVideoManager = new DownloadVideoManager(4, videoPlayBacks.get(position).getChnName(), position, videoPlayBacks.get(position));
        dataVideoPlay.getDownloadVideoManagers().add(downloadVideoManager);
        videoPlayViewModel.setVideoDownLoadingLiveData(downloadVideoManager);

        //Upload ftp
        prepareUpload(videoPlayBacks.get(position), downloadVideoManager);
    }

    /**
     * Posts the same placeholder and downloading notice as onDownLoadVideo, but without the
     * animation, without adding to the shared download list and without any upload request.
     */
    @Override
    public void onDownLoadVideoDuplicate(int position) {
        videoPlayViewModel.setVideoDownDoneLiveData(new DownloadVideoManager(-1, "-1", -1, ""), true);
        DownloadVideoManager downloadVideoManager = new DownloadVideoManager(4, videoPlayBacks.get(position).getChnName(), position, videoPlayBacks.get(position));
        videoPlayViewModel.setVideoDownLoadingLiveData(downloadVideoManager);
    }

    /**
     * Builds the staging request from the clip's VideoFile and, on success, starts polling its
     * progress. The date string is split on "-" with the year first, so parts Y, M, D become
     * "D-M-Y" for the progress query.
     */
    private void prepareUpload(VideoPlayBack videoPlayBack, DownloadVideoManager downloadVideoManager) {
        VideoFile videoFile = videoPlayBack.getVideoFile();
        String date = videoPlayBack.getDate();
        // A date with fewer than three "-" parts makes one of these splits throw
        // ArrayIndexOutOfBoundsException.
        String year = date.split("-")[0];
        String month = date.split("-")[1];
        String day = date.split("-")[2];
        String dateResquest = day + "-" + month + "-" + year;
        // Start and end both use the file's own year, month and day, paired with its begin and end
        // seconds; the remaining literal values are passed through unchanged.
        PrepareUploadRequest uploadFTPRequest = new PrepareUploadRequest(videoPlayBack.getDevIdno(), "3", String.valueOf(videoFile.getChn()), String.valueOf(videoFile.getYear()), String.valueOf(videoFile.getMon()), String.valueOf(videoFile.getDay()), String.valueOf(videoFile.getBeg()), String.valueOf(videoFile.getYear()), String.valueOf(videoFile.getMon()), String.valueOf(videoFile.getDay()), String.valueOf(videoFile.getEnd()), String.valueOf(videoFile.getArm1()), String.valueOf(videoFile.getArm2()), String.valueOf(videoFile.getRes()), 0, String.valueOf(videoFile.getStore()), 7);
        String json = new Gson().toJson(uploadFTPRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        Call<ResultFTPUploadRespone> call = BaseRequest.getReplayVideo().getUploadFTP(body);
        call.enqueue(new Callback<ResultFTPUploadRespone>() {
            @Override
            public void onResponse(Call<ResultFTPUploadRespone> call, Response<ResultFTPUploadRespone> response) {
                // A missing body, data or sequence counts as a failed download and returns here,
                // so no polling starts.
                if (response.body() == null || response.body().getData() == null || response.body().getData().getSequence() == null) {
                    PlaybackUtil.setErrorDownload(getContext(), videoPlayBacks, videoPlayAdapter, videoPlayViewModel, dataVideoPlay, downloadVideoManager, false);
                    return;
                }
                int sequence = response.body().getData().getSequence();
                List<LstSeq> lstSeqs = new ArrayList<>();
                // The progress query pairs the returned sequence with the day-month-year date
                // built above, as a one-item list.
                lstSeqs.add(new LstSeq(String.valueOf(sequence), dateResquest));
                ProgressUploadFTPResquest progressUploadFTPResquest = new ProgressUploadFTPResquest(new com.jalrolix.vtrackingv2.model.vos.VideoPlayback.ProgressUpload.Param(videoPlayBack.getDevIdno(), lstSeqs));
                String jsonProgress = new Gson().toJson(progressUploadFTPResquest);
                RequestBody requestBodyProgress = RequestBody.create(MediaType.parse("application/json"), jsonProgress);

                // Each tick sends one progress request. Status 4 with progress 100 ends polling
                // and hands the download URL to onDownload; status 3 ends polling as an error; any
                // other status, or a response without infos, leaves polling running for the next
                // tick.
                DisposableObserver<Long> disposableObserver = new DisposableObserver<Long>() {
                    @Override
                    public void onNext(@NonNull Long aLong) {
                        Call<ProgressUploadFTPRespone> callProgress = BaseRequest.getReplayVideo().getProgressFTP(requestBodyProgress);
                        callProgress.enqueue(new Callback<ProgressUploadFTPRespone>() {
                            @Override
                            public void onResponse(Call<ProgressUploadFTPRespone> call, Response<ProgressUploadFTPRespone> response) {
                                // Ticks fire every five seconds whether or not the previous
                                // request has returned, so a late response can arrive after an
                                // earlier one already disposed the observer; this check drops it.
                                if (isDisposed()) {
                                    return;
                                }
                                if (response.body() != null && response.body().getData() != null && response.body().getData().getfTPUploadFile() != null && response.body().getData().getfTPUploadFile().getInfos() != null && !response.body().getData().getfTPUploadFile().getInfos().isEmpty()) {
                                    int status = response.body().getData().getfTPUploadFile().getInfos().get(0).getTaskStatus();
                                    int uploadProgress = response.body().getData().getfTPUploadFile().getInfos().get(0).getUploadProgress();
                                    Log.d("uploadProgress", "status = " + status + " uploadProgress = " + uploadProgress);
                                    if (status == 4 && uploadProgress == 100) {
                                        // Disposing first stops further ticks before the slower
                                        // work of starting the file download.
                                        dispose();
                                        String downloadURL = response.body().getData().getfTPUploadFile().getInfos().get(0).getDownloadUrl();
                                        downloadVideoManager.setUrlDownload(downloadURL);
                                        // Writes the manager, now holding the URL, back into the
                                        // shared list so the cancel and progress handlers see it;
                                        // skipped when the entry is not found.
                                        int index = PlaybackUtil.indexVideoDownload(dataVideoPlay, downloadVideoManager);
                                        if (index != -1) {
                                            dataVideoPlay.getDownloadVideoManagers().set(index, downloadVideoManager);
                                        }
                                        onDownload(downloadVideoManager);
                                    } else if (status == 3) {
                                        dispose();
                                        PlaybackUtil.setErrorDownload(getContext(), videoPlayBacks, videoPlayAdapter, videoPlayViewModel, dataVideoPlay, downloadVideoManager, false);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ProgressUploadFTPRespone> call, Throwable t) {
                                // A network failure stops polling at once; no retry is made.
                                dispose();
                                PlaybackUtil.setErrorDownload(getContext(), videoPlayBacks, videoPlayAdapter, videoPlayViewModel, dataVideoPlay, downloadVideoManager, false);
                            }
                        });

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                };
                // The sequence and the subscription are stored so the cancel observer can pass
                // this sequence to cancelUpload and dispose this polling subscription.
                downloadVideoManager.setSeqUpload(String.valueOf(sequence));
                downloadVideoManager.setDisposableUpload(disposableObserver);
                int index = PlaybackUtil.indexVideoDownload(dataVideoPlay, downloadVideoManager);
                if (index != -1) {
                    dataVideoPlay.getDownloadVideoManagers().set(index, downloadVideoManager);
                }
                // First tick five seconds after subscribing, then every five seconds; ticks are
                // delivered on the main thread so the callbacks can touch the adapter and view
                // model.
                Observable.interval(5, 5, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(disposableObserver);
                // Tracked here so onDestroy stops it; dispose() inside the observer can end it
                // sooner.
                uploadDisposables.add(disposableObserver);
            }

            @Override
            public void onFailure(Call<ResultFTPUploadRespone> call, Throwable t) {
                PlaybackUtil.setErrorDownload(getContext(), videoPlayBacks, videoPlayAdapter, videoPlayViewModel, dataVideoPlay, downloadVideoManager, false);
            }
        });
    }

    /**
     * Saves into the public Downloads folder under a name built from "video", the device id, the
     * channel name and the current time in milliseconds, so repeated downloads of one clip get
     * separate files. Example: device id D on CH4 gives "videoDCH4" followed by the millis and
     * ".mp4".
     */
    private void onDownload(DownloadVideoManager downloadVideoManager) {
        final String urlDownload = downloadVideoManager.getUrlDownload();
        final String devIdno = downloadVideoManager.getDevIdno();
        final String chnname = downloadVideoManager.getChnName();
        File myStorageDir = new File(Environment.getExternalStorageDirectory().getPath() + "/" + Environment.DIRECTORY_DOWNLOADS);
        // Created when absent so PRDownloader has a target directory.
        if (!myStorageDir.exists()) {
            myStorageDir.mkdirs();
        }
        final String fileName = "video" + devIdno + chnname + System.currentTimeMillis() + ".mp4";
        final File myStorageDirF = new File(myStorageDir.toString());
        final File mFile = new File(myStorageDir.toString() + "/" + fileName);
        int downloadId = PRDownloader.download(urlDownload, myStorageDirF.getAbsolutePath(), fileName)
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
                        Log.d("DOWNLOAD", "CANCEL4");


                    }
                })
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {
                        // Example: 50 of 200 bytes gives 5000 / 200 = 25. Both values are longs,
                        // so a totalBytes of 0 throws ArithmeticException here.
                        int percent = (int) (progress.currentBytes * 100 / progress.totalBytes);
                        Log.d("DOWNLOAD", progress.currentBytes + "---" + progress.totalBytes + "----" + percent);
                        // Updates only the first shared entry with the same playback URL and
                        // publishes its percent for the UI.
                        for (int i = 0; i < dataVideoPlay.getDownloadVideoManagers().size(); i++) {
                            if (dataVideoPlay.getDownloadVideoManagers().get(i).getUrlPlayBack().equals(downloadVideoManager.getUrlPlayBack())) {
                                dataVideoPlay.getDownloadVideoManagers().get(i).setPercent(percent);
                                videoPlayViewModel.setPercentDownloadLiveData(new ProgressDownloadVideo(downloadVideoManager.getUrlPlayBack(), percent));
                                break;

                            }
                        }
                    }
                })
                .start(new OnDownloadListener() {
                    // Reports 100 percent, marks the row "success_download", announces completion
                    // and removes this manager from the shared list; the toast is skipped when the
                    // fragment has no context.
                    @Override
                    public void onDownloadComplete() {
                        Log.d("DOWNLOAD", "Done");
                        videoPlayViewModel.setPercentDownloadLiveData(new ProgressDownloadVideo(downloadVideoManager.getUrlPlayBack(), 100));
                        if (getContext() != null) {
                            Toast.makeText(getContext(), getContext().getString(R.string.download_success), Toast.LENGTH_SHORT).show();
                        }
                        // This overload searches the row list rather than the shared download
                        // list, so the row index is found independently of the shared entry.
                        int index = PlaybackUtil.indexVideoDownload(videoPlayBacks, downloadVideoManager);
                        if (index != -1) {
                            videoPlayBacks.get(index).setStatusDowload("success_download");
                            videoPlayAdapter.notifyItemChanged(index);
                            videoPlayViewModel.setVideoDownDoneLiveData(downloadVideoManager, true);
                        }
                        dataVideoPlay.getDownloadVideoManagers().remove(downloadVideoManager);


                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        Log.d("DOWNLOAD", error.toString());
                        // Download errors go through the same setErrorDownload path as staging
                        // failures, with false as the last argument.
                        PlaybackUtil.setErrorDownload(getContext(), videoPlayBacks, videoPlayAdapter, videoPlayViewModel, dataVideoPlay, downloadVideoManager, false);
                    }

                });
        // The id exists only after start() returns, so it is stored afterwards; the cancel
        // observer passes it to PRDownloader.cancel.
        int index = PlaybackUtil.indexVideoDownload(dataVideoPlay, downloadVideoManager);
        downloadVideoManager.setDownloadId(downloadId);
        if (index != -1) {
            dataVideoPlay.getDownloadVideoManagers().set(index, downloadVideoManager);
        }
    }

}
