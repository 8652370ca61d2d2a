/*
 * Lists the recorded video files of one device on channel 0 and drives playback selection and
 * downloads for those "CH1" rows. Rows are rebuilt from the DataVideoPlay shared through
 * SupervisorFragment: when the view is created, on an Otto RefreshDataPlayVideo event, and when
 * ReVideoPlayViewModel signals a reload. Selection, skip-next, download status and cancel requests
 * pass through the activity-scoped VideoPlayViewModel, and this fragment reacts only to entries
 * for tab 1 or channel name "CH1". A download runs as a chain: ask the server to upload the file
 * to FTP, poll its progress every five seconds until it reports done or failed, then fetch the
 * returned URL into the Downloads folder with PRDownloader while posting the percentage. Each
 * download's state lives in a DownloadVideoManager kept in dataVideoPlay's list, so observers and
 * PlaybackUtil helpers can find it again to update or cancel it.
 */
package com.jalrolix.vtrackingv2.presenter.fragments.playvideo;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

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
import com.jalrolix.vtrackingv2.view.views.playvideo.CH1View;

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
 * Implements the adapter's click callbacks, so row taps and download buttons land here; the Otto
 * registration in onCreate is paired with the unregister in onDestroy.
 */
public class CH1Fragment extends BaseFragment implements VideoPlayAdapter.ItemClickListener {
    private CH1View ch1View;
    private VideoPlayAdapter videoPlayAdapter;
    private VideoPlayViewModel videoPlayViewModel;
    private ReVideoPlayViewModel reVideoPlayViewModel;
    /**
     * Backing list for the adapter, which is built over this same instance (cast to ArrayList), so
     * clearing and refilling it in place changes what the adapter shows after a notify; it must
     * stay an ArrayList for that cast.
     */
    private List<VideoPlayBack> videoPlayBacks = new ArrayList<>();
    /**
     * Shared playback data; besides the file list, its download manager list is where every
     * in-flight download of this tab is recorded and looked up by PlaybackUtil.indexVideoDownload.
     */
    private DataVideoPlay dataVideoPlay;
    /**
     * Holds the progress-polling subscriptions so onDestroy can dispose all that are still
     * running.
     */
    private final CompositeDisposable uploadDisposables = new CompositeDisposable();


    /**
     * The bundle is empty and no arguments are read back; all data comes from SupervisorFragment.
     */
    public static CH1Fragment newInstance() {
        Bundle bundle = new Bundle();
        CH1Fragment ch1Fragment = new CH1Fragment();
        ch1Fragment.setArguments(bundle);
        return ch1Fragment;
    }

    @Override
    public void configureDataIfNeed() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs the same rebuild as onViewCreated whenever a RefreshDataPlayVideo event is posted;
     * hideRv then makes a new adapter, so the old adapter's selected row is dropped.
     */
    @Subscribe
    public void refreshData(Events.RefreshDataPlayVideo events) {
        dataVideoPlay = SupervisorFragment.getDataVideoPlay();
        videoPlayBacks.clear();
        // Rows are built only when a VideoPlayLive exists and has at least one file; otherwise the
        // list stays empty and hideRv shows the no-data text.
        if (dataVideoPlay.getVideoAll() != null && !dataVideoPlay.getVideoAll().getVideoInfos().getFiles().isEmpty()) {
            initData(dataVideoPlay.getVideoAll());
        }
        hideRv();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here rather than in onViewCreated keeps the subscription matched with the
        // unregister in onDestroy.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity so the player and the other channel tabs share these same
        // ViewModel instances and their LiveData.
        videoPlayViewModel = ViewModelProviders.of(getActivity()).get(VideoPlayViewModel.class);
        reVideoPlayViewModel = ViewModelProviders.of(getActivity()).get(ReVideoPlayViewModel.class);

        dataVideoPlay = SupervisorFragment.getDataVideoPlay();
        videoPlayBacks.clear();
        if (dataVideoPlay.getVideoAll() != null && !dataVideoPlay.getVideoAll().getVideoInfos().getFiles().isEmpty()) {
            initData(dataVideoPlay.getVideoAll());
        }
        hideRv();

        // Observers are bound to the view lifecycle owner, so they are dropped when this view is
        // destroyed and re-added on the next onViewCreated.
        observe();
    }

    /**
     * Keeps only files whose getChn() is 0, turns their beg/end seconds into display times with
     * DateTimeUtil, labels each row "CH1", then reverses the list. Example: files with chn 0, 1, 0
     * give rows from file 0 and file 2, reversed to [file 2, file 0].
     */
    private void initData(VideoPlayLive videoPlayLive) {
        for (int i = 0; i < videoPlayLive.getVideoInfos().getFiles().size(); i++) {
            if (videoPlayLive.getVideoInfos().getFiles().get(i).getChn() == 0) {
                String begTime = DateTimeUtil.getTimeFromSeconds(videoPlayLive.getVideoInfos().getFiles().get(i).getBeg());
                String endTime = DateTimeUtil.getTimeFromSeconds(videoPlayLive.getVideoInfos().getFiles().get(i).getEnd());
                videoPlayBacks.add(new VideoPlayBack(videoPlayLive.getDevIdno(), "CH1", videoPlayLive.getDate(), begTime, endTime, videoPlayLive.getVideoInfos().getFiles().get(i).getPlaybackUrl(), videoPlayLive.getVideoInfos().getFiles().get(i)));
            }
        }
        // After the filter and the reverse, a row's index no longer matches the file's index in
        // getFiles, so rows are matched by playback URL elsewhere.
        Collections.reverse(videoPlayBacks);
    }

    /**
     * Shows the list with a freshly built adapter when rows exist, otherwise hides the list and
     * shows the no-data string.
     */
    private void hideRv() {
        if (!videoPlayBacks.isEmpty()) {
            ch1View.getmRvCh1().setVisibility(View.VISIBLE);
            ch1View.getmTxtView().setVisibility(View.GONE);
            videoPlayAdapter = new VideoPlayAdapter(getContext(), (ArrayList<VideoPlayBack>) videoPlayBacks, this);
            ch1View.getmRvCh1().setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            ch1View.getmRvCh1().setHasFixedSize(true);
            // The RecyclerView is kept across rebuilds and decorations accumulate, so the divider
            // is added only when none is present yet.
            if (ch1View.getmRvCh1().getItemDecorationCount() == 0) {
                ch1View.getmRvCh1().addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
            }
            ch1View.getmRvCh1().setAdapter(videoPlayAdapter);
        } else {
            ch1View.getmRvCh1().setVisibility(View.GONE);
            ch1View.getmTxtView().setVisibility(View.VISIBLE);
            ch1View.getmTxtView().setText(getText(R.string.no_data));
        }
    }

    private void observe() {
        // Any tab other than 1 clears this list's highlighted row (-1), so only the active tab
        // shows a selection.
        videoPlayViewModel.getTabSelectLiveData().observe(getViewLifecycleOwner(), integer -> {
            if (videoPlayAdapter != null && integer != 1) {
                videoPlayAdapter.setItemSelect(-1);
                videoPlayAdapter.notifyDataSetChanged();
            }
        });

        // Handles only requests for tab 1. A request without a URL selects its position directly;
        // one with a URL selects the row after the currently playing one; both wrap to row 0 when
        // the index runs past the end.
        videoPlayViewModel.getSkipNextVideo().observe(getViewLifecycleOwner(), skipNextVideo -> {
            if (skipNextVideo.getTab() == 1) {
                if (skipNextVideo.getUrl() == null) {
                    // Example: position 5 with 3 rows is out of range, so row 0 is chosen.
                    int nextIndex = skipNextVideo.getPosition() < videoPlayBacks.size() ? skipNextVideo.getPosition() : 0;
                    videoPlayViewModel.setVideoPlay(videoPlayBacks.get(nextIndex));
                    ch1View.getmRvCh1().scrollToPosition(nextIndex);
                    videoPlayAdapter.setItemSelect(nextIndex);
                    videoPlayViewModel.setOnClickItemLiveData(videoPlayBacks.get(nextIndex).getUrlPayBack());
                } else {
                    // Move to the video after the current one, wrapping around to the first
                    int nextIndex = PlaybackUtil.indexPlaybackVideo(videoPlayBacks, skipNextVideo.getUrl()) + 1;
                    nextIndex = nextIndex < videoPlayBacks.size() ? nextIndex : 0;
                    videoPlayViewModel.setVideoPlay(videoPlayBacks.get(nextIndex));
                    ch1View.getmRvCh1().scrollToPosition(nextIndex);
                    videoPlayAdapter.setItemSelect(nextIndex);
                    videoPlayViewModel.setOnClickItemLiveData(videoPlayBacks.get(nextIndex).getUrlPayBack());
                }
                // A full refresh rather than notifyItemChanged, so the previously highlighted row
                // is redrawn as well as the new one.
                videoPlayAdapter.notifyDataSetChanged();
            }

        });

        // Marks the first row whose playback URL matches as "downloading" and redraws only that
        // row; the return stops at the first match.
        videoPlayViewModel.getVideoDownLoadingLiveData().observe(getViewLifecycleOwner(), downloadVideoManager -> {
            if (downloadVideoManager.getTab() == 1) {
                for (int i = 0; i < videoPlayBacks.size(); i++) {
                    if (videoPlayBacks.get(i).getUrlPayBack().equals(downloadVideoManager.getUrlPlayBack())) {
                        videoPlayBacks.get(i).setStatusDowload("downloading");
                        videoPlayAdapter.notifyItemChanged(i);
                        return;
                    }
                }
            }
        });

        // Filtered by channel name "CH1" instead of tab number. getDownloadDone() picks success or
        // error for the first row with the matching playback URL.
        videoPlayViewModel.getVideoDownDoneLiveData().observe(getViewLifecycleOwner(), downloadVideoManager -> {
            if (downloadVideoManager.getChn().equals("CH1")) {
                if (downloadVideoManager.getDownloadDone()) {
                    for (int i = 0; i < videoPlayBacks.size(); i++) {
                        if (videoPlayBacks.get(i).getUrlPayBack().equals(downloadVideoManager.getUrlPlayBack())) {
                            videoPlayBacks.get(i).setStatusDowload("success_download");
                            videoPlayAdapter.notifyItemChanged(i);
                            // forEach needs API 24; the loop only writes log lines, so on older
                            // versions the row update above still happens.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                videoPlayBacks.forEach(videoPlayBack -> {
                                    if (videoPlayBack.getStatusDowload().equals("success_download")) {
                                        Log.d("videoPlayBack", downloadVideoManager.getUrlPlayBack() + "CH1");
                                    }
                                });
                            }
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

        // Passes the chosen playback URL to the adapter and redraws every row; skipped while there
        // are no rows.
        videoPlayViewModel.getOnClickItemLiveData().observe(getViewLifecycleOwner(), s -> {
            if (!videoPlayBacks.isEmpty()) {
                videoPlayAdapter.setUrlPlay(s);
                videoPlayAdapter.notifyDataSetChanged();
            }
        });

        // Ignored unless the request is for tab 1 and carries a download URL field. An empty URL
        // means the job is still in the FTP upload stage, so the server task is cancelled and
        // polling stops; a filled URL means PRDownloader is fetching, so that download is
        // cancelled by id.
        videoPlayViewModel.getCancelDownloadLiveData().observe(getViewLifecycleOwner(), downloadVideoManager -> {
            if (downloadVideoManager.getTab() == 1 && downloadVideoManager.getUrlDownload() != null) {
                // An empty download URL means the server-side upload is still in progress
                if (downloadVideoManager.getUrlDownload().isEmpty()) {
                    cancelUpload(downloadVideoManager);
                    if (downloadVideoManager.getDisposableUpload() != null && !downloadVideoManager.getDisposableUpload().isDisposed()) {
                        downloadVideoManager.getDisposableUpload().dispose();
                    }
                } else {
                    // The index lookup here only feeds a log line; cancelling uses the stored
                    // download id.
                    int index = PlaybackUtil.indexVideoDownload(dataVideoPlay, downloadVideoManager);
                    if (index != -1) {
                        Log.d("onCancel", "Cancel " + downloadVideoManager.getDownloadId() + " index " + index);
                    }
                    PRDownloader.cancel(downloadVideoManager.getDownloadId());
                }
                // Both cancel paths end by marking the row as failed; the final true here differs
                // from the false passed by every failure path in this fragment.
                PlaybackUtil.setErrorDownload(getContext(), videoPlayBacks, videoPlayAdapter, videoPlayViewModel, dataVideoPlay, downloadVideoManager, true);
            }
        });

        // Rebuilds rows from the dataVideoPlay field already held, without re-reading
        // SupervisorFragment. An existing adapter is reused because it wraps the same list and
        // only needs its selection cleared; without one, hideRv builds it.
        reVideoPlayViewModel.getReVideoPlayLiveData().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                videoPlayBacks.clear();
                if (dataVideoPlay.getVideoAll() != null && !dataVideoPlay.getVideoAll().getVideoInfos().getFiles().isEmpty()) {
                    initData(dataVideoPlay.getVideoAll());
                }
                if (videoPlayAdapter != null) {
                    if (!videoPlayBacks.isEmpty()) {
                        ch1View.getmRvCh1().setVisibility(View.VISIBLE);
                        ch1View.getmTxtView().setVisibility(View.GONE);
                        videoPlayAdapter.setItemSelect(-1);
                        videoPlayAdapter.notifyDataSetChanged();
                    } else {
                        ch1View.getmRvCh1().setVisibility(View.GONE);
                        ch1View.getmTxtView().setVisibility(View.VISIBLE);
                        ch1View.getmTxtView().setText(getText(R.string.no_data));
                    }
                } else {
                    hideRv();
                }

                // setVideoDownLoading is called only when rows exist, which also guarantees hideRv
                // created an adapter in the branch above.
                if (!videoPlayBacks.isEmpty()) {
                    videoPlayAdapter.setVideoDownLoading();
                }
            }
        });
    }

    /**
     * Posts devIdno and the stored upload sequence as JSON to the delete-FTP endpoint; both
     * callbacks are empty, so the caller marks the row cancelled whatever the server answers.
     */
    private void cancelUpload(DownloadVideoManager downloadVideoManager) {
        CancelUploadFTPRequest cancelUploadFTPRequest = new CancelUploadFTPRequest(new Param(downloadVideoManager.getDevIdno(), downloadVideoManager.getSeqUpload()));
        String body = new Gson().toJson(cancelUploadFTPRequest);
        RequestBody cancelFTPBody = RequestBody.create(MediaType.parse("application/json"), body);
        BaseRequest.getReplayVideo().getDeleteUploadFTP(cancelFTPBody).enqueue(new Callback<ResultFTPUploadRespone>() {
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
        // ch1View must exist before onViewCreated calls hideRv, which reads its RecyclerView and
        // text view.
        ch1View = new CH1View(getActivity());
        return ch1View;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalBus.getBus().unregister(this);
        // clear disposes every polling observer still held, and any progress response already in
        // flight then sees isDisposed and returns.
        uploadDisposables.clear();
    }

    @Override
    public void onClickItem(int position) {
        // Order matters: the video is set, tab 1 marked active, then SkipNextVideo for this
        // position is posted, which the skip observer turns into the scroll, highlight and URL
        // post for the row.
        videoPlayViewModel.setVideoPlay(videoPlayBacks.get(position));
        videoPlayViewModel.setTabSelectLiveData(1);
        videoPlayViewModel.setSkipNextVideo(new SkipNextVideo(1, position));
        videoPlayViewModel.setOnClickItemLiveData(videoPlayBacks.get(position).getUrlPayBack());
    }

    @Override
    public void onDownLoadVideo(int position, ImageView imageView) {
        // Posts a manager built from -1 values to the done LiveData first, then records the real
        // manager in the shared list before the upload starts, so indexVideoDownload finds it in
        // every later step.
        PlaybackUtil.flyToDownload(getActivity(), imageView);
        videoPlayViewModel.setVideoDownDoneLiveData(new DownloadVideoManager(-1, "-1", -1, ""), true);
        DownloadVideoManager downloadVideoManager = new DownloadVideoManager(1, videoPlayBacks.get(position).getChnName(), position, videoPlayBacks.get(position));
        dataVideoPlay.getDownloadVideoManagers().add(downloadVideoManager);
        videoPlayViewModel.setVideoDownLoadingLiveData(downloadVideoManager);
        prepareUpload(videoPlayBacks.get(position), downloadVideoManager);
    }

    @Override
    public void onDownLoadVideoDuplicate(int position) {
        // Only marks the row as downloading: no manager is added to the shared list and no upload
        // or download is started.
        videoPlayViewModel.setVideoDownDoneLiveData(new DownloadVideoManager(-1, "-1", -1, ""), true);
        DownloadVideoManager downloadVideoManager = new DownloadVideoManager(1, videoPlayBacks.get(position).getChnName(), position, videoPlayBacks.get(position));
        videoPlayViewModel.setVideoDownLoadingLiveData(downloadVideoManager);
    }

    /**
     * Three stages: request an FTP upload of the file, poll its progress by the returned sequence,
     * and on completion hand the download URL to onDownload; any failure marks the row through
     * setErrorDownload with false.
     */
    private void prepareUpload(VideoPlayBack videoPlayBack, DownloadVideoManager downloadVideoManager) {
        VideoFile videoFile = videoPlayBack.getVideoFile();

        // Reorder the date's three dash-separated parts for the progress request
        String date = videoPlayBack.getDate();
        // The date must have at least three dash-separated parts or the split indexing throws.
        // Example: parts A-B-C become C-B-A.
        String year = date.split("-")[0];
        String mon = date.split("-")[1];
        String day = date.split("-")[2];
        String dateResquest = day + "-" + mon + "-" + year;

        // Begin and end times share the file's year, month and day; the literal values are passed
        // through as given.
        PrepareUploadRequest prepareUploadRequest = new PrepareUploadRequest(videoPlayBack.getDevIdno(),
                "3", String.valueOf(videoFile.getChn()),
                String.valueOf(videoFile.getYear()), String.valueOf(videoFile.getMon()), String.valueOf(videoFile.getDay()), String.valueOf(videoFile.getBeg()), String.valueOf(videoFile.getYear()),
                String.valueOf(videoFile.getMon()), String.valueOf(videoFile.getDay()), String.valueOf(videoFile.getEnd()), String.valueOf(videoFile.getArm1()),
                String.valueOf(videoFile.getArm2()), String.valueOf(videoFile.getRes()), 0, String.valueOf(videoFile.getStore()), 7);
        // The request is serialised with Gson and sent as a JSON body.
        String body = new Gson().toJson(prepareUploadRequest);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), body);

        BaseRequest.getReplayVideo().getUploadFTP(requestBody).enqueue(new Callback<ResultFTPUploadRespone>() {
            @Override
            public void onResponse(Call<ResultFTPUploadRespone> call, Response<ResultFTPUploadRespone> response) {
                // A missing body, data object or sequence counts as failure, and no polling is
                // started.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getSequence() != null) {
                    int sequence = response.body().getData().getSequence();

                    List<LstSeq> lstSeq = new ArrayList<>();
                    lstSeq.add(new LstSeq(String.valueOf(sequence), dateResquest));
                    ProgressUploadFTPResquest progressUploadFTPResquest = new ProgressUploadFTPResquest(new com.jalrolix.vtrackingv2.model.vos.VideoPlayback.ProgressUpload.Param(videoPlayBack.getDevIdno(), lstSeq));

                    String bodyFTP = new Gson().toJson(progressUploadFTPResquest);
                    RequestBody requestBodyProgress = RequestBody.create(MediaType.parse("application/json"), bodyFTP);
                    // Each interval tick sends one progress request. The callback checks
                    // isDisposed because a request already sent can answer after polling has been
                    // stopped by cancel, by onDestroy, or by an earlier tick's result.
                    DisposableObserver disposable = new DisposableObserver<Long>() {
                        @Override
                        public void onNext(Long value) {
                            BaseRequest.getReplayVideo().getProgressFTP(requestBodyProgress).enqueue(new Callback<ProgressUploadFTPRespone>() {
                                @Override
                                public void onResponse(Call<ProgressUploadFTPRespone> call, Response<ProgressUploadFTPRespone> response) {
                                    if (isDisposed()) {
                                        return;
                                    }
                                    if (response.body() != null && response.body().getData() != null && response.body().getData().getfTPUploadFile() != null) {
                                        if (response.body().getData().getfTPUploadFile().getInfos() != null && !response.body().getData().getfTPUploadFile().getInfos().isEmpty()) {
                                            // Only the first info entry is read; an empty infos
                                            // list leaves polling running for the next tick.
                                            int status = response.body().getData().getfTPUploadFile().getInfos().get(0).getTaskStatus();
                                            int uploadProgress = response.body().getData().getfTPUploadFile().getInfos().get(0).getUploadProgress();

                                            Log.d("uploadProgress", "status = " + status + " uploadProgress = " + uploadProgress);
                                            // Status 4 with 100 percent ends polling and starts
                                            // the download; status 3 ends polling as a failure;
                                            // any other status keeps polling.
                                            if (status == 4 && uploadProgress == 100) {
                                                dispose();
                                                String downloadUrl = response.body().getData().getfTPUploadFile().getInfos().get(0).getDownloadUrl();
                                                // Setting the URL also moves the manager out of the
                                                // upload stage as far as the cancel observer is
                                                // concerned, since it then sees a non-empty URL.
                                                downloadVideoManager.setUrlDownload(downloadUrl);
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
                                }

                                @Override
                                public void onFailure(Call<ProgressUploadFTPRespone> call, Throwable t) {
                                    // One failed progress request ends polling and marks the row
                                    // failed; there is no retry.
                                    dispose();
                                    PlaybackUtil.setErrorDownload(getContext(), videoPlayBacks, videoPlayAdapter, videoPlayViewModel, dataVideoPlay, downloadVideoManager, false);
                                }
                            });
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    };
                    // The sequence is stored so cancelUpload can name the server task, and the
                    // disposable so the cancel observer can stop polling.
                    downloadVideoManager.setSeqUpload(String.valueOf(sequence));
                    downloadVideoManager.setDisposableUpload(disposable);
                    int index = PlaybackUtil.indexVideoDownload(dataVideoPlay, downloadVideoManager);
                    if (index != -1) {
                        dataVideoPlay.getDownloadVideoManagers().set(index, downloadVideoManager);
                    }
                    // Poll the upload progress every 5 seconds
                    Observable.interval(5, 5, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(disposable);
                    // Added to the composite so onDestroy can stop it; the first tick arrives
                    // after the initial five seconds, runs its request on the io scheduler and
                    // delivers on the main thread.
                    uploadDisposables.add(disposable);
                } else {
                    PlaybackUtil.setErrorDownload(getContext(), videoPlayBacks, videoPlayAdapter, videoPlayViewModel, dataVideoPlay, downloadVideoManager, false);
                }
            }

            @Override
            public void onFailure(Call<ResultFTPUploadRespone> call, Throwable t) {
                PlaybackUtil.setErrorDownload(getContext(), videoPlayBacks, videoPlayAdapter, videoPlayViewModel, dataVideoPlay, downloadVideoManager, false);
            }
        });
    }

    /**
     * Saves the file to the external Downloads folder as "video" + devIdno + chnName + current
     * millis + ".mp4"; example: devIdno "D1", chnName "CH1", millis 1000 give
     * "videoD1CH11000.mp4".
     */
    private void onDownload(DownloadVideoManager downloadVideoManager) {
        String urlDownload = downloadVideoManager.getUrlDownload();
        String devIdno = downloadVideoManager.getDevIdno();
        String chnName = downloadVideoManager.getChnName();

        File direct = new File(Environment.getExternalStorageDirectory().getPath()
                + "/" + Environment.DIRECTORY_DOWNLOADS);

        // The directory is created only when absent, and the result of mkdirs is not checked.
        if (!direct.exists()) {
            direct.mkdirs();
        }

        String prefix = "video";
        String title = prefix + devIdno + chnName + System.currentTimeMillis() + ".mp4";
        File dirPath = new File(direct.toString());
        new File(direct.toString() + "/" + title);

        // PRDownloader returns the id right away; it is stored in the manager below so the cancel
        // observer can pass it to PRDownloader.cancel.
        int downloadId = PRDownloader.download(urlDownload, dirPath.getAbsolutePath(), title)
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
                        Log.d("DOWNLOAD", "CANCELTH1");
                    }
                })
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {
                        // Integer arithmetic truncates; example: 3000 of 12000 bytes gives 300000
                        // / 12000 = 25. Only the first manager with a matching playback URL is
                        // updated before the break.
                        int progressPercent = (int) (progress.currentBytes * 100 / progress.totalBytes);
                        for (int i = 0; i < dataVideoPlay.getDownloadVideoManagers().size(); i++) {
                            if (dataVideoPlay.getDownloadVideoManagers().get(i).getUrlPlayBack().equals(downloadVideoManager.getUrlPlayBack())) {
                                dataVideoPlay.getDownloadVideoManagers().get(i).setPercent(progressPercent);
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
                        videoPlayViewModel.setPercentDownloadLiveData(new ProgressDownloadVideo(downloadVideoManager.getUrlPlayBack(), 100));
                        if (getContext() != null) {
                            Toast.makeText(getContext(), getContext().getString(R.string.download_success), Toast.LENGTH_SHORT).show();
                        }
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
                        PlaybackUtil.setErrorDownload(getContext(), videoPlayBacks, videoPlayAdapter, videoPlayViewModel, dataVideoPlay, downloadVideoManager, false);
                    }
                });

        // Writes the manager back at its index in the shared list after the id is set; when it is
        // no longer listed, only this local object holds the id.
        int index = PlaybackUtil.indexVideoDownload(dataVideoPlay, downloadVideoManager);
        downloadVideoManager.setDownloadId(downloadId);
        if (index != -1) {
            dataVideoPlay.getDownloadVideoManagers().set(index, downloadVideoManager);
        }
    }
}
