/*
 * Lists the recordings for one channel, labelled "CH2", and fetches a chosen clip in two stages:
 * the server is first asked to upload the clip to FTP and is polled every five seconds, then the
 * returned URL is downloaded into the Downloads folder with PRDownloader. The rows come from
 * SupervisorFragment.getDataVideoPlay(), whose download-manager list holds each download in
 * flight. Selection, playback and download state pass through the activity-scoped
 * VideoPlayViewModel, and this fragment acts only on events tagged with tab 2 or channel name
 * "CH2". The view from getFragmentView must exist before onViewCreated runs, because hideRv and
 * the observers dereference ch2View.
 */
package com.jalrolix.vtrackingv2.presenter.fragments.playvideo;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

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
import com.jalrolix.vtrackingv2.view.views.playvideo.CH2View;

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

public class CH2Fragment extends BaseFragment implements VideoPlayAdapter.ItemClickListener {
    /**
     * Assigned only in getFragmentView; hideRv and every observer that toggles visibility read it
     * without a null check.
     */
    private CH2View ch2View;
    /**
     * Rows shown by the adapter, in display order. The list is cleared and refilled in place and
     * never reassigned, so adapter positions index straight into it. It starts as an ArrayList,
     * which the cast in hideRv depends on.
     */
    private List<VideoPlayBack> videoPlayBacks = new ArrayList<>();
    private VideoPlayAdapter videoPlayAdapter;
    private VideoPlayViewModel videoPlayViewModel;
    /**
     * Holds the upload-progress pollers, so clearing it in onDestroy stops every poll still
     * running.
     */
    private final CompositeDisposable uploadDisposables = new CompositeDisposable();
    /**
     * Shared playback data whose download-manager list tracks active downloads; entries are found
     * through PlaybackUtil.indexVideoDownload and overwritten in place.
     */
    private DataVideoPlay dataVideoPlay;
    private ReVideoPlayViewModel reVideoPlayViewModel;

    /**
     * The arguments Bundle is empty; the fragment reads its data from SupervisorFragment instead.
     */
    public static CH2Fragment newInstance() {
        CH2Fragment fragment = new CH2Fragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers on the Otto bus here and unregisters in onDestroy, so refreshData can be
        // called for the whole fragment lifetime, not only while the view exists.
        super.onCreate(savedInstanceState);
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so any fragment of the same activity that asks gets the same
        // instance and sees the same LiveData values.
        this.videoPlayViewModel = ViewModelProviders.of(getActivity()).get(VideoPlayViewModel.class);
        reVideoPlayViewModel = ViewModelProviders.of(getActivity()).get(ReVideoPlayViewModel.class);
        dataVideoPlay = SupervisorFragment.getDataVideoPlay();
        // Clears before rebuilding, because initData appends and a re-created view would otherwise
        // show duplicate rows.
        videoPlayBacks.clear();
        // When there is no data or the file list is empty, the list stays empty and hideRv shows
        // the no-data text instead.
        if (dataVideoPlay.getVideoAll() != null && !dataVideoPlay.getVideoAll().getVideoInfos().getFiles().isEmpty()) {
            initData(dataVideoPlay.getVideoAll());
        }
        hideRv();
        // Observers are bound to the view lifecycle, so they are dropped when the view is
        // destroyed and registered afresh on the next onViewCreated.
        observe();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe
    public void refreshData(Events.RefreshDataPlayVideo playVideo) {
        dataVideoPlay = SupervisorFragment.getDataVideoPlay();
        videoPlayBacks.clear();
        if (dataVideoPlay.getVideoAll() != null && !dataVideoPlay.getVideoAll().getVideoInfos().getFiles().isEmpty()) {
            initData(dataVideoPlay.getVideoAll());
        }
        hideRv();
    }

    /**
     * Keeps only the files whose chn equals 1, labels each "CH2" and converts its beg and end
     * seconds to display times. It then reverses the whole list, so a later file in the source
     * appears above an earlier one. For files with chn 0, 1, 1, only the last two are kept, and
     * the last one is shown first. Callers must clear the list first.
     */
    private void initData(VideoPlayLive videoPlayLive) {
        for (int i = 0; i < videoPlayLive.getVideoInfos().getFiles().size(); i++) {
            if (videoPlayLive.getVideoInfos().getFiles().get(i).getChn().intValue() == 1) {
                String timeStart = DateTimeUtil.getTimeFromSeconds(videoPlayLive.getVideoInfos().getFiles().get(i).getBeg());
                String timeEnd = DateTimeUtil.getTimeFromSeconds(videoPlayLive.getVideoInfos().getFiles().get(i).getEnd());
                videoPlayBacks.add(new VideoPlayBack(videoPlayLive.getDevIdno(),
                        "CH2",
                        videoPlayLive.getDate(),
                        timeStart,
                        timeEnd,
                        videoPlayLive.getVideoInfos().getFiles().get(i).getPlaybackUrl(),
                        videoPlayLive.getVideoInfos().getFiles().get(i)));
            }
        }
        Collections.reverse(videoPlayBacks);
    }

    /**
     * Shows either the list or the no-data text. Each call with rows builds a new adapter.
     */
    private void hideRv() {
        if (!videoPlayBacks.isEmpty()) {
            ch2View.getmRvCh2().setVisibility(View.VISIBLE);
            ch2View.getmTxtView().setVisibility(View.GONE);
            videoPlayAdapter = new VideoPlayAdapter(getContext(), (ArrayList<VideoPlayBack>) videoPlayBacks, this);
            //noinspection ConstantConditions
            ch2View.getmRvCh2().setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            ch2View.getmRvCh2().setHasFixedSize(true);
            // The count check stops repeated calls from stacking a second divider on the same
            // RecyclerView.
            if (ch2View.getmRvCh2().getItemDecorationCount() == 0) {
                ch2View.getmRvCh2().addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
            }
            //noinspection ConstantConditions
            ch2View.getmRvCh2().setAdapter(videoPlayAdapter);
        } else {
            ch2View.getmRvCh2().setVisibility(View.GONE);
            ch2View.getmTxtView().setVisibility(View.VISIBLE);
            ch2View.getmTxtView().setText(getText(R.string.no_data));
        }


    }

    private void observe() {
        // Selecting any tab other than 2 clears this list's highlight, so only the active tab
        // shows a selected row.
        videoPlayViewModel.getTabSelectLiveData().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (videoPlayAdapter != null) {
                    if (integer != 2) {
                        videoPlayAdapter.setItemSelect(-1);
                        videoPlayAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        videoPlayViewModel.getSkipNextVideo().observe(getViewLifecycleOwner(), new Observer<SkipNextVideo>() {
            @Override
            public void onChanged(SkipNextVideo skipNextVideo) {
                // With no URL, the event's position is used directly and falls back to 0 when out
                // of range; with 5 rows, position 5 becomes 0.
                if (skipNextVideo.getTab() == 2) {
                    int nextPlay;
                    if (skipNextVideo.getUrl() == null) {
                        nextPlay = (skipNextVideo.getPosition() < videoPlayBacks.size()) ? skipNextVideo.getPosition() : 0;
                        videoPlayViewModel.setVideoPlay(videoPlayBacks.get(nextPlay));
                        ch2View.getmRvCh2().scrollToPosition(nextPlay);
                        videoPlayAdapter.setItemSelect(nextPlay);
                        videoPlayViewModel.setOnClickItemLiveData(videoPlayBacks.get(nextPlay).getUrlPayBack());
                    } else {
                        // Advances to the row after the one playing and wraps around: with 5 rows,
                        // the URL at index 4 gives 5, which becomes 0.
                        nextPlay = PlaybackUtil.indexPlaybackVideo(videoPlayBacks, skipNextVideo.getUrl()) + 1;
                        nextPlay = (nextPlay < videoPlayBacks.size()) ? nextPlay : 0;
                        videoPlayViewModel.setVideoPlay(videoPlayBacks.get(nextPlay));
                        ch2View.getmRvCh2().scrollToPosition(nextPlay);
                        videoPlayAdapter.setItemSelect(nextPlay);
                        videoPlayViewModel.setOnClickItemLiveData(videoPlayBacks.get(nextPlay).getUrlPayBack());
                    }

                    // Both branches post the chosen row to the VideoPlay and click-item LiveData;
                    // the click-item observer below then updates the adapter's playing URL.
                    videoPlayAdapter.notifyDataSetChanged();
                }
            }
        });


        videoPlayViewModel.getVideoDownLoadingLiveData().observe(getViewLifecycleOwner(), new Observer<DownloadVideoManager>() {
            @Override
            public void onChanged(DownloadVideoManager downloadVideoManager) {
                // Marks only the first row whose playback URL matches, and refreshes just that
                // row.
                if (downloadVideoManager.getTab() == 2) {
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

        videoPlayViewModel.getVideoDownDoneLiveData().observe(getViewLifecycleOwner(), new Observer<DownloadVideoManager>() {
            @Override
            public void onChanged(DownloadVideoManager downloadVideoManager) {
                // Filters by channel name rather than by tab. getDownloadDone decides whether the
                // first matching row becomes "success_download" or "error_download".
                if (downloadVideoManager.getChn().equals("CH2")) {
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

        videoPlayViewModel.getCancelDownloadLiveData().observe(getViewLifecycleOwner(), new Observer<DownloadVideoManager>() {
            @Override
            public void onChanged(DownloadVideoManager downloadVideoManager) {
                if (downloadVideoManager.getTab() == 2) {
                    // A null download URL is ignored. An empty one is treated as the server upload
                    // still running, since setUrlDownload is called only once polling reports
                    // completion; any other value means PRDownloader already holds the transfer.
                    if (downloadVideoManager.getUrlDownload() != null) {
                        if (downloadVideoManager.getUrlDownload().isEmpty()) {
                            // cancel upload
                            cancelUpload(downloadVideoManager);
                            // Disposing the stored poller stops further progress calls. A response
                            // already in flight is dropped by its isDisposed check.
                            if (downloadVideoManager.getDisposableUpload() != null && !downloadVideoManager.getDisposableUpload().isDisposed()) {
                                downloadVideoManager.getDisposableUpload().dispose();
                            }
                        } else {
                            // cancel download
                            int index = PlaybackUtil.indexVideoDownload(dataVideoPlay, downloadVideoManager);
                            if (index != -1) {
                                Log.d("onCancel", "Cancel " + downloadVideoManager.getDownloadId() + " index " + index);
                            }
                            PRDownloader.cancel(downloadVideoManager.getDownloadId());
                        }
                        // Both cancel paths end by marking the download with the final flag set to
                        // true, unlike the failure paths, which pass false.
                        PlaybackUtil.setErrorDownload(getContext(), videoPlayBacks, videoPlayAdapter, videoPlayViewModel, dataVideoPlay, downloadVideoManager, true);
                    }
                }
            }
        });

        videoPlayViewModel.getOnClickItemLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String url) {
                // When the list is empty, hideRv may never have built an adapter, so the guard
                // also prevents using a null one.
                if (!videoPlayBacks.isEmpty()) {
                    videoPlayAdapter.setUrlPlay(url);
                    videoPlayAdapter.notifyDataSetChanged();
                }
            }
        });

        reVideoPlayViewModel.getReVideoPlayLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Rebuilds the rows from the current dataVideoPlay. An existing adapter is reused
                // with its highlight cleared; otherwise hideRv creates one.
                if (aBoolean) {
                    videoPlayBacks.clear();
                    if (dataVideoPlay.getVideoAll() != null && !dataVideoPlay.getVideoAll().getVideoInfos().getFiles().isEmpty()) {
                        initData(dataVideoPlay.getVideoAll());
                    }
                    if (videoPlayAdapter != null) {
                        if (!videoPlayBacks.isEmpty()) {
                            ch2View.getmRvCh2().setVisibility(View.VISIBLE);
                            ch2View.getmTxtView().setVisibility(View.GONE);
                            videoPlayAdapter.setItemSelect(-1);
                            videoPlayAdapter.notifyDataSetChanged();
                        } else {
                            ch2View.getmRvCh2().setVisibility(View.GONE);
                            ch2View.getmTxtView().setVisibility(View.VISIBLE);
                            ch2View.getmTxtView().setText(getText(R.string.no_data));
                        }

                    } else {
                        hideRv();
                    }

                    // The adapter is non-null here, because a non-empty list means either it
                    // already existed or hideRv just created it.
                    if (!videoPlayBacks.isEmpty()) {
                        videoPlayAdapter.setVideoDownLoading();
                    }
                }

            }
        });

    }

    /**
     * Sends the device id and upload sequence to the delete-upload endpoint without waiting.
     * Response and failure are both ignored, so the caller disposes the poller and marks the error
     * whatever the server answers.
     */
    private void cancelUpload(DownloadVideoManager downloadVideoManager) {
        CancelUploadFTPRequest cancelUploadFTPRequest = new CancelUploadFTPRequest(new Param(downloadVideoManager.getDevIdno(), downloadVideoManager.getSeqUpload()));
        Gson gson = new Gson();
        String body = gson.toJson(cancelUploadFTPRequest);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), body);
        BaseRequest.getReplayVideo().getDeleteUploadFTP(requestBody)
                .enqueue(new Callback<ResultFTPUploadRespone>() {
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
        // Creates the view and keeps the reference that the rest of the fragment uses.
        return ch2View = new CH2View(getActivity());
    }

    @Override
    public void configureDataIfNeed() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes every poller still running, so no progress call or download starts after
        // the fragment is destroyed.
        uploadDisposables.clear();
        GlobalBus.getBus().unregister(this);
    }

    @Override
    public void onClickItem(int position) {
        videoPlayViewModel.setVideoPlay(videoPlayBacks.get(position));
        videoPlayViewModel.setTabSelectLiveData(2);
        videoPlayViewModel.setSkipNextVideo(new SkipNextVideo(2, position));
        videoPlayViewModel.setOnClickItemLiveData(videoPlayBacks.get(position).getUrlPayBack());
    }

    @Override
    public void onDownLoadVideo(int position, ImageView imgDownload) {
        PlaybackUtil.flyToDownload(getActivity(), imgDownload);
        videoPlayViewModel.setVideoDownDoneLiveData(new DownloadVideoManager(-1, "-1", -1, ""), true);
        DownloadVideoManager downloadVideoManager = new DownloadVideoManager(2, videoPlayBacks.get(position).getChnName(), position, videoPlayBacks.get(position));
        // Registered in the shared list before prepareUpload, so the index lookups made during
        // upload and download can find this manager.
        dataVideoPlay.getDownloadVideoManagers().add(downloadVideoManager);
        videoPlayViewModel.setVideoDownLoadingLiveData(downloadVideoManager);
        prepareUpload(videoPlayBacks.get(position), downloadVideoManager);
    }

    @Override
    public void onDownLoadVideoDuplicate(int position) {
        videoPlayViewModel.setVideoDownDoneLiveData(new DownloadVideoManager(-1, "-1", -1, ""), true);
        DownloadVideoManager downloadVideoManager = new DownloadVideoManager(2, videoPlayBacks.get(position).getChnName(), position, videoPlayBacks.get(position));
        videoPlayViewModel.setVideoDownLoadingLiveData(downloadVideoManager);
    }

    /**
     * Asks the server to upload the clip, then polls its progress and hands the returned URL to
     * onDownload. The date must contain at least two '-' separators, or the split indexing throws.
     * Its three parts are reordered from d-m-y to y-m-d for the progress request.
     */
    private void prepareUpload(VideoPlayBack videoPlayBack, DownloadVideoManager downloadVideoManager) {
        VideoFile videoFile = videoPlayBack.getVideoFile();
        String date = videoPlayBack.getDate();
        String d = date.split("-")[0];
        String m = date.split("-")[1];
        String y = date.split("-")[2];
        String dateResquest = y + "-" + m + "-" + d;


        // Start and end share the file's year, month and day and differ only in the beg and end
        // seconds; the other fields are copied from the VideoFile.
        PrepareUploadRequest prepareUploadRequest = new PrepareUploadRequest(videoPlayBack.getDevIdno(), "3", String.valueOf(videoFile.getChn()),
                String.valueOf(videoFile.getYear()), String.valueOf(videoFile.getMon()), String.valueOf(videoFile.getDay()), String.valueOf(videoFile.getBeg()),
                String.valueOf(videoFile.getYear()), String.valueOf(videoFile.getMon()), String.valueOf(videoFile.getDay()), String.valueOf(videoFile.getEnd()),
                String.valueOf(videoFile.getArm1()), String.valueOf(videoFile.getArm2()), String.valueOf(videoFile.getRes()), 0, String.valueOf(videoFile.getStore()), 7);
        Gson gson = new Gson();
        String body = gson.toJson(prepareUploadRequest);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), body);
        BaseRequest.getReplayVideo().getUploadFTP(requestBody)
                .enqueue(new Callback<ResultFTPUploadRespone>() {
                    @Override
                    public void onResponse(Call<ResultFTPUploadRespone> call, Response<ResultFTPUploadRespone> response) {


                        // Without a sequence number in the reply, no progress can be polled, so
                        // the download is marked as failed at once.
                        if (response.body() != null && response.body().getData() != null && response.body().getData().getSequence() != null) {
                            int seq = response.body().getData().getSequence();
                            List<LstSeq> seqs = new ArrayList<>();
                            seqs.add(new LstSeq(String.valueOf(seq), dateResquest));
                            ProgressUploadFTPResquest progressUploadFTPResquest = new ProgressUploadFTPResquest(new com.jalrolix.vtrackingv2.model.vos.VideoPlayback.ProgressUpload.Param(videoPlayBack.getDevIdno(), seqs));
                            Gson gson = new Gson();
                            String progressBody = gson.toJson(progressUploadFTPResquest);
                            RequestBody progressUploadFTPBody = RequestBody.create(MediaType.parse("application/json"), progressBody);
                            // polls the upload progress until the server-side upload finishes or fails
                            DisposableObserver<Long> disposableObserver = new DisposableObserver<Long>() {
                                @Override
                                public void onNext(Long aLong) {
                                    BaseRequest.getReplayVideo().getProgressFTP(progressUploadFTPBody)
                                            .enqueue(new Callback<ProgressUploadFTPRespone>() {
                                                @Override
                                                public void onResponse(Call<ProgressUploadFTPRespone> call, Response<ProgressUploadFTPRespone> response) {
                                                    if (response.body() != null && response.body().getData() != null && response.body().getData().getfTPUploadFile() != null && response.body().getData().getfTPUploadFile().getInfos() != null) {
                                                        if (!response.body().getData().getfTPUploadFile().getInfos().isEmpty()) {
                                                            int status = response.body().getData().getfTPUploadFile().getInfos().get(0).getTaskStatus();
                                                            int progress = response.body().getData().getfTPUploadFile().getInfos().get(0).getUploadProgress();
                                                            Log.d("uploadProgress", "status = " + status + " uploadProgress = " + progress);
                                                            // Requests already sent are not cancelled by
                                                            // dispose, so a late reply after a cancel, after
                                                            // onDestroy or after an earlier completion is
                                                            // dropped here and cannot start a second download.
                                                            if (isDisposed()) {
                                                                return;
                                                            }
                                                            if (status == 4 && progress == 100) {
                                                                // Disposed before the download starts, so the next
                                                                // tick sends no further request.
                                                                dispose();
                                                                String url = response.body().getData().getfTPUploadFile().getInfos().get(0).getDownloadUrl();
                                                                // A non-empty URL from here on makes the cancel
                                                                // observer use PRDownloader.cancel instead of the
                                                                // upload-delete call.
                                                                downloadVideoManager.setUrlDownload(url);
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
                                                    // A single failed progress call ends polling and
                                                    // marks the download as failed; it is not retried.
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
                            // The sequence and the poller are stored so that the cancel observer
                            // can delete the server upload and stop polling.
                            downloadVideoManager.setSeqUpload(String.valueOf(seq));
                            downloadVideoManager.setDisposableUpload(disposableObserver);
                            int indexVideoDownload = PlaybackUtil.indexVideoDownload(dataVideoPlay, downloadVideoManager);
                            if (indexVideoDownload != -1) {
                                dataVideoPlay.getDownloadVideoManagers().set(indexVideoDownload, downloadVideoManager);
                            }

                            // The first tick comes after 5 seconds and the next ones every 5
                            // seconds. observeOn puts onNext on the main thread, where the
                            // Retrofit callbacks on Android also run.
                            Observable.interval(5, 5, TimeUnit.SECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(disposableObserver);
                            // Added to the composite so that onDestroy can stop the poll.
                            uploadDisposables.add(disposableObserver);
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
     * Downloads the uploaded clip into the external Downloads directory, creating it if needed.
     * The current time in milliseconds in the file name keeps repeated downloads of the same clip
     * from reusing one name.
     */
    private void onDownload(DownloadVideoManager downloadVideoManager) {
        String url = downloadVideoManager.getUrlDownload();
        String devIdno = downloadVideoManager.getDevIdno();
        String chnName = downloadVideoManager.getChnName();
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/" + Environment.DIRECTORY_DOWNLOADS);
        if (!file.exists()) {
            file.mkdirs();
        }
        String fileName = "video" + devIdno + chnName + System.currentTimeMillis() + ".mp4";

        File destFile = new File(file.toString());
        File videoFile = new File(file.toString() + "/" + fileName);

        // PRDownloader returns the id at once; it is stored after start so that the cancel
        // observer can pass it to PRDownloader.cancel.
        int downloadId = PRDownloader.download(url, destFile.getAbsolutePath(), fileName)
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
                        Log.d("DOWNLOAD", "CANCEL2");
                    }
                })
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {
                        // Integer percent from long byte counts: 512 of 2048 bytes gives 51200 /
                        // 2048 = 25.
                        int percent = (int) ((progress.currentBytes * 100) / progress.totalBytes);
                        Log.d("DOWNLOAD", progress.currentBytes + "---" + progress.totalBytes + "----" + percent);
                        // Updates the first manager with a matching playback URL and posts the
                        // percent for the UI.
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
                    @Override
                    public void onDownloadComplete() {
                        Log.d("DOWNLOAD", "Done");
                        // Posts 100 on completion, because the last progress callback may have
                        // reported less.
                        videoPlayViewModel.setPercentDownloadLiveData(new ProgressDownloadVideo(downloadVideoManager.getUrlPlayBack(), 100));
                        if (getContext() != null) {
                            Toast.makeText(getContext(), getContext().getString(R.string.download_success), Toast.LENGTH_SHORT).show();
                        }
                        // Looks the row up in the display list, not in the manager list. The done
                        // event is posted only when a row matches.
                        int index = PlaybackUtil.indexVideoDownload(videoPlayBacks, downloadVideoManager);
                        if (index != -1) {
                            videoPlayBacks.get(index).setStatusDowload("success_download");
                            videoPlayAdapter.notifyItemChanged(index);
                            videoPlayViewModel.setVideoDownDoneLiveData(downloadVideoManager, true);
                        }
                        // The manager is dropped from the shared list once the file is saved, so
                        // later index lookups no longer find it.
                        dataVideoPlay.getDownloadVideoManagers().remove(downloadVideoManager);
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        Log.d("DOWNLOAD", error.toString());
                        // Passes false, unlike the user-cancel path, which passes true.
                        PlaybackUtil.setErrorDownload(getContext(), videoPlayBacks, videoPlayAdapter, videoPlayViewModel, dataVideoPlay, downloadVideoManager, false);
                    }
                });
        // Writes the manager, now holding its download id, back at its index so the shared entry
        // carries the id.
        int index = PlaybackUtil.indexVideoDownload(dataVideoPlay, downloadVideoManager);
        downloadVideoManager.setDownloadId(downloadId);
        if (index != -1) {
            dataVideoPlay.getDownloadVideoManagers().set(index, downloadVideoManager);
        }
    }
}
