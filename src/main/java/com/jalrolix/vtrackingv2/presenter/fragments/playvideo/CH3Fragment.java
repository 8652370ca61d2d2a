/*
 * Lists the recorded clips of channel "CH3" (tab 3) and handles their playback selection and
 * download. It reads the shared DataVideoPlay from SupervisorFragment, filters its files into
 * videoPlayBacks and shows them through a VideoPlayAdapter that holds that same list, so status
 * changes followed by notify calls redraw rows. A download runs in three stages: prepareUpload
 * asks the server to prepare the clip and gets a sequence number, a 5-second poll checks upload
 * progress until a download URL arrives, and onDownload fetches the file with PRDownloader. Each
 * stage reports through VideoPlayViewModel LiveData and keeps its DownloadVideoManager entry in
 * dataVideoPlay's shared list up to date so cancellation can find it.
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
import com.jalrolix.vtrackingv2.view.views.playvideo.CH3View;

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
 * Row clicks and download taps arrive through the adapter's ItemClickListener callbacks, and all
 * state changes go out through the activity-scoped view models, so every tab fragment sharing that
 * activity sees them.
 */
public class CH3Fragment extends BaseFragment implements VideoPlayAdapter.ItemClickListener {
    private CH3View ch3View;
    private VideoPlayViewModel videoPlayViewModel;
    private ReVideoPlayViewModel reVideoPlayViewModel;
    private VideoPlayAdapter videoPlayAdapter;
    /**
     * Created as an ArrayList because hideRv casts it to ArrayList for the adapter. The instance
     * is never replaced, only cleared and refilled, so the adapter keeps seeing current contents.
     */
    private List<VideoPlayBack> videoPlayBacks = new ArrayList<>();
    private DataVideoPlay dataVideoPlay;
    /**
     * Holds every upload-progress poller started here so onDestroy can stop any still running.
     */
    private final CompositeDisposable uploadDisposables = new CompositeDisposable();

    public CH3Fragment() {
        // Required empty public constructor
    }

    /**
     * The arguments bundle is empty, so the fragment reads all its data from SupervisorFragment
     * and the view models, not from arguments.
     */
    public static CH3Fragment newInstance() {
        CH3Fragment fragment = new CH3Fragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering on the Otto bus here, paired with the unregister in onDestroy, lets
        // refreshData receive events for the fragment's whole lifetime, even while its view is not
        // shown.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Otto bus handler that rebuilds the list from the latest shared data. It also builds a new
     * adapter through hideRv, which touches ch3View, so it relies on getFragmentView having
     * created the view before an event arrives.
     */
    @Subscribe
    public void refreshData(Events.RefreshDataPlayVideo refreshDataPlayVideo) {
        dataVideoPlay = SupervisorFragment.getDataVideoPlay();
        videoPlayBacks.clear();
        // A null video set or an empty file list leaves videoPlayBacks empty, and hideRv then
        // shows the no-data text.
        if (dataVideoPlay.getVideoAll() != null) {
            if (!dataVideoPlay.getVideoAll().getVideoInfos().getFiles().isEmpty()) {
                initData(dataVideoPlay.getVideoAll());
            }
        }
        hideRv();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both view models are scoped to the activity, not this fragment, which is how the other
        // channel tabs and the player share selection, skip and download state with this one.
        videoPlayViewModel = ViewModelProviders.of(getActivity()).get(VideoPlayViewModel.class);
        reVideoPlayViewModel = ViewModelProviders.of(getActivity()).get(ReVideoPlayViewModel.class);
        dataVideoPlay = SupervisorFragment.getDataVideoPlay();
        videoPlayBacks.clear();
        if (dataVideoPlay.getVideoAll() != null) {
            if (!dataVideoPlay.getVideoAll().getVideoInfos().getFiles().isEmpty()) {
                initData(dataVideoPlay.getVideoAll());
            }
        }
        hideRv();
        // Observers are registered only after the first list build, so handlers that index into
        // videoPlayBacks see a populated list when data exists.
        observe();
    }

    /**
     * Only files whose chn field equals 2 become rows, each labelled "CH3" with begin and end
     * seconds converted to time strings and the raw file kept for the upload request. The caller
     * must clear the list first, because this method appends.
     */
    private void initData(VideoPlayLive playLive) {
        for (int i = 0; i < playLive.getVideoInfos().getFiles().size(); i++) {
            if (playLive.getVideoInfos().getFiles().get(i).getChn() == 2) {
                String startTime = DateTimeUtil.getTimeFromSeconds(playLive.getVideoInfos().getFiles().get(i).getBeg());
                String endTime = DateTimeUtil.getTimeFromSeconds(playLive.getVideoInfos().getFiles().get(i).getEnd());
                videoPlayBacks.add(new VideoPlayBack(playLive.getDevIdno(), "CH3", playLive.getDate(), startTime, endTime, playLive.getVideoInfos().getFiles().get(i).getPlaybackUrl(), playLive.getVideoInfos().getFiles().get(i)));
            }
        }
        // Reverses the whole list after appending, so the clips appear in the reverse of the
        // server's file order; every position used elsewhere refers to this reversed order.
        Collections.reverse(videoPlayBacks);
    }

    /**
     * Builds a new adapter over videoPlayBacks on each call when there is data; otherwise it hides
     * the list and shows the no-data text.
     */
    private void hideRv() {
        if (!videoPlayBacks.isEmpty()) {
            ch3View.getmRvCh3().setVisibility(View.VISIBLE);
            ch3View.getmTxtView().setVisibility(View.GONE);
            videoPlayAdapter = new VideoPlayAdapter(getContext(), (ArrayList<VideoPlayBack>) videoPlayBacks, this);
            ch3View.getmRvCh3().setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            ch3View.getmRvCh3().setHasFixedSize(true);
            // hideRv can run many times on the same RecyclerView, and without this check each call
            // would stack another divider.
            if (ch3View.getmRvCh3().getItemDecorationCount() == 0) {
                ch3View.getmRvCh3().addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
            }
            ch3View.getmRvCh3().setAdapter(videoPlayAdapter);
        } else {
            ch3View.getmRvCh3().setVisibility(View.GONE);
            ch3View.getmTxtView().setVisibility(View.VISIBLE);
            ch3View.getmTxtView().setText(getText(R.string.no_data));
        }
    }

    private void observe() {
        // When any tab other than 3 is selected, the highlight in this list is cleared so only the
        // active tab shows a selected row.
        videoPlayViewModel.getTabSelectLiveData().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (videoPlayAdapter != null) {
                    if (integer != 3) {
                        videoPlayAdapter.setItemSelect(-1);
                        videoPlayAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        // Advances playback within this tab. Events for other tabs are ignored.
        videoPlayViewModel.getSkipNextVideo().observe(getViewLifecycleOwner(), new Observer<SkipNextVideo>() {
            @Override
            public void onChanged(SkipNextVideo skipNextVideo) {
                if (skipNextVideo.getTab() == 3) {
                    // With no URL, the event carries a direct position, which falls back to 0 if
                    // it is past the end of the list (for example position 7 in a list of 5 plays
                    // item 0).
                    if (skipNextVideo.getUrl() == null) {
                        int position = skipNextVideo.getPosition() < videoPlayBacks.size() ? skipNextVideo.getPosition() : 0;
                        videoPlayViewModel.setVideoPlay(videoPlayBacks.get(position));
                        ch3View.getmRvCh3().scrollToPosition(position);
                        videoPlayAdapter.setItemSelect(position);
                        videoPlayViewModel.setOnClickItemLiveData(videoPlayBacks.get(position).getUrlPayBack());
                    } else {
                        // With a URL, the clip after the one just played is chosen, wrapping to
                        // the start: with 5 items and the current URL at index 4, position becomes
                        // 5, which is not below 5, so item 0 plays.
                        int position = PlaybackUtil.indexPlaybackVideo(videoPlayBacks, skipNextVideo.getUrl());
                        position += 1;
                        position = position < videoPlayBacks.size() ? position : 0;
                        videoPlayViewModel.setVideoPlay(videoPlayBacks.get(position));
                        ch3View.getmRvCh3().scrollToPosition(position);
                        videoPlayAdapter.setItemSelect(position);
                        videoPlayViewModel.setOnClickItemLiveData(videoPlayBacks.get(position).getUrlPayBack());
                    }
                    // Rebinds every row so the old highlight is removed and the new one drawn.
                    videoPlayAdapter.notifyDataSetChanged();
                }
            }
        });

        // Marks the row whose playback URL matches as downloading. The loop stops at the first
        // match, so only one row changes even if URLs repeat.
        videoPlayViewModel.getVideoDownLoadingLiveData().observe(getViewLifecycleOwner(), new Observer<DownloadVideoManager>() {
            @Override
            public void onChanged(DownloadVideoManager downloadVideoManager) {
                if (downloadVideoManager.getTab() == 3) {
                    for (int i = 0; i < videoPlayBacks.size(); i++) {
                        if (videoPlayBacks.get(i).getUrlPayBack().equals(downloadVideoManager.getUrlPlayBack())) {
                            videoPlayBacks.get(i).setStatusDowload("downloading");
                            videoPlayAdapter.notifyItemChanged(i);
                            break;
                        }
                    }

                }
            }
        });

        // This observer matches on the channel name "CH3" rather than the tab number, and sets the
        // matching row to success or error according to the downloadDone flag.
        videoPlayViewModel.getVideoDownDoneLiveData().observe(getViewLifecycleOwner(), new Observer<DownloadVideoManager>() {
            @Override
            public void onChanged(DownloadVideoManager downloadVideoManager) {
                if (downloadVideoManager.getChn().equals("CH3")) {
                    if (downloadVideoManager.getDownloadDone()) {
                        for (int i = 0; i < videoPlayBacks.size(); i++) {
                            if (videoPlayBacks.get(i).getUrlPayBack().equals(downloadVideoManager.getUrlPlayBack())) {
                                videoPlayBacks.get(i).setStatusDowload("success_download");
                                videoPlayAdapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    } else {
                        for (int i = 0; i < videoPlayBacks.size(); i++) {
                            if (videoPlayBacks.get(i).getUrlPayBack().equals(downloadVideoManager.getUrlPlayBack())) {
                                videoPlayBacks.get(i).setStatusDowload("error_download");
                                videoPlayAdapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                }
            }
        });

        // Cancels a download for tab 3. The stage is told apart by the download URL: a null URL
        // does nothing, an empty one means the job is still in the server upload stage, and a
        // non-empty one means the PRDownloader transfer has started.
        videoPlayViewModel.getCancelDownloadLiveData().observe(getViewLifecycleOwner(), new Observer<DownloadVideoManager>() {
            @Override
            public void onChanged(DownloadVideoManager downloadVideoManager) {
                if (downloadVideoManager.getTab() == 3) {
                    if (downloadVideoManager.getUrlDownload() != null) {
                        if (downloadVideoManager.getUrlDownload().isEmpty()) {
                            // In the upload stage, the server is asked to cancel by sequence
                            // number and the local poller is disposed so it stops sending progress
                            // requests.
                            cancelUpload(downloadVideoManager);
                            if (downloadVideoManager.getDisposableUpload() != null) {
                                if (!downloadVideoManager.getDisposableUpload().isDisposed()) {
                                    downloadVideoManager.getDisposableUpload().dispose();
                                }
                            }
                        } else {
                            int i = PlaybackUtil.indexVideoDownload(dataVideoPlay, downloadVideoManager);
                            if (i != -1) {
                                Log.d("onCancel", "Cancel " + downloadVideoManager.getDownloadId() + " index " + i);
                            }
                            // In the transfer stage, the PRDownloader job is cancelled by the id
                            // that onDownload stored on the manager.
                            PRDownloader.cancel(downloadVideoManager.getDownloadId());
                        }
                        // Both cancel paths end by marking the download as failed, passing true
                        // where the polling and transfer error paths pass false.
                        PlaybackUtil.setErrorDownload(getContext(), videoPlayBacks, videoPlayAdapter, videoPlayViewModel, dataVideoPlay, downloadVideoManager, true);

                    }
                }
            }
        });

        // Stores the URL now playing in the adapter so the matching row can be drawn as current.
        // An empty list is skipped because the adapter may not exist yet.
        videoPlayViewModel.getOnClickItemLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (!videoPlayBacks.isEmpty()) {
                    videoPlayAdapter.setUrlPlay(s);
                    videoPlayAdapter.notifyDataSetChanged();
                }
            }
        });

        // Rebuilds the list from dataVideoPlay when a replay refresh is signalled. It uses the
        // reference kept in this fragment and does not fetch it again from SupervisorFragment.
        reVideoPlayViewModel.getReVideoPlayLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    videoPlayBacks.clear();
                    if (dataVideoPlay.getVideoAll() != null) {
                        if (!dataVideoPlay.getVideoAll().getVideoInfos().getFiles().isEmpty()) {
                            initData(dataVideoPlay.getVideoAll());
                        }
                    }
                    // An existing adapter is reused: it already holds this same list instance, so
                    // clearing the selection and notifying is enough. Without one, hideRv builds
                    // it.
                    if (videoPlayAdapter != null) {
                        if (!videoPlayBacks.isEmpty()) {
                            ch3View.getmRvCh3().setVisibility(View.VISIBLE);
                            ch3View.getmTxtView().setVisibility(View.GONE);
                            videoPlayAdapter.setItemSelect(-1);
                            videoPlayAdapter.notifyDataSetChanged();
                        } else {
                            ch3View.getmRvCh3().setVisibility(View.GONE);
                            ch3View.getmTxtView().setVisibility(View.VISIBLE);
                            ch3View.getmTxtView().setText(getText(R.string.no_data));
                        }
                    } else {
                        hideRv();
                    }
                    // This runs after either branch has left an adapter in place whenever the list
                    // is non-empty.
                    if (!videoPlayBacks.isEmpty()) {
                        videoPlayAdapter.setVideoDownLoading();
                    }
                }
            }
        });
    }

    /**
     * Sends a JSON request with the device id and the upload sequence number to the server's
     * upload-cancel call. Both response callbacks are empty, so the result is not checked and
     * nothing here depends on it.
     */
    private void cancelUpload(DownloadVideoManager downloadVideoManager) {
        CancelUploadFTPRequest cancelUploadFTPRequest = new CancelUploadFTPRequest(new Param(downloadVideoManager.getDevIdno(), downloadVideoManager.getSeqUpload()));
        String body = new Gson().toJson(cancelUploadFTPRequest);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), body);
        Call<ResultFTPUploadRespone> call = BaseRequest.getReplayVideo().getDeleteUploadFTP(requestBody);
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
        // Creates the view that every list method works through. The base class is expected to
        // call this before onViewCreated, since that method uses ch3View through hideRv.
        ch3View = new CH3View(getActivity());
        return ch3View;
    }

    @Override
    public void configureDataIfNeed() {

    }

    /**
     * Clearing the composite disposes all polls still running, so none can call back into a
     * destroyed fragment. Unregistering from the bus stops refreshData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        uploadDisposables.clear();
        GlobalBus.getBus().unregister(this);
    }

    /**
     * Plays the tapped clip. The tab is set to 3 first so the other tabs drop their highlights,
     * then a SkipNextVideo with a position and no URL routes selection and scrolling through the
     * skip observer above.
     */
    @Override
    public void onClickItem(int pos) {
        videoPlayViewModel.setVideoPlay(videoPlayBacks.get(pos));
        videoPlayViewModel.setTabSelectLiveData(3);
        videoPlayViewModel.setSkipNextVideo(new SkipNextVideo(3, pos));
        videoPlayViewModel.setOnClickItemLiveData(videoPlayBacks.get(pos).getUrlPayBack());
    }

    /**
     * Starts a full download for a row. The manager is added to dataVideoPlay's shared list before
     * the upload begins, because every later stage finds and replaces its entry there through
     * indexVideoDownload.
     */
    @Override
    public void onDownLoadVideo(int pos, ImageView imageView) {
        PlaybackUtil.flyToDownload(getActivity(), imageView);
        DownloadVideoManager down = new DownloadVideoManager(-1, "-1", -1, "");
        // A placeholder manager built from -1 values and an empty string is posted to the done
        // LiveData before the new job is announced.
        videoPlayViewModel.setVideoDownDoneLiveData(down, true);
        DownloadVideoManager downloadVideoManager = new DownloadVideoManager(3, videoPlayBacks.get(pos).getChnName(), pos, videoPlayBacks.get(pos));
        dataVideoPlay.getDownloadVideoManagers().add(downloadVideoManager);
        videoPlayViewModel.setVideoDownLoadingLiveData(downloadVideoManager);
        prepareUpload(videoPlayBacks.get(pos), downloadVideoManager);
    }


    /**
     * Unlike onDownLoadVideo, this only posts the placeholder and marks the row as downloading. It
     * neither adds a manager to the shared list nor starts an upload.
     */
    @Override
    public void onDownLoadVideoDuplicate(int pos) {
        DownloadVideoManager down = new DownloadVideoManager(-1, "-1", -1, "");
        videoPlayViewModel.setVideoDownDoneLiveData(down, true);
        DownloadVideoManager downloadVideoManager = new DownloadVideoManager(3, videoPlayBacks.get(pos).getChnName(), pos, videoPlayBacks.get(pos));
        videoPlayViewModel.setVideoDownLoadingLiveData(downloadVideoManager);
    }


    /**
     * First stage of a download. It posts the clip's file fields to the upload call, and on a
     * response with a sequence number it starts the progress poller. Any missing body, data or
     * sequence, or a network failure, marks the download as failed.
     */
    private void prepareUpload(VideoPlayBack videoPlayBack, DownloadVideoManager downloadVideoManager) {
        VideoFile videoFile = videoPlayBack.getVideoFile();
        String date = videoPlayBack.getDate();
        // The date is split on "-" and its three parts are put in reverse order for the progress
        // request, so a value of the form "aa-bb-cccc" becomes "cccc-bb-aa". A date with fewer
        // than three parts would throw here.
        String date1 = date.split("-")[0];
        String date2 = date.split("-")[1];
        String date3 = date.split("-")[2];
        String lastDate = date3 + "-" + date2 + "-" + date1;
        // The clip's year, month and day are sent for both the start and the end, with beg and end
        // giving the times within that day.
        PrepareUploadRequest prepareUploadRequest = new PrepareUploadRequest(videoPlayBack.getDevIdno(), "3"
                , String.valueOf(videoFile.getChn()), String.valueOf(videoFile.getYear()), String.valueOf(videoFile.getMon())
                , String.valueOf(videoFile.getDay()), String.valueOf(videoFile.getBeg()), String.valueOf(videoFile.getYear())
                , String.valueOf(videoFile.getMon()), String.valueOf(videoFile.getDay()), String.valueOf(videoFile.getEnd())
                , String.valueOf(videoFile.getArm1()), String.valueOf(videoFile.getArm2()), String.valueOf(videoFile.getRes())
                , 0, String.valueOf(videoFile.getStore()), 7);
        String body = new Gson().toJson(prepareUploadRequest);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), body);
        Call<ResultFTPUploadRespone> resultFTPUploadResponeCall = BaseRequest.getReplayVideo().getUploadFTP(requestBody);
        resultFTPUploadResponeCall.enqueue(new Callback<ResultFTPUploadRespone>() {
            @Override
            public void onResponse(Call<ResultFTPUploadRespone> call, Response<ResultFTPUploadRespone> response) {
                if (response.body() != null) {
                    if (response.body().getData() != null) {
                        if (response.body().getData().getSequence() != null) {
                            int seq = response.body().getData().getSequence();
                            List<LstSeq> lstSeqs = new ArrayList<>();
                            // The progress query carries a single entry, this job's sequence
                            // number with the reordered date, so the reply's first info item is
                            // read as this job's status.
                            lstSeqs.add(new LstSeq(String.valueOf(seq), lastDate));
                            ProgressUploadFTPResquest progressUploadFTPResquest = new ProgressUploadFTPResquest(new com.jalrolix.vtrackingv2.model.vos.VideoPlayback.ProgressUpload.Param(videoPlayBack.getDevIdno(), lstSeqs));
                            String bodyProgress = new Gson().toJson(progressUploadFTPResquest);
                            // The request body is built once and reused by every poll tick.
                            RequestBody requestBodyProgress = RequestBody.create(MediaType.parse("application/json"), bodyProgress);

                            // Each tick enqueues one asynchronous progress call. The callbacks
                            // check isDisposed because a reply can arrive after another reply or a
                            // cancel has already stopped the poll.
                            DisposableObserver<Long> disposableObserver = new DisposableObserver<Long>() {
                                @Override
                                public void onNext(Long aLong) {
                                    BaseRequest.getReplayVideo().getProgressFTP(requestBodyProgress).enqueue(new Callback<ProgressUploadFTPRespone>() {
                                        @Override
                                        public void onResponse(Call<ProgressUploadFTPRespone> call, Response<ProgressUploadFTPRespone> response) {
                                            if (isDisposed()) {
                                                return;
                                            }
                                            if (response.body() != null) {
                                                if (response.body().getData() != null) {
                                                    if (response.body().getData().getfTPUploadFile() != null) {
                                                        if (response.body().getData().getfTPUploadFile().getInfos() != null) {
                                                            if (!response.body().getData().getfTPUploadFile().getInfos().isEmpty()) {
                                                                int status = response.body().getData().getfTPUploadFile().getInfos().get(0).getTaskStatus();
                                                                int progress = response.body().getData().getfTPUploadFile().getInfos().get(0).getUploadProgress();
                                                                Log.d("uploadProgress", "status = " + status + " uploadProgress = " + progress);
                                                                // Status 4 with progress 100 ends polling, stores
                                                                // the download URL on the manager, writes it back to
                                                                // the shared list and starts the file transfer. Any
                                                                // other status except 3 keeps polling.
                                                                if (status == 4 && progress == 100) {
                                                                    dispose();
                                                                    String url = response.body().getData().getfTPUploadFile().getInfos().get(0).getDownloadUrl();
                                                                    downloadVideoManager.setUrlDownload(url);
                                                                    int i = PlaybackUtil.indexVideoDownload(dataVideoPlay, downloadVideoManager);
                                                                    if (i != -1) {
                                                                        dataVideoPlay.getDownloadVideoManagers().set(i, downloadVideoManager);
                                                                    }
                                                                    onDownload(downloadVideoManager);
                                                                } else if (status == 3) {
                                                                    dispose();
                                                                    PlaybackUtil.setErrorDownload(getContext(), videoPlayBacks, videoPlayAdapter, videoPlayViewModel, dataVideoPlay, downloadVideoManager, false);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        // A single failed progress call stops polling for good. It
                                        // is not retried on the next tick.
                                        @Override
                                        public void onFailure(Call<ProgressUploadFTPRespone> call, Throwable t) {
                                            if (isDisposed()) {
                                                return;
                                            }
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
                            // The sequence number and the poller are stored on the manager before
                            // polling starts, so a cancel arriving at any point after this can
                            // reach both through the shared list.
                            downloadVideoManager.setSeqUpload(String.valueOf(seq));
                            downloadVideoManager.setDisposableUpload(disposableObserver);
                            uploadDisposables.add(disposableObserver);
                            int i = PlaybackUtil.indexVideoDownload(dataVideoPlay, downloadVideoManager);
                            if (i != -1) {
                                dataVideoPlay.getDownloadVideoManagers().set(i, downloadVideoManager);
                            }
                            // The first tick fires 5 seconds after subscribing, then every 5
                            // seconds. Ticks are timed on the io scheduler but delivered on the
                            // main thread, so onNext and the view updates it leads to run on the
                            // UI thread.
                            Observable.interval(5, 5, TimeUnit.SECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(disposableObserver);
                        } else {
                            PlaybackUtil.setErrorDownload(getContext(), videoPlayBacks, videoPlayAdapter, videoPlayViewModel, dataVideoPlay, downloadVideoManager, false);
                        }
                    } else {
                        PlaybackUtil.setErrorDownload(getContext(), videoPlayBacks, videoPlayAdapter, videoPlayViewModel, dataVideoPlay, downloadVideoManager, false);
                    }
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
     * Final stage: downloads the file from the URL the server returned into the public Downloads
     * directory, creating it if needed, and reports progress, success or failure through the view
     * models.
     */
    private void onDownload(DownloadVideoManager downloadVideoManager) {
        String url = downloadVideoManager.getUrlDownload();
        String devIdno = downloadVideoManager.getDevIdno();
        String chn = downloadVideoManager.getChnName();
        File downloadsDir = new File(Environment.getExternalStorageDirectory().getPath() + "/" + Environment.DIRECTORY_DOWNLOADS);
        if (!downloadsDir.exists()) {
            downloadsDir.mkdirs();
        }
        // The file name joins the device id, the channel name and the current time in
        // milliseconds, for example "video" + id + "CH3" + time + ".mp4", so repeated downloads of
        // one clip get distinct names.
        String path = "video" + devIdno + chn + System.currentTimeMillis() + ".mp4";
        File file = new File(downloadsDir.toString());
        File files = new File(downloadsDir.toString() + "/" + path);
        int downloadId = PRDownloader.download(url, file.getAbsolutePath(), path)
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
                        Log.d("DOWNLOAD", "CANCEL3");
                    }
                })
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {
                        // Multiplying before dividing keeps the long arithmetic exact: 512 of 2048
                        // bytes gives 51200 / 2048 = 25. The percent is saved on the first
                        // matching manager in the shared list and posted to the view model.
                        int percent = (int) (progress.currentBytes * 100 / progress.totalBytes);
                        Log.d("DOWNLOAD", progress.currentBytes + "---" + progress.totalBytes + "----" + percent);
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
                        // Posts 100 percent explicitly, because the last progress callback may not
                        // have reported the full size.
                        videoPlayViewModel.setPercentDownloadLiveData(new ProgressDownloadVideo(downloadVideoManager.getUrlPlayBack(), 100));
                        // The context is checked because the transfer can finish after the
                        // fragment has detached.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), getContext().getString(R.string.download_success), Toast.LENGTH_SHORT).show();
                        }
                        // Looks the row up by manager in videoPlayBacks rather than by the stored
                        // position, since the list may have been rebuilt while the transfer ran.
                        // If the row is gone, only the toast and the cleanup below take effect.
                        int i = PlaybackUtil.indexVideoDownload(videoPlayBacks, downloadVideoManager);
                        if (i != -1) {
                            videoPlayBacks.get(i).setStatusDowload("success_download");
                            videoPlayAdapter.notifyItemChanged(i);
                            videoPlayViewModel.setVideoDownDoneLiveData(downloadVideoManager, true);
                        }
                        // Removing the finished job from the shared list means later cancels or
                        // lookups no longer find it.
                        dataVideoPlay.getDownloadVideoManagers().remove(downloadVideoManager);
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        Log.d("DOWNLOAD", error.toString());
                        PlaybackUtil.setErrorDownload(getContext(), videoPlayBacks, videoPlayAdapter, videoPlayViewModel, dataVideoPlay, downloadVideoManager, false);
                    }
                });

        // PRDownloader returns its id as soon as the job is queued. Storing it on the manager and
        // writing it back to the shared list is what lets the cancel observer stop this transfer.
        int i = PlaybackUtil.indexVideoDownload(dataVideoPlay, downloadVideoManager);
        downloadVideoManager.setDownloadId(downloadId);
        if (i != -1) {
            dataVideoPlay.getDownloadVideoManagers().set(i, downloadVideoManager);
        }
    }
}
